package com.pelderio.dates;

import java.util.Calendar;

/**
 * Instances of this class represent a calendar month, that is some month and some year (e.g March
 * 2018). 
 * 
 *
 */
public class CalendarMonth extends Date {
	
	/**
	 * BEGINNING_OF_TIME holds year 0 and month 0, END_OF_TIME year 9999 and month 99; both are
	 * unbounded, and next(), previous() and shift() return them unchanged.
	 */
	public 	static CalendarMonth 	BEGINNING_OF_TIME 	= new CalendarMonth(false);
	public 	static CalendarMonth 	END_OF_TIME 		= new CalendarMonth(true);
	
	private	static final long		serialVersionUID 	= -1711351735155323713L;
	/**
	 * Multiplier for hashCodeValue(); the hash is hCoef times the month plus the year.
	 */
	private	static int hCoef	= 390451567;
		
	/**
	 * Month (1 to 12) and year of the instance; 0 and 0 for the distant past,
	 * 99 and 9999 for the distant future.
	 */
	private int		mois;
	private int		annee;
	
	/**
	 * Build an instance from linked year and month values.
	 * 
	 * @param		annee	The year of the period.
	 * @param 		mois	The month of the period.
	 * @exception 	NoSuchDateException
	 * @see			NoSuchDateException
	 */
	public	CalendarMonth(int annee, int mois) throws NoSuchDateException {
		// Only years 1 to 9998 with months 1 to 12 are bounded; 0/0 and 9999/99 are the only
		// accepted sentinel pairs, anything else throws.
		if (ok(annee, mois)) {
			bounded			= true;
			unboundedPositive	= false;
			this.mois			= mois;
			this.annee		= annee;
		} else if (annee == 0 && mois == 0) {
			bounded			= false;
			unboundedPositive	= false;
			this.mois			= 0;
			this.annee		= 0;
		} else if (annee == 9999 && mois == 99) {
			bounded			= false;
			unboundedPositive	= true;
			this.mois			= 99;
			this.annee		= 9999;
		} else
			throw (new NoSuchDateException("CalendarMonth"+annee+" "+mois));
	}
	
	/**
	 * Build an instance from its String form.
	 * 
	 * @param		chaine	The String form of the period.
	 * @exception 	IllegalArgumentException
	 * @see			IllegalArgumentException
	 */
	public	CalendarMonth(String chaine) throws IllegalArgumentException{
		int		mois;
		int		annee;
		
		//checking whether the String is ok.
		if ( chaine.length() != 6 )
			throw( new IllegalArgumentException (chaine));
		
		// A six-digit string is split as yyyymm on the last two digits, so "201803" gives year
		// 2018 and month 3; "000000" and "999999" give the two sentinels, while "999999" parses as
		// year 9999 and month 99.
		Integer numeroInteger	= Integer.valueOf(chaine);
		int numero			= numeroInteger.intValue();
		mois				= numero % 100;
		annee		= (numero / 100);

		if (ok(annee, mois)) {
			bounded			= true;
			unboundedPositive	= false;
			this.mois			= mois;
			this.annee		= annee;
		} else if (annee == 0 && mois == 0) {
			bounded			= false;
			unboundedPositive	= false;
			this.mois			= 0;
			this.annee		= 0;
		} else if (annee == 9999 && mois == 99) {
			bounded			= false;
			unboundedPositive	= true;
			this.mois			= 99;
			this.annee		= 9999;
		} else
			throw (new NoSuchDateException(chaine));
	}
		
	/**
	 * Build an instance which ressembles the current month.
	 */
	public CalendarMonth() {
		// Builds a temporary instance from the current calendar and copies its year and month; the
		// calendar field is left null here and created lazily by getCalendar().
		CalendarMonth s;
		bounded					= true;
		unboundedPositive			= false;
		s						= new CalendarMonth(WorkCalendar.getCalendar());
		annee					= s.annee;
		mois					= s.mois;
	}
		
	/**
	 * Build an instance which ressembles the given date.
	 * @param		date 	The given Date.
	 */
	public CalendarMonth(Date date) {
		// Clones the source calendar so this instance never shares a mutable Calendar with the
		// given date; unbounded dates map to the matching unbounded month.
		CalendarMonth s	= date.bounded()
							? new CalendarMonth((Calendar) (date.getCalendar().clone()))
							: new CalendarMonth(date.unboundedPositive());
		bounded		= s.bounded;
		unboundedPositive	= s.unboundedPositive;
		annee			= s.annee;
		mois			= s.mois;
	}
		
	/**
	 * Build an instance for the infinite past or the infinite future.
	 * 
	 * @param		fin			Set to <code>true<code> if the infinite future is entended.
	 */
	private CalendarMonth(boolean fin) {
		// The superclass constructor sets bounded to false and unboundedPositive to fin; only the
		// sentinel field values are set here.
		super(fin);		
		
		if (fin) {
			annee		= 9999;
			mois		= 99;
		} else {
			annee		= 0;
			mois		= 0;
		}
	}
		
	/**
	 * Common constructor to other constructors.
	 */
	private CalendarMonth(Calendar calendar) {
		// Keeps the given Calendar as the cached representation, so callers pass a calendar they
		// no longer modify.
		bounded		= true;
		unboundedPositive	= false;

		annee		= WorkCalendar.getYear(calendar);
		mois		= WorkCalendar.getMonth(calendar);
		this.calendar	= calendar;
	}
	
