package com.pelderio.dates;

import java.util.Calendar;

/**
 * Instances of this class represent a day, that is some year
 * ('yyyy'), month ('mm'), and day-of-the-month ('dd'), such as 17 january 1801.
 * 
 * 
 */
public class Day extends Date {

	private static final long	serialVersionUID		= -2271944510935271218L;

	/**
	 * BEGINNING_OF_TIME holds 0/0/0 and END_OF_TIME 9999/99/99; both are unbounded.
	 */
	public static Day			BEGINNING_OF_TIME		= new Day(false);

	public static Day			END_OF_TIME				= new Day(true);

	/**
	 * Multiplier for hashCodeValue(); the hash is hCoef times the day of year plus the year.
	 */
	private static final int	hCoef					= 11767033;

	/**
	 * Field for day of month.
	 */
	protected int				dayOfMonth;

	/**
	 * Field for month.
	 */
	protected int				month;

	/**
	 * field for year.
	 */
	protected int				year;
	
	/**
	 * Field for day of year.
	 */
	protected int				dayOfYear;
	
	/**
	 * next and previous cache the neighbouring days; they are transient, so they are rebuilt after
	 * deserialization.
	 */
	protected transient Day next;
	
	protected transient Day previous;

	/**
	 * Build an instance from day, month and year.
	 * 
	 * @param dayOfMonth
	 *            Integer.
	 * @param month
	 *            Integer.
	 * @param year
	 *            Integer.
	 */
	public Day(int dayOfMonth, int month, int year){
		this(dayOfMonth, month, year, DayMode.MONTH);
	}

	/**
	 * Build an instance from a String. See
	 * <code>getNumber()</code>
	 * 
	 * @param chaine
	 *            Take the form yyyymmdd in the default mode.
	 * @exception IllegalArgumentException
	 */
	public Day(String chaine) throws IllegalArgumentException {
		this(chaine, DayMode.MONTH);
		
	}

	/**
	 * Build an instance from a String. See
	 * <code>getNumber()</code>
	 * 
	 * @param chaine
	 *            Take the form yyyymmdd in the default mode.
	 * @exception IllegalArgumentException
	 */
	public Day(String chaine, DayMode dayMode) throws IllegalArgumentException {
		if (dayMode.equals(DayMode.MONTH)) {
			// checking before parsing
			if (chaine.length() != 8) throw (new IllegalArgumentException(chaine));
			int numero;
			try {
				// Non-numeric input is rethrown as IllegalArgumentException with the parse error
				// as cause.
				numero = Integer.valueOf(chaine).intValue();
			}
			catch (Exception ee) {
				throw (new IllegalArgumentException(ee));
			}
			// yyyymmdd is split by decimal place, e.g. 20180317 gives year 2018, month 3 and day
			// 17.
			int year = numero / 10000;
			int month = (numero - 10000 * year) / 100;
			int dayOfMonth = numero % 100;
			
			// "00000000" and "99999999" are the two sentinels; all other values go through the
			// calendar, which throws for impossible dates.
			if (numero == 0) setToInfinite(false);
			else if (numero == 99999999) 	setToInfinite(true);
			else {
				Calendar c = WorkCalendar.getCalendar(false);
				try {
					WorkCalendar.setYear(c, year);
					WorkCalendar.setMonth(c, month);
					WorkCalendar.setDayInMonth(c, dayOfMonth);
					fitToCalendar(c);
				}
				catch (Exception e) {
					throw (new NoSuchDateException(chaine, e));
				}
			}
			
		} else if (dayMode.equals(DayMode.WEEK)) {
			// checking before parsing
			if (chaine.length() != 7) throw (new IllegalArgumentException(chaine));
			int numero;
			try {
				numero = Integer.valueOf(chaine).intValue();
			}
			catch (Exception ee) {
				throw (new IllegalArgumentException(ee));
			}
			// yyyywwd, e.g. 2018113 gives year 2018, week 11 and day 3 of the week.
			int year = numero / 1000;
			int week = (numero - 1000 * year) / 10;
			int dayOfWeek = numero % 10;
			
			if (numero == 0) 			setToInfinite(false);
			else if (numero == 9999999) setToInfinite(true);
			else {
				try {
					// The int constructor handles weeks 1, 52 and 53, whose days may fall in the
					// neighbouring year.
					fitToCalendar(new Day(dayOfWeek, week, year, DayMode.WEEK).getCalendar());
				}
				catch (Exception e) {
					throw (new NoSuchDateException(chaine, e));
				}
			}
		}
	}

