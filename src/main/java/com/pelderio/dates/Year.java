package com.pelderio.dates;

import java.util.Calendar;

/**
 *   <p> A Year, identified by its year number. </p>
 *
 */
public class Year extends Date {
	private static final long serialVersionUID = -6091980014263604998L;

	/**
	 * <p> Begin bound for Year : 0 </p> <p> Also for shift, nbUnits.
	 * </p>
	 */
	public static Year BEGINNING_OF_TIME = new Year(false);

	/**
	 * <p> End bound for Year : 9999</p> <p> Also for shift,
	 * nbUnits. </p>
	 */
	public static Year END_OF_TIME = new Year(true);

	/**
	 * <p> The year number </p>
	 * <ul>
	 * 		<li> in [1..9998] for a bounded Year </li>
	 * 		<li> has no meaning for an unbounded Year </li>
	 * </ul>
	 */
	private int annee;

	/**
	 * <p> Helper. </p> <p> Ensure the integrity of a year number.
	 * </p>
	 * @return true if the given year number is in range limits;
	 */
	private boolean ok(int annee) {
		// Bounded years are 1 to 9998. The values 0 and 9999 are reserved for the sentinels.
		if (annee < 9999 && annee > 0)
			return true;
		else
			return false;
	}

	/**
	 * <p> Constructs a Year object for the given year number.
	 * </p>
	 * @exception NoSuchDateException
	 */
	public Year(int annee) throws NoSuchDateException {
		if (ok(annee)) {
			bounded = true;
			unboundedPositive = false;
		} else if (annee == 0) {
			bounded = false;
			unboundedPositive = false;
		} else if(annee == 9999) {
			bounded = false;
			unboundedPositive = true;
		} else {
			// Reached for negative years and years above 9999.
			throw new NoSuchDateException("Year : " + annee + " " + annee);
		}
		this.annee = annee;
	}

	/**
	 * <p>Constructs a Year object with the given String. </p>
	 * @param chaine the string to parse, formated as YYYY.
	 * @throws IllegalArgumentException
	 * @throws NoSuchDateException
	 */
	public Year(String chaine) throws IllegalArgumentException {
		// Exactly four characters are required, so years below 1000 must be zero-padded, for
		// example "0999".
		if (chaine.length() != 4) {
			throw new IllegalArgumentException(chaine);
		}
		Integer numeroInteger = Integer.valueOf(chaine);
		this.annee = numeroInteger.intValue();
		if (ok(annee)) {
			bounded = true;
			unboundedPositive = false;
		} else if (annee == 0) {
			bounded = false;
			unboundedPositive = false;
		} else if (annee == 9999) {
			bounded = false;
			unboundedPositive = true;
		} else {
			throw new NoSuchDateException("Year : " + chaine);
		}
	}

	/**
	 * <p>Constructs a Year object, initialized with TODAY date. </p>
	 */
	public Year() {
		// The Calendar constructor already marks the Year as bounded.
		this(WorkCalendar.getCalendar());
		bounded = true;
		unboundedPositive = false;
	}

	/**
	 * <p> Constructs a Year containing the given Date.</p>
	 * @param date the year of a Date
	 */
	public Year(Date date) {
		Year y;
		if(date.bounded()) {
			// Cloned because the Calendar constructor keeps the instance it is given.
			y = new Year((Calendar)date.getCalendar().clone());
		}
		else y = new Year(date.unboundedPositive());
		bounded = y.bounded;
		unboundedPositive = y.unboundedPositive;
		this.annee = y.annee;
	}

	/**
	 * Constructs an unbound Year.
	 * <p>fin true -> end bound (9999)</p>
	 * <p>fin false -> begin bound (0)</p>
	 * 
	 * @param fin
	 */
	private Year(boolean fin) {
		super(fin);
		if (fin) {
			this.annee = 9999;
		} else {
			this.annee = 0;
		}
	}

	/**
	 * <p>Constructs a Year containing the date of the given Calendar. </p>
	 * 
	 * @param calendar Calendar with the year initialized
	 */
	private Year(Calendar calendar) {
		bounded = true;
		unboundedPositive = false;			
		annee = WorkCalendar.getYear(calendar);
		// Moved to 1 January, the day getCalendar returns.
		WorkCalendar.setDayInYear(calendar, 1);
		this.calendar = calendar;
	}

	/**
	 * <p> Retrieves the year number.</p>
	 * 
	 * @return the year number.
	 */
	public int getYear() {
		return annee;
	}

	/**
	 * @return the String A<yearNumber>
	 */
	@Override
	public String toString() {
		return "A" + getNumber();
	}

	/**
	 * <p>Returns a String representation that should allow the
	 * contruction of a similar Year using the constructor for a
	 * string.</p>
	 * @return the year number as a String, formated as YYYY
	 */
	public String getNumber() {
		String string = Integer.valueOf(getYear()).toString();
		int longueur = string.length(); // length to give.
		// Left-pads to four digits. Example: 999 gives "0999", and 0 gives "0000".
		return "0000".concat(string).substring(longueur);
	}

	/**
	 * @return a Calendar, set on the first of january of the year.
	 * @throws UnboundedDateException
	 */
	@Override
	Calendar getCalendar() throws UnboundedDateException {
		if (!bounded) throw new UnboundedDateException(toString());
		if (calendar == null) {
			// Built from a Day on 1 January and cached.
			calendar = (new Day(1, 1, annee)).getCalendar();
		}
		return calendar;
	}

