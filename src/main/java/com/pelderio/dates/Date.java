package com.pelderio.dates;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Note that the implementation of subclasses, other than 
 * {@link Year Year}, are <code>java.util.Calendar</code> oritented. So, 
 * weeks are implicitely those of <code>java.util.Calendar</code>.
 *
 */
public abstract class Date implements Serializable, Comparable {
	/**
	 * Together these two flags encode three states: bounded, unbounded toward the past, unbounded
	 * toward the future.
	 */
	protected boolean bounded;
	protected boolean unboundedPositive;
	protected Day first;
	
	/**
	 * A usual object for storing date informations.
	 */
	protected Calendar calendar;

	public Date() {
	}
	
	/** Build a replica of the instance.
	 * @param 	date Date to be coppied.
	 */
	public Date(Date date) {
	}
	
	/** Build an unbounded instance.
	 * @param positive true for unbounded toward the future, false for unbounded toward the past.
	 */
	Date( boolean positive ) {
		// Sets only the flags; subclasses also set their own sentinel field values.
		setToInfinite(positive);
	}

	/** Turns the instance into an unbounded one.
	 * @param sign true for unbounded toward the future, false for unbounded toward the past.
	 */
	void setToInfinite(boolean sign) {
		bounded = false;
		unboundedPositive = sign;
	}

	Date(Calendar calendar) {
	}
	
	/** Tells whether the period is bounded.
	 * @return	false for an unbounded period.
	 */
	public boolean bounded() 
	{
		return bounded;
	}

	/** Tells whether the period unbounded toward the future.
	 * @return 	true for unbounded to the future, false for unbounded toward the distant past.
	 */
	public boolean unboundedPositive() 
	{
		return unboundedPositive ;
	}

	/** Tells whether the period unbounded toward the distant past.
	 * @return 	true for unbounded to the distant past.
	 */
	public boolean unboundedNegative() 
	{
    	return !bounded && !unboundedPositive ;
	}

	/** Return the first Day of that Date; the value is stored
	 *  on first call, if this method is implemented without caching, it should be 
	 *  overidded (without dummy code).
	 * @return the first Day of that Date, or an unbounded Day. 
	 */
	public Day getFirst(){
		// The first Day is computed once and cached; bounded dates derive it from their calendar
		// through the Day(Date) constructor.
		if (first == null)
		{
			if (bounded) first = new Day(this);
			else if (unboundedPositive)
				first = Day.END_OF_TIME;
			else
				first = Day.BEGINNING_OF_TIME;
		}
		return first;
	}
	
	/** Return the last <code>Day</code> of that Date, that is the day before the
	 * first Day of the next Date.
	 * @return	The last Day.
	 */
	public Day getLast() {return (Day) next().getFirst().previous();}
	
	/** Return the Date next to this.
	 * @return  The next Date or *this* if unbounded toward the Future.
	 */
	public abstract Date 	next();
		
	/** Return the Date previous to this.
	 * @return  Tee previous Date or *this* if unbounded toward the distant past.
	 */
	public abstract Date 	previous();
		
	/** Returns the date which is the result of shifting by the amount shift.
	 * @param   shift	 An Integer.
	 * @return	 The shifted Date or *this* if unbounded toward the Future.
	 */
	public abstract Date 	shift(int shift);

	/** Calls *this*<code>.nbUnits( date, true )</code>.
	 * @param date	The date 'date'
	 * @return	The number of period for completely include 'date' in *this*  
	 * @exception WrongDateTypeException if date does not implement the same interval as *this*
	 * @exception UnboundedDateException if date is unbounded
	 */
	public int		nbUnits( Date date ) 
		throws WrongDateTypeException, UnboundedDateException, WrongDateOrderException	 {
		return nbUnits ( date, true );
	}	

	/** Returns the number of instance of *this* needed for completely include
	 *   the 'date' parameter. If the 'date' parameter is before *this* and order
	 *   is false, the number of periods from 'date' to *this* is returned.
	 * @param date	The date 'date'
	 * @param order	The order assertion
	 * @return	The number of periods for completely include 'date' in *this*  
	 * @exception WrongDateTypeException if date does not implement the same interval as *this*
	 * @exception UnboundedDateException if date is unbounded
	 * @exception WrongDateOrderException if date comes before *this* if order is true
	 */
	public int		nbUnits( Date date, boolean order )
		throws WrongDateTypeException, UnboundedDateException, WrongDateOrderException
	{
		// The date's own diff() checks type and boundedness, so mismatched or unbounded arguments
		// throw before counting.
		int diff = date.diff(this)	;
		int result;
		if (diff < 0)
		{
			if ( order )  
				throw( new WrongDateOrderException
						(date.toString()+" is anterior to "+this.toString() ));
			// Both orders count inclusively: a gap of 2 units gives 3 periods.
			result = (-diff +1);
		}
		else
			 result = diff + 1;
		return result;
	} 