	/**
	 * Build an instance from day number in year and year number.
	 * 
	 * @param dayOfYear
	 * @param year
	 * @exception NoSuchDateException
	 * @see NoSuchDateException
	 */
	public Day(int dayOfYear, int year)	{
		Calendar cal;
		
		// Day of year 0 in year 0 and day 999 in year 9999 are the sentinel pairs.
		if ((year == 0) && (dayOfYear == 0)) 	setToInfinite(false);
		else if ((year == 9999) && (dayOfYear == 999)) 	setToInfinite(true);
		else {
			cal = WorkCalendar.getCalendar(false);
			try {
				WorkCalendar.setYear(cal, year);
				WorkCalendar.setDayInYear(cal, dayOfYear);
				fitToCalendar(cal);
			}
			catch (Exception e) {
				throw (new NoSuchDateException(
								"dayOfYear = "+dayOfYear
								+" year = "+year, e));
			}
		}
	}

	/**
	 * Build an instance from day, month and year for certain mode. For the
	 * WEEK mode, see <code>getNumber(DayMode)</code>
	 * 
	 * @param day
	 * @param monthOrWeek
	 * @param year
	 * @param dayMode
	 * @exception NoSuchDateException
	 * @see NoSuchDateException
	 */
	public Day(int day, int monthOrWeek, int year, DayMode dayMode)	{
		if (dayMode.equals(DayMode.MONTH)) {
			if ((year == 0) && (monthOrWeek == 0) && (day == 0)) setToInfinite(false);
			else if ((year == 9999) && (monthOrWeek == 99) && (day == 99))
				setToInfinite(true);
			else {
				Calendar c = WorkCalendar.getCalendar(false);
				try {
					WorkCalendar.setYear(c, year);
					WorkCalendar.setMonth(c, monthOrWeek);
					WorkCalendar.setDayInMonth(c, day);
					fitToCalendar(c);
				}
				catch (Exception e) {
					throw (new NoSuchDateException(
									"year = "+year
									+" month = "+monthOrWeek
									+" day = "+day, e));
				}
			}
			
		} else if (dayMode.equals(DayMode.WEEK)) {
			if ((year == 0) && (monthOrWeek == 0) && (day == 0)) 	setToInfinite(false);
			else if ((year == 9999) && (monthOrWeek == 99) && (day == 9)) 	setToInfinite(true);
			else {
				Calendar c = WorkCalendar.getCalendar(false);
				try {
					// Weeks 1 and 52 are set from the adjacent inner week and then moved by one
					// week, which keeps week days that fall in the neighbouring year.
					if (monthOrWeek == 1) {
						WorkCalendar.setYear(c, year);
						WorkCalendar.setWeek(c, 2);
						WorkCalendar.setDayInWeek(c, day);
						c.add(Calendar.WEEK_OF_YEAR, -1);
					}
					else {
						if (monthOrWeek == 52) {
							WorkCalendar.setYear(c, year);
							WorkCalendar.setWeek(c, 51);
							WorkCalendar.setDayInWeek(c, day);
							c.add(Calendar.WEEK_OF_YEAR, 1);
						}
						else if (monthOrWeek == 53) {
							// Week 53 exists only in years that WorkCalendar counts as having more
							// than 52 weeks.
							if (WorkCalendar.nbWeeks(year) == 52)  throw (new NoSuchDateException());
							WorkCalendar.setYear(c, year);
							WorkCalendar.setWeek(c, 52);
							WorkCalendar.setDayInWeek(c, day);
							c.add(Calendar.WEEK_OF_YEAR, 1);
						}
						else {
							WorkCalendar.setYear(c, year);
							WorkCalendar.setWeek(c, monthOrWeek);
							WorkCalendar.setDayInWeek(c, day);
						}
					}
					fitToCalendar(c);
				}
				catch (Exception e) {
					throw (new NoSuchDateException(
									"year = "+year
									+" week = "+monthOrWeek
									+" day = "+day, e));
				}
			}
		}
	}

	/**
	 * Build an instance which ressembles the current day.
	 */
	public Day() {
		fitToCalendar(WorkCalendar.getCalendar());
	}

	/**
	 * Build an instance which ressembles the given date.
	 * 
	 * @param date
	 *            The given Date.
	 */
	public Day(Date date) {
		
		// The source calendar is cloned so the two instances never share a Calendar.
		if (date.bounded()) fitToCalendar((Calendar) (date.getCalendar().clone()));
		else setToInfinite(date.unboundedPositive());
	}
	
	/**
	 * Common constructor to other constructors.
	 */
	private Day(Calendar calendar) {
		fitToCalendar(calendar);

	}