	/**
	 * Check if year and month parameters have legal values.
	 * 
	 * @param		annee	The year of the period.
	 * @param 		mois	The month of the period.
	 */
	private boolean ok(int annee, int mois) {
		// The upper bound is strict, so year 9999 is never bounded and stays free for the future
		// sentinel.
		return ((annee < 9999) && (annee > 0) && (mois <= 12) && (mois >= 1));
	}
		
	/**
	 * Get the year for the month.
	 * 
	 * @return		The year.
	 */
	public int getYear() {
		return this.annee;
	}
		
	/**
	 * Get the month.
	 * 
	 * @return		The month.
	 */
	public int getMonth() {return this.mois;}
	
	/**
	 * Get a String which character pattern is C<code>getNumber()</code>
	 * 
	 * @return		The identifying String.
	 */
	public String toString() {
		return ("C"+this.getNumber());
	}
				
	/**
	 * Get an the numerical representation of that month.
	 * 
	 * @return		The String reprensentation.
	 */
	public String getNumber() {
		// The number is 100 * year + month, zero-padded to six digits as the String constructor
		// wants, e.g. March 2018 gives 201803 and the beginning sentinel gives 000000.
		String string = (Integer.valueOf(100*this.getYear() + this.getMonth())).toString();
		return "000000".concat(string).substring(string.length());
	}

	/**
	 * Get an the java.util representation of the instance.
	 * 
	 * @return		The Calendar reprensentation of the instance.
	 */
	Calendar getCalendar() throws UnboundedDateException
	{
		if (!bounded) throw (new UnboundedDateException(this.toString()));
		// Lazily builds the calendar on the first day of the month; Calendar months are
		// zero-based, hence mois - 1.
		if (calendar == null)
		{
			calendar = WorkCalendar.getCalendar();
			calendar.set(annee, mois - 1,1);
		}
		return calendar;
	}
		
	/**
	 * Get the month next to that month.
	 * 
	 * @return		The next CalendarMonth, or *this* if unbounded.
	 * @exception 	NoSuchDateException
	 * @see			NoSuchDateException
	 */	
	public Date next() {
		// Unbounded months are returned unchanged; December rolls over to January of the next
		// year.
		if (this.equals(BEGINNING_OF_TIME) || this.equals(END_OF_TIME))
			return this;
		else
			return getMonth()!=12
				? new CalendarMonth(getYear(), getMonth()+1)
				: new CalendarMonth(getYear()+1, 1);
	}
	
	/**
	 * Get the month just before that month.
	 * 
	 * @return		The previous CalendarMonth, or *this* if unbounded.
	 * @exception 	NoSuchDateException
	 * @see			NoSuchDateException
	 */	
	public Date previous() {
		// January rolls back to December of the previous year; year 1 January therefore throws,
		// since year 0 is not a bounded year.
		if (this.equals(BEGINNING_OF_TIME) || this.equals(END_OF_TIME))
			return this;
		else
			return getMonth()!=1
				? new CalendarMonth(getYear(), getMonth()-1)
				: new CalendarMonth(getYear()-1, 12);
	}
	
	/**
	 * Used for hashing intances which have same class, e.g. <code> this.equals(d)==true </code>.
	 * 
	 * @return 		An integer unique for that class instance. 
	 */
	public int hashCodeValue()
	{
		// Equal months always have equal year and month fields, so equal instances share this
		// value.
		int result = hCoef*this.getMonth()+this.getYear();
		return result;
	}
	
	private int  compareSame(CalendarMonth s) {
		int result=0;
		// Bounded months compare by year then month; every bounded month is after the past
		// sentinel and before the future one, and two sentinels of the same side are equal.
		if (bounded && s.bounded) {
		    if (this.getYear() < s.getYear())			result = -1;
		    else if (this.getYear() > s.getYear())	result = 1;
		    else if (this.getMonth() < s.getMonth()) 	result = -1;
		    else if (this.getMonth() > s.getMonth())	result = 1;
		    else									result = 0;
		}
		else if (bounded)
		{
		    if		(s.unboundedPositive)				result = -1;
		    else									result = 1;
		}
		else if (unboundedPositive)
		{
		    if (s.unboundedPositive)				result = 0;
		    else									result = 1;
		}
		else
		{
		    if (s.bounded || s.unboundedPositive)	result = -1;
		    else									result = 0;
		}
	   
	   return result;
	}
	
    protected int compareSame(Object o) {
		if ( !(o instanceof CalendarMonth) )
		    throw ( new WrongDateTypeException(o.getClass().getName()));
		CalendarMonth s = (CalendarMonth) o;
		return compareSame(s);
    }
        
    public Date shift(int shift) {
		// Unbounded months shift to themselves.
		if (!bounded) return this;
		// zero-based month offset from January of the current year
		int m = mois + shift - 1;
		return m >= 0
				? new CalendarMonth(annee + m / 12, m % 12 + 1)
				: new CalendarMonth(annee - 1 + (m + 1) / 12, (m % 12 + 12) % 12 + 1);
    }
        
    public int diff(Date date) throws WrongDateTypeException, UnboundedDateException {
		if ( !(date instanceof CalendarMonth) )	throw (new WrongDateTypeException(date.getClass().getName()));
		CalendarMonth month = (CalendarMonth) date;
	    // Both months must be bounded; the months are then counted as 12 per year plus the month gap.
	    if (!bounded()) throw (new UnboundedDateException(toString()));
	    if (!month.bounded()) throw (new UnboundedDateException(month.toString()));
		int y1 = this.getYear();
		int m1 = this.getMonth();
		int y2 = month.getYear();
		int m2 = month.getMonth();
		// Positive when this month is later, e.g. March 2019 minus January 2018 gives 2 + 12 = 14.
		return (m1-m2+12*(y1-y2));
    }	

}