	 /** Gives the number of units between *this* and date, 
	  * negative when *this* predates date. 
	  * 
	  * @param date 	Another Date. 
	  * @return 		The difference between the dates.
	  * @exception WrongDateTypeException and UnboundedDateException if date is a period different from 
	  * 			this one or if date is unbounded.
	  */
	public abstract int diff(Date date);
	 
	/** A usual object for storing date informations.
	 * @return An object which describes the instance cluter date informations
	 */
	abstract Calendar getCalendar();

	/** Basic method, checks if the otherParts' are of the same class 
	 *   (using <code>getClass()</code> method) and calls <code>compareSame(Object)</code> method, 
	 *   returns true if this call returns 0.
	 * @param object
	 * @return		true if the argument is the same class and equivalent other parts to that object, 
	 * 			false otherwise.
	 */
	public boolean equals(Object object)  {
		// Dates of different classes are never equal, even if they cover the same days.
		if ( object == null || !(getClass().equals(object.getClass()))) return false;
		return ((compareSame(object) == 0) ? true : false);
	}
		
	/** A basic implementation of a hash code method. See <code>equals(Object)</code>.
	 * @see		Date#equals(Object)
	 * @return		See below */
	public int hashCode()
	{
		return hashCodeValue();
	}
	/** Implementation of the hashCode method for <code>hashCode()</code>. 
	 * Returns an integer unique for the instance other wise instances are equival-
	 * ent, that is Periods. the two instances are equal if they are of same class.
	 * @see #compareSame(Object)
	 * @return		See below */
	protected abstract int hashCodeValue();

	/** Compares the instance with another Date. Dates of the same class are compared
	 *   with <code>compareSame(Object)</code>, other bounded dates through their first
	 *   or last Day.
	 * @param		date
	 * @param		minimum	true if comparing minimum of a period.
	 * @param		maximum	true if comparing maximum of a period.
	 * @return		a negative value, 0 or a positive value when *this* is before, at the same
	 * 			time or after the argument.
	 */
	public int compareTo(Date date, boolean minimum, boolean maximum) {
		int result = 0 ;
		
	   	// For the same class a tie is broken by the minimum and maximum flags, so that comparing a
	   	// start with an end puts one before the other.
	   	if (getClass().equals(date.getClass())) {
			result = compareSame(date);
			if (result == 0) {
				if (minimum && !maximum) result = -1;
				if (!minimum && maximum) result = 1;
			}
		}
	   	else if (bounded && date.bounded) {
			Day d1, d2;
			if (minimum) d1 = this.getFirst();
			else d1 = this.getLast();
			if (maximum) d2 = date.getFirst();
			else d2 = date.getLast();
				
			result = d1.compareSame(d2);
		}
		else if (bounded) {
			if (date.unboundedPositive ) result = -1;
		    else result = 1;
		} else if (this.unboundedPositive) {
		    if (date.unboundedPositive == false)	result = 1;
		 } else
		    	if (date.bounded || date.unboundedPositive == true ) 	result = -1;
		 
		return result;
	}
	

	public int compareTo(Object oDate) {
		// Anything that is not a Date throws instead of returning a result.
		if ( !(oDate instanceof Date)) throw ( new WrongDateTypeException(oDate.getClass().getName()));
		return compareTo ( (Date) oDate, true, true );
	}
	
	protected abstract int compareSame(Object o);

	/**
	 * Builds a Date from its String form, a type letter followed by the number.
	 * 
	 * @param chaine	The String form.
	 * @return	The Date.
	 */
	public static Date stringToDate(String chaine){
		Date result;
		// The first character selects the type and the rest is handed to its String constructor;
		// an empty string throws.
		char typeChar = chaine.charAt(0);
		String numero = chaine.substring(1);
		
		if ( typeChar == 'S' )	
			result = new Week(numero);
		else if ( typeChar == 'M')	
			result = new Month(numero);
		else if (typeChar == 'C') 
			result = new CalendarMonth(numero);
		else if (typeChar == 'J') 
			result = new Day(numero);
		else if (typeChar == 'A')	
			result = new Year(numero);
		else
			throw (new IllegalArgumentException(chaine));
		
		return result;
	}
}