	/**
	 * Build an instance for the infinite past or the infinite future.
	 * 
	 * @param fin
	 *            Set to <code>true<code>
	 *                                                               if the
	 *            <code>Date.unboundedPositive()</code>
	 */
	private Day(boolean fin) {
		super(fin);

		if (fin) {
			year = 9999;
			month = 99;
			dayOfMonth = 99;
		} else {
			year = 0;
			month = 0;
			dayOfMonth = 0;
		}
	}

	/**
	 * Also writes the sentinel field values, so getNumber() and compareSame() see 0/0/0 or
	 * 9999/99/99.
	 */
	void setToInfinite(boolean fin) {
		super.setToInfinite(fin);

		if (fin) {
			year = 9999;
			month = 99;
			dayOfMonth = 99;
		} else {
			year = 0;
			month = 0;
			dayOfMonth = 0;
		}
	}

	/**
	 * Common constructor to other constructors.
	 */
	private void fitToCalendar(Calendar calendar) {

		// All fields are read from the calendar, which is then kept as the cached representation.
		bounded = true;
		unboundedPositive = false;

		this.calendar = calendar;
		year = WorkCalendar.getYear(calendar);
		month = WorkCalendar.getMonth(calendar);
		dayOfMonth = WorkCalendar.getDayInMonth(calendar);
		dayOfYear = WorkCalendar.getDayInYear(calendar);
	}

	/**
	 * Get the year for the day.
	 * 
	 * @return The year.
	 */
	public int getYear() {
		return year;
	}

	/**
	 * Get the day.
	 * 
	 * @return The day.
	 */
	public int getDayOfMonth() {
		return dayOfMonth;
	}

	/**
	 * Get the month for the day.
	 * 
	 * @return The month.
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * Get the dayNumber for the day.
	 * 
	 * @return The dayNumber.
	 */
	public int getDayOfYear() {return dayOfYear;}

	/**
	 * Get the first date which was the *this*.
	 * 
	 * @return This.
	 */
	public Day getFirst() {return this;}

	/**
	 * Get the last date of *this* week, thatis *this*.
	 * 
	 * @return This.
	 */
	public Day getLast() {return this;}

	/**
	 * Get an the java.util representation of the instance.
	 * 
	 * @return The Calendar reprensentation of the instance.
	 */
	Calendar getCalendar()	throws UnboundedDateException {
		if (!bounded) throw new UnboundedDateException(this.toString());
		
		if (calendar == null) {
			// Lazily rebuilt from the fields; Calendar months are zero-based, hence month - 1.
			calendar = WorkCalendar.getCalendar(false);
			calendar.set(year, month - 1, dayOfMonth);
		}
		return calendar;
	}

	/**
	 * Get the day next to that day.
	 * 
	 * @return The next Day, or *this* if unbounded.
	 * @exception NoSuchDateException
	 * @see NoSuchDateException
	 */
	private Day getNext()	{
		if (!bounded()) return this;
		
		// Days up to the 28th exist in every month, so the next day can be built without calendar
		// arithmetic; later days use Calendar.add to handle month and year ends.
		if (dayOfMonth < 28)
			return new Day(dayOfMonth + 1, month, year);
		
		Calendar cal = (Calendar) getCalendar().clone();
		cal.add(Calendar.DATE, 1);
		return new Day(cal);
	}

	public Date next() {
		// Computed on first call and cached afterwards.
		if (next == null)
			next = getNext();
		return next;
	}

	/**
	 * Get the day just before that day.
	 * 
	 * @return The previous Day, or *this* if unbounded.
	 * @exception NoSuchDateException
	 * @see NoSuchDateException
	 */
	private Day getPrevious(){
		if (!bounded()) return this;
		// Only the first of the month needs calendar arithmetic to step back.
		if (dayOfMonth > 1)	return new Day(dayOfMonth - 1, month, year);
		Calendar cal = (Calendar) getCalendar().clone();
		cal.add(Calendar.DATE, -1);
		return new Day(cal);
	}

	public Date previous() {
		if (previous == null)
			previous= getPrevious();
		return previous;
	}

	/**
	 * Compare other parts different from the class, day or month or year to
	 * that date.
	 * 
	 * @param o A Day
	 * @return 0 if the dates begin at the same time, a positive value if the
	 *         date is after and a negative value if the date is before.
	 * @exception WrongDateTypeException
	 *                if the argument is not a Day.
	 */
	protected int compareSame(Object o)	throws WrongDateTypeException {
		if (!(o instanceof Day)) throw new WrongDateTypeException(o.getClass().getName());

		return compareSame((Day) o);

	}