	/**
	 * <p>if the Year is unbounded this method return the Year
	 * itself </p>
	 * 
	 * @return the next Year, or itself if Year is unbounded
	 * @throws IllegalArgumentException if the next Year would be unbounded
	 */
	@Override
	public Date next() {
		Date result = null;
		if (bounded()) {
			result = new Year(getYear() + 1);
			// From 9998 the next year would be the end sentinel 9999, so it is refused.
			if(!result.bounded()) throw new IllegalArgumentException();
		} 
		else
			result = this;
		return result;
	}

	/**
	 * <p>if the Year is unbounded return itself </p>
	 * 
	 * @return the previous Year or itself
	 * @throws IllegalArgumentException if the previous Year would be unbounded
	 */
	@Override
	public Date previous() {
		Date result = null;
		if (bounded()) {
			result = new Year(getYear() - 1);
			// From year 1 the previous year would be the beginning sentinel 0, so it is refused.
			if(!result.bounded()) throw new IllegalArgumentException();
		} else
			result = this;
		return result;
	}

	/**
	 * @return int code
	 */
	@Override
	public int hashCodeValue() {
		int result = getYear();
		return result;
	}

	/**
	 * @return int slight comparison that cope with BEGINNING_OF_TIME
	 * and END_OF_TIME
	 * <p>-1 if this is the lesser; 0 if this is equal to y; +1 if
	 * this is greater.</p>
	 */
	private int compareSame(Year y) {
		int result = 0;
		if (bounded && y.bounded) {
			if (getYear() < y.getYear())
				result = -1;
			else if (getYear() > y.getYear())
				result = 1;
			else
				result = 0;
		} else if (bounded) {
			if (y.unboundedPositive)
				result = -1;
			else
				result = 1;
		} else if (unboundedPositive) {
			if (y.unboundedPositive)
				result = 0;
			else
				result = 1;
		} else if (y.bounded || y.unboundedPositive) {
			result = -1;
		} else
			result = 0;
		return result;
	}

	/**
	 * @param o other date, quite certainly a Year.
	 * @return the result of the comparison
	 * <ul>
	 * 	<li>-1 if this is the lesser;</li>
	 * 	<li>0 if this is equal to other date;</li>
	 *  <li>+1 if this is greater.</li>
	 *  </ul>
	 * @throws WrongDateTypeException
	 */
	@Override
	public int compareSame(Object o) {
		if (o instanceof Year) {
			Year s = (Year) o;
			return compareSame(s);
		} else {
			throw new WrongDateTypeException(o.getClass().getName());
		}
	}

	/**
	 * <p> Returns a Date that represents the year shifted <code>shift</code> 
	 * years after this Year.</p>
	 * <p> the Year is always inside [1..9998]. The returned Year
	 * will always be bounded except if Year is already unbounded.</p>
	 * @param shift the number of Year to add to this Year
	 * @return a Year bounded or a Year unbounded (if shift() is
	 * called on a unbounded Year, then this Year is returned)
	 */
	@Override
	public Date shift(int shift) {
		Date result = null;
		if (!bounded)
			result = this;
		else {
			result = new Year(annee + shift);
			// A shift landing on 0 or 9999 is refused here. A shift beyond, such as reaching 10000
			// or a negative year, fails in the constructor with NoSuchDateException.
			if(!result.bounded()) throw new IllegalArgumentException();		
		}
		return result;
	}

	/**
	 * <p> Compute the absolute number of units between this and
	 * date. </p>
	 * @param date other Date to compute number of units with.
	 * @return the absolute number of years between this and date
	 * @throws WrongDateTypeException
	 * @throws UnboundedDateException
	 * @throws WrongDateOrderException 
	 */
	@Override
	public int nbUnits(Date date) throws WrongDateTypeException,
			UnboundedDateException, WrongDateOrderException {
		return nbUnits(date, true);
	}

	/**
	 * <p> Compute the absolute number of units between this and
	 * date. </p>
	 * @param date other Date to compute number of units with.
	 * @return the absolute number of years between this and date
	 * @throws WrongDateTypeException
	 * @throws UnboundedDateException
	 * @throws WrongDateOrderException 
	 */
	@Override
	public int nbUnits(Date date, boolean order)
			throws WrongDateTypeException, UnboundedDateException,
			WrongDateOrderException {

		if (!(date instanceof Year)) {
			throw new WrongDateTypeException(date.getClass().getName());
		}
		Year year = (Year) date;
		if (!bounded())
			throw new UnboundedDateException(toString());
		if (!year.bounded())
			throw new UnboundedDateException(year.toString());
		// With order set, this Year must not be later than date. Equal years are accepted.
		if (order && compareSame(year) > 0) {
			throw new WrongDateOrderException(toString() + "," + year.toString());
		} 
		int y1 = getYear();
		int y2 = year.getYear();
		// The count includes both ends. Example: 2020 and 2022 give 3, and the same year gives 1.
		return Math.abs(y2 - y1) + 1;
	}

	/**
	 * <p> Computes the difference (can be negative) between this
	 * and year. </p>
	 * @param date other date to compute difference with.
	 * @return the difference between this and year.
	 * @throws WrongDateTypeException
	 * @throws UnboundedDateException
	 */
	@Override
	public int diff(Date date) throws WrongDateTypeException,
			UnboundedDateException {
		if (!(date instanceof Year)) {
			throw new WrongDateTypeException(date.getClass().getName());
		}
		Year year = (Year) date;
		if (!bounded())
			throw new UnboundedDateException(toString());
		if (!year.bounded())
			throw new UnboundedDateException(year.toString());

		int y1 = getYear();
		int y2 = year.getYear();

		// Positive when this is later than date. Example: this = 2023 and date = 2020 gives 3.
		return y1 - y2;
	}

}/*Year*/
