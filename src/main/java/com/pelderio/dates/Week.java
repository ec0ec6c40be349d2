package com.pelderio.dates;

import java.util.Calendar;

/**
 *
 *
 * Week is the grouping of days from monday to sunday. <br>
 *  This class provides operations on Week.
 *
 */
public class Week extends Date {
	/**
	 * Serialization id; changing it breaks reading Week objects serialized before.
	 */
	static final long serialVersionUID = -5447032052727059745L;

	/**
	 * <p> Begin bound for Week : 0.00 </p> <p> Also for shift and
	 * nbUnits. </p>
	 */
	public static Week BEGINNING_OF_TIME = new Week(false);
	/**
	 * <p> End bound for Week : 9999.99 </p> <p> Also for shift and
	 * nbUnits. </p>
	 */
	public static Week END_OF_TIME = new Week(true);

	/**
	 * Multiplier for the week number in hashCodeValue, so weeks with the same year number hash
	 * apart.
	 */
	private static int hCoef = 82595523;

	/**
	 * <p> the year </p>
	 * <ul>
	 * <li> in [1000..9999] for a bounded Week </li>
	 * <li> has no meaning for an unbounded Week </li>
	 * </ul>
	 */
	protected int annee;

	/**
	 * <p> the Week number in a year </p>
	 * <ul>
	 * <li> in [1..53] for a bounded Week </li>
	 * <li> has no meaning for an unbounded Week </li>
	 * </ul>
	 */
	protected int semaine;
	
	/**
	 * <p> next Week. </p>
	 * <p> lazy instanciation </p>
	 */	
	protected Week next;
	
	/**
	 * <p> previous Week. </p>
	 */	
	protected Week previous;	

	/**
	 * <p> Constructs a Week object for the given week of the given year. </p>
	 * @param annee : the year of the Week
	 * @param semaine : the week number
	 * @exception NoSuchDateException
	 */
	public Week(int annee, int semaine)
		throws NoSuchDateException {
		// A real week is checked first; the pairs 0/0 and 9999/99 are the two sentinels matching
		// BEGINNING_OF_TIME and END_OF_TIME, and anything else is rejected.
		if (WorkCalendar.isValidWeek(semaine, annee)) {
			bounded = true;
			unboundedPositive = false;
			this.semaine = semaine;
			this.annee = annee;
		} else if(annee == 0 && semaine == 0) {
			bounded = false;
			unboundedPositive = false;
			this.semaine = 0;
			this.annee = 0;			
		} else if(annee == 9999 && semaine == 99){
			bounded = false;
			unboundedPositive = true;
			this.semaine = 99;
			this.annee = 9999;	
		} else {
			throw new NoSuchDateException("Week : " + annee + " " + semaine);
		}
	}


	/**
	 * <p>Constructs a Week object with the given String, formated as
	 * YYYYWW.</p>
	 * @param chaine the string to parse
	 * @throws IllegalArgumentException
	 * @throws NoSuchDateException
	 */
	public Week(String chaine)
		throws IllegalArgumentException {
		// Exactly six characters are required, so a year below 1000 or an unpadded week such as
		// "20241" is refused here.
		if (chaine.length() != 6) {
			throw new IllegalArgumentException(chaine);
		}

		// Integer.valueOf throws NumberFormatException, an IllegalArgumentException, on non-digit
		// input. Example: "202453" gives 202453, so week 53 of year 2024.
		Integer numeroInteger = Integer.valueOf(chaine);
		int numero = numeroInteger.intValue();
		int semaine1 = numero % 100;
		int annee1 = numero / 100;

		if (WorkCalendar.isValidWeek(semaine1, annee1)) {
			bounded = true;
			unboundedPositive = false;				
			this.semaine = semaine1;
			this.annee = annee1;
		}
		else if(annee1 == 0 && semaine1 == 0) {
			bounded = false;
			unboundedPositive = false;
			this.semaine = 0;
			this.annee = 0;				
		}
		else if(annee1 == 9999 && semaine1 == 99) {
			bounded = false;
			unboundedPositive = true;				
			this.semaine = 99;
			this.annee = 9999;				
		}
		else throw new NoSuchDateException(chaine);
	}

	/**
	 * <p>Constructs a Week containing the given Date,
	 * starting on monday, and ending on sunday. </p>
	 *
	 * @param date the Date a Week is to be constructed from
	 */
	public Week(Date date) {
		// An unbounded Date maps to the sentinel of the same side. The calendar is cloned because
		// the Calendar constructor keeps the instance it is given.
		Week w;
		if(date.bounded())
			w = new Week((Calendar)date.getCalendar().clone());
		else w = new Week(date.unboundedPositive());
		bounded = w.bounded;
		unboundedPositive = w.unboundedPositive;		
		this.annee = w.annee;
		this.semaine = w.semaine;
	}
	