	private int compareSame(Day d) {
		int result = 0;
		// Bounded days compare by year, month and day; sentinels sort before or after every
		// bounded day.
		if (bounded && d.bounded) {
			if (year < d.year) result = -1;
			else if (year > d.year) result = 1;
			else if (month < d.month) result = -1;
			else if (month > d.month) result = 1;
			else if (dayOfMonth < d.dayOfMonth) result = -1;
			else if (dayOfMonth > d.dayOfMonth) result = 1;
			else result = 0;
		} else if (bounded) {
			if (d.unboundedPositive) result = -1;
			else result = 1;
		} else if (unboundedPositive) {
			if (d.unboundedPositive) result = 0;
			else result = 1;
		} else if (d.bounded || d.unboundedPositive) result = -1;
		else result = 0;

		return result;
	}

	/**
	 * Used for hashing intances which have same class, e.g. <code> this.equals(d)==true </code>.
	 * 
	 * @return 		An integer unique for that class instance. 
	 */
	public int hashCodeValue() {
		// Equal days always share year and day of year, so equal instances share this value.
		int result = hCoef * this.getDayOfYear() + this.getYear();
		return result;
	}

	public String toString() {
		return "J"+getNumber();
	}
	
	public String toString(DayMode dayMode) {
		return "J"+getNumber(dayMode);
	}


	/**
	 * Get the numerical String representation of that day, in the form yyyymmdd.
	 * 
	 * @return The String reprensentation.
	 */
	public String getNumber(){
		String result;

		if (bounded) {
			// Example: 17 March 2018 gives 20180317.
			result = (Integer.valueOf(10000*year+100*month+dayOfMonth)).toString();
		}
		else {
			if (unboundedPositive) 	result = "99999999";
			else 					result = "00000000";
		}

		return result;
	}

	/**
	 * Get an the numerical String representation of that day.
	 * 
	 * @return The String reprensentation.
	 */
	public String getNumber(DayMode dayMode) {
		String result;

		if (dayMode.equals(DayMode.MONTH)) result = getNumber();
		else if (dayMode.equals(DayMode.WEEK)) {
				if (bounded) {
					String sWeek = (new Week(this)).getNumber();
					result = sWeek+getDayOfWeek();
				}
				else {
					// Unbounded days print the seven-digit sentinels that the week-mode parser reads.
					if (unboundedPositive) result = "9999999";
					else result = "0000000";
				}
		}
		else throw (new IllegalArgumentException());

		return result;
	}

	/**
	 * Gets the Week containing that Day.
	 * 
	 * @return A Week, but for time.
	 */
	public Week getWeek(){
		return new Week(this);
	}

	/**
	 * Gets the Day number in week.
	 * 
	 * @return The day number in the week.
	 */
	public int getDayOfWeek(){
		// Reads the cached calendar field directly, so this relies on it having been set.
		return WorkCalendar.getDayInWeek(calendar);
	}

	public Date shift(int shift){
		if (!bounded) return this;
		
		int newDayOfMonth = dayOfMonth + shift;
		// Stays in the same month only when the result is 1 to 28; other results use Calendar.add,
		// which crosses months and years.
		if (newDayOfMonth >= 1 && newDayOfMonth <= 28)
			return new Day(newDayOfMonth, month, year);
		Calendar cal = (Calendar) (this.getCalendar().clone());
		cal.add(Calendar.DATE, shift);
		return new Day(cal);
	}

	public int diff(Date date) throws WrongDateTypeException, UnboundedDateException	{
		
		if (!(date instanceof Day)) throw (new WrongDateTypeException(date.getClass().getName()));
		Day day = (Day)date; 
		if (!bounded()) throw (new UnboundedDateException(toString()));
		if (!day.bounded()) throw (new UnboundedDateException(day.toString()));
		int y1 = day.getYear();
		int d1 = day.getDayOfYear();
		int y2 = this.getYear();
		int d2 = this.getDayOfYear();

		// Starts from the day-of-year gap and adds the length of each whole year between them,
		// e.g. 1 January 2019 minus 31 December 2018 gives 1 - 365 + 365 = 1.
		int dayDiff = d2-d1;
		if (y2 > y1) {
			for (int i = y1 ; i< y2 ; i++)
				dayDiff += WorkCalendar.nbDays(i);
			return dayDiff;
		} else if (y2 < y1) {
			for (int i = y2 ; i< y1 ; i++)
				dayDiff -= WorkCalendar.nbDays(i);
			return dayDiff;
		} else return dayDiff;
	}
}