	/**
	 * <p>Constructs a Week object, initialized with TODAY date. </p>
	 */
	public Week() {
		bounded = true;
		unboundedPositive = false;
		// Today's week is computed through the Calendar constructor so the year correction at year
		// boundaries applies here too.
		Week w = new Week(WorkCalendar.getCalendar());
		this.annee = w.annee;
		this.semaine = w.semaine;
	}

	
	/**
	 * Builds the sentinels: true gives 9999/99 (end), false gives 0/0 (beginning).
	 */
	private Week(boolean fin) {
		super(fin);
		if (fin) {
			this.annee = 9999;
			this.semaine = 99;
		} else {
			this.semaine = 0;
			this.annee = 0;			
		}
	}

	/**
	 * <p>Constructs a Week containing the day of the given Calendar,
	 * starting on monday, and ending on sunday. </p>
	 * 
	 * @param calendar the Calendar a Week is to be constructed from
	 */
	private Week(Calendar calendar) {
		bounded = true;
		unboundedPositive = false;
		this.annee = WorkCalendar.getYear(calendar);
		this.semaine = WorkCalendar.getWeek(calendar);
		int month = WorkCalendar.getMonth(calendar);
		// the week may belong to the next or the previous year
		if(semaine == 1 && month == 12) {
			annee++;
		}
		else if(semaine >= 52 && month == 1) {
			annee --;
		}
		// The stored calendar is the given day, not the Monday of the week. getCalendar only
		// builds a Monday when none is stored.
		this.calendar = calendar;
	}
	

	
	/**
	 * @return the year of the Week
	 */
	public int getYear() {
		return annee;
	}
	
	/**
	 * @return the week number in the year
	 */
	public int getWeek() {
		return semaine;
	}
	
	/**
	 * @return the String S<weekNumber>
	 */
	@Override
	public String toString() {
		return "S" + getNumber();
	}

	/**
	 * @return the week number as a String, formated as YYYYWW
	 */
	public String getNumber(){
		String string = Integer.valueOf(100 * annee + semaine).toString();
	  	int longueur = string.length();    		// length to give.
	  	// Left-pads to six digits by keeping the last six characters. Example: 202401 gives
	  	// "202401"; the beginning sentinel 0 gives "000000".
	  	return "000000".concat(string).substring(longueur);
	}	


	
	/**
	 * @return a Calendar object initialized with monday of the week.
	 * <p> For the first week, the monday may belong to the previous
	 * year, so the calendar is set on the second week then shifted
	 * one week back. </p>
	 * @throws UnboundedDateException
	 */
	@Override
	Calendar getCalendar()
		throws UnboundedDateException {
		// Sentinels have no calendar position.
		if(!bounded)
			throw new UnboundedDateException(toString());
				
		// Built once and cached in the field.
		if (calendar == null) {
			calendar = WorkCalendar.getCalendar();
			calendar.set(Calendar.YEAR, annee);
			// The value 2 is Calendar.MONDAY.
			calendar.set(Calendar.DAY_OF_WEEK, 2);
			if (semaine > 1) {
				calendar.set(Calendar.WEEK_OF_YEAR, semaine);
			}
			else {
				// Week 1's Monday may fall in the previous civil year, so the calendar is set on
				// week 2 and moved back one week.
				calendar.set(Calendar.WEEK_OF_YEAR, 2);
				calendar.add(Calendar.WEEK_OF_YEAR, -1);
			}
				calendar.getTime(); // update it
			}
			return calendar;
		}

	/**
	 * @return the next Week or itself if this.{@link Date#bounded()}
	 * returns <code>false</code>
	 */
	@Override
	public Date next() {
		// Cached so repeated next() calls build the following Week only once.
		if(next == null){
			next = getNext();
		}		
		return next;
	}

	/**
	 * Helper method for {@link #next()}
	 * @return the next Week or itself if this.{@link Date#bounded()}
	 * returns <code>false</code>
	 */
	private Week getNext() {
		if(equals(BEGINNING_OF_TIME) || equals(END_OF_TIME)) return this;
		int semaine = getWeek();
		int annee = getYear();
		int nextSemaine, nextAnnee;
		
		// cas standard
		if (semaine <52) 
		{
			nextSemaine = semaine +1; 
			nextAnnee = annee;
		} else
		
		// fin d'une annee de 53 semaines
		if(semaine==53) 
		{
			nextAnnee = annee+1;
			nextSemaine = 1;
		} else
		
		// changement d'annee pour une annee de 52 semaines
		if (WorkCalendar.nbWeeks(getYear()) == 52) 
		{
			nextAnnee = annee + 1;	
			nextSemaine = 1;
		} else
		
		// passage a la semaine 53
		{
			nextAnnee = annee;
			nextSemaine = 53;			
		}
		// The constructor checks the pair again against isValidWeek.
		return new Week(nextAnnee,nextSemaine);
	}

	/**
	 * @return the previous Week or itself if this.{@link Date#bounded()}
	 * returns <code>false</code>
	 */
	@Override
	public Date previous() {

		if(equals(Week.BEGINNING_OF_TIME) ||
		   equals(Week.END_OF_TIME)) return this;
		int semaine = getWeek();
		int annee = getYear();
		int previousSemaine;
		int previousAnnee;
		
		/* cas standard */		
		if (semaine>1)
		{
			previousSemaine = getWeek() -1;  	
			previousAnnee = annee;
		} else
		
		/* changement d'annee */
		{
			previousAnnee = annee - 1;
			// The last week of the previous year is 52 or 53.
			previousSemaine = WorkCalendar.nbWeeks(previousAnnee);
		}					
		return new Week(previousAnnee, previousSemaine);
	}


	/**
	 * See super class 
	 */
	@Override
	public int hashCodeValue() {
		int result = hCoef * getWeek() + getYear();
		return result;
	}


	/**
	 * @param s other Week to compare
	 * @return int result of comparison
	 * <ul>
	 * 	<li> -1 if this is the lesser; </li>
	 * 	<li> 0  if this is equal to Week; </li>
	 * 	<li> 1  if this is greater. </li>
	 * </ul>
	 */
	protected int compareSame(Week s) {
		int result=0;
		// Ordering: BEGINNING_OF_TIME comes before every bounded week, and every bounded week
		// comes before END_OF_TIME. Two sentinels of the same side compare equal.
		if(bounded && s.bounded) {
			if(getYear() < s.getYear()) result=-1;
			else if(getYear() > s.getYear()) result = 1;
			else if(getWeek() < s.getWeek()) result = -1;
			else if(getWeek() > s.getWeek()) result = 1;
			else result = 0;
		}
		else if(bounded) {
			if(s.unboundedPositive) result = -1;
			else result = 1;
		}
		else if(unboundedPositive) {
			if(s.unboundedPositive) result = 0;
			else result = 1;
		}	
		else if(s.bounded || s.unboundedPositive) result = -1;
		else result =0;
		return result;
	}
	
	
	/**
	 * @param o other Date, that must be a Week to compare
	 * @return int the result of the comparison
	 * <ul>
	 *      <li> -1 if this is the lesser; </li>
	 * 		<li>  0 if this is equal to other Date; </li>
	 * 		<li> +1 if this is greater. </li>
	 * </ul>
	 * @throws WrongDateTypeException
	 */
	@Override
	protected int compareSame(Object o)
		throws WrongDateTypeException {
		if (o instanceof Week) {
			Week s = (Week) o;
			return compareSame(s);
		} else {
			throw new WrongDateTypeException(o.getClass().getName());
		}
	}


	/**
	 * @param s other Week to compare
	 * @return the later Week of the two
	 */
	public Week max(Week s) {
		// On a tie, this Week is returned.
		if (compareSame(s) == -1) {
			return s;
		} else {
			return this;
		}
	}

	/**
	 * <p> Returns a Date that represents the Week shifted
	 * <code>shift</code> weeks after this Week. </p>
	 * @throws UnboundedDateException if this Week is unbounded
	 */
	@Override
	public Date shift(int shift) {
		// Throws UnboundedDateException for sentinels through getCalendar. The clone keeps the
		// cached calendar unmoved, and the Calendar constructor fixes the week-year at year
		// boundaries.
		Calendar calendarCopy = (Calendar) getCalendar().clone();
		calendarCopy.add(Calendar.WEEK_OF_YEAR, shift);
		Week result = new Week(calendarCopy);
		return result;
	}

	/**
	 * @param date other Date
	 * @return int the number of week separating 'this' and date (negative or
	 * positive, if this is later than date)
	 * @throws WrongDateTypeException
	 * @throws UnboundedDateException
	 */
	@Override
	public int diff(Date date)
		throws WrongDateTypeException, UnboundedDateException {
		if (!(date instanceof Week)) {
			throw new WrongDateTypeException(date.getClass().getName());
		}
		Week week = (Week) date;
		if (!bounded())
			throw new UnboundedDateException(toString());
		if (!week.bounded())
			throw new UnboundedDateException(week.toString());
		// Positive when this is later. Example: this = 2021 week 2 and date = 2020 week 52 gives 2
		// - 52 + nbWeeks(2020) = 2 - 52 + 53 = 3.
		int result = getWeek() - week.getWeek();
		int y1 = getYear();
		int y2 = week.getYear();
		if (y2 < y1) {
			for (int i = y2; i < y1; i++)
				result += WorkCalendar.nbWeeks(i);
		} 
		else if(y2>y1) {
			for (int i = y1; i < y2; i++)
				result -= WorkCalendar.nbWeeks(i);
		}
		else return result;
		return result;
	}


}/*Week*/
