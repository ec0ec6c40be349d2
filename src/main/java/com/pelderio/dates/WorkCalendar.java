package com.pelderio.dates;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * This class provides a set of static methods for the rest of
 * the package.
 * <p>
 * Its main role is to isulate the Calendar API and ease further
 * modifications.
 * </p>
 *
*/

public abstract class WorkCalendar 
{
	/**
	 * Only static members are used.
	 */
	private WorkCalendar(){} 
	
	//liste de liste contenant: 
	// 	la liste des annees
	// 	la liste du nombre de semaines associe.
	private static ArrayList listNbWeeks= initList();
 	  
	private static synchronized int getNbWeeks(Integer annee)
	{
		// A result of -1 means the year is not cached yet. A real count is never -1.
		int index = ((ArrayList)listNbWeeks.get(0)).indexOf(annee);
		int result = -1;
		if (index != -1) result = ((Integer)((ArrayList)listNbWeeks.get(1)).
			get(index)).intValue();
		return result;
	}

	private static synchronized void addNbWeeks(Integer annee, Integer nbWeeks)
	{
		((ArrayList)listNbWeeks.get(0)).add(annee);	
		((ArrayList)listNbWeeks.get(1)).add(nbWeeks);
	}
	
	//liste de liste contenant: 
	// 	la liste des annees
	// 	la liste du nombre de jours associe.
	private static ArrayList listNbDays = initList();

	private static synchronized int getNbDays(Integer annee)
	{
		int index = ((ArrayList)listNbDays.get(0)).indexOf(annee);
		int result = -1;
		if (index != -1) result = ((Integer)((ArrayList)listNbDays.get(1)).
			get(index)).intValue();
		return result;
	}
	
	private static synchronized void addNbDays(Integer annee, Integer nbDays)
	{
		((ArrayList)listNbDays.get(0)).add(annee);	
		((ArrayList)listNbDays.get(1)).add(nbDays);
	}
	
	//liste de liste contenant: 
	// 	la liste des annees
	// 	la liste du premier jour de l'annee associe.
	private static ArrayList listFirstDay = initList();

	private static synchronized int getFirstDay(Integer annee)
	{
		int index = ((ArrayList)listFirstDay.get(0)).indexOf(annee);
		int result = -1;
		if (index != -1) result = ((Integer)((ArrayList)listFirstDay.get(1)).
			get(index)).intValue();
		return result;
	}
	
	private static synchronized void addFirstDay(Integer annee, Integer firstDay)
	{
		((ArrayList)listFirstDay.get(0)).add(annee);	
		((ArrayList)listFirstDay.get(1)).add(firstDay);
	}
	
	private static ArrayList initList()
	{
		ArrayList result = new ArrayList();
		result.add(new ArrayList());
		result.add(new ArrayList());
		return result;
	}	
	
	static Calendar getCalendar()
	{
		return getCalendar(true);
	}

	static Calendar getCalendar(boolean today)
	{
		Calendar cal = Calendar.getInstance();
		// Non-lenient, so out-of-range fields throw when the time is computed instead of rolling
		// over.
		cal.setLenient(false);
		// ISO-8601 weeks: Monday first, and week 1 is the first week with at least 4 days in the
		// new year.
		cal.setMinimalDaysInFirstWeek(4);
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		if(today)
			cal.setTime(new java.util.Date());
		return cal;
	}
	
	/**
	 * @return {@link Calendar#MONTH} + 1 for month has an int
	 * value in [0..11] for Calendar objects 
	 * @param c : the Calendar
	 */
	static int getMonth(Calendar c)
	{
		return c.get(Calendar.MONTH) + 1;	
	} 	

	/**
	 * @param month a value in [1..12]
	 * @param c the Calendar to set
	 */
	static void setMonth(Calendar c, int month)
	{
		c.set(Calendar.MONTH, month - 1); 	
	}	
	
	/**
	 * @return the day in week, 1 for monday to 7 for sunday
	 */
	static int getDayInWeek(Calendar c)
	{
		int d = c.get(Calendar.DAY_OF_WEEK);
		// Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7.
		return d==1 ? 7 : d-1;		
	}
	
	/**
	 * @param day (1 for monday, 7 for sunday), in [1..7]
	 */
	static void setDayInWeek(Calendar c, int day)
	{
		int d = day==7 ? 1 : day + 1;
		c.set(Calendar.DAY_OF_WEEK, d); 
	}
	
	/**
	 * @return {@link Calendar#DAY_OF_MONTH}
	 */
	static int getDayInMonth(Calendar c)
	{
		return c.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * @param day the day in month
	 */
	static void setDayInMonth(Calendar c, int day)
	{
		c.set(Calendar.DAY_OF_MONTH, day);
	}
	
	/**
	 * @return {@link Calendar#WEEK_OF_YEAR} 
	 */
	static int getWeek(Calendar c)
	{
		return c.get(Calendar.WEEK_OF_YEAR);
	} 
	
	static void setWeek(Calendar c, int week)
	{	
		c.set(Calendar.WEEK_OF_YEAR, week);
	}
	
	/**
	 * @return {@link Calendar#YEAR} 
	 */
	static int getYear(Calendar c)
	{
		return c.get(Calendar.YEAR);
	} 
	
	/**
	 * @param year the year 
	 */
	static void setYear(Calendar c, int year)
	{
		c.set(Calendar.YEAR, year);
	}
	
	static int getDayInYear(Calendar c)
	{
		return c.get(Calendar.DAY_OF_YEAR);
	}
	
	static void setDayInYear(Calendar c, int day)
	{
		c.set(Calendar.DAY_OF_YEAR, day);
	}
	
	private static int computeNbWeeks(int annee)
	{	
		Integer anneeInt = Integer.valueOf(annee);	
		int nbSemaines = getNbWeeks(anneeInt);
		if (nbSemaines == -1)
		{
			Calendar sicgCal = getCalendar();
			// Month 11 is December in Calendar's zero-based months.
			sicgCal.set(annee,11,31);
			int semaine = sicgCal.get(Calendar.WEEK_OF_YEAR);
			// If 31 December falls in week 52, the year has 52 weeks. If it falls in week 1 on
			// Monday to Wednesday, the year also has 52 weeks. Otherwise the year has 53 weeks.
			if (semaine==52) 
			{
				// le 31 decembre est dans la semaine 52
				nbSemaines = 52;
			} 
			else if (sicgCal.get(Calendar.DAY_OF_WEEK)<= Calendar.WEDNESDAY) 
			{
				// le 31 decembre est dans la semaine 1 de l'annee suivante
				nbSemaines=52;
			} 
			else 
			{
				// le 31 decembre est dans la semaine 53
				nbSemaines = 53;
			}
		}	
		return nbSemaines;
	}

	/**
	 * @param annee l'annee
	 * @return nbSemaines le nombre de semaines de cette annee, = 52 ou 53
	 */
	 public static int nbWeeks(int annee) 
	 {
		Integer anneeInt = Integer.valueOf(annee);	
		int nbSemaines = getNbWeeks(anneeInt);
		if (nbSemaines == -1)
		{
			nbSemaines = computeNbWeeks(annee);
			addNbWeeks(anneeInt, Integer.valueOf(nbSemaines));
		}
		return nbSemaines;
	}
	
	private static int computeNbDays(int annee)
	{
		Calendar sicgCal = getCalendar();
		sicgCal.set(annee, 11, 31);
		// DAY_OF_YEAR of 31 December is 365 or 366.
		return sicgCal.get(Calendar.DAY_OF_YEAR);
	}
	
	/**
	 * @param annee 
	 * @return the number of days in the given year
	 */
	public static int nbDays(int annee) 
	 {
		Integer anneeInt = Integer.valueOf(annee);	
		int nbDays = getNbDays(anneeInt);
		if (nbDays == -1)
		{
			nbDays = computeNbDays(annee);
			addNbDays(anneeInt, Integer.valueOf(nbDays));
		}
		return nbDays;
	}
	
	private static int computeFirstDay(int annee)
	{
		Calendar cal = getCalendar();
		cal.set(annee, 0, 1);
		return getDayInWeek(cal);
	}
	
	/**
	 * @param annee 
	 * @return the first day of the given year
	 */
		
	public static int firstDay(int annee)
	{
		Integer anneeInt = Integer.valueOf(annee);	
		int firstDay = getFirstDay(anneeInt);
		if (firstDay == -1)
		{
			firstDay = computeFirstDay(annee);
			addFirstDay(anneeInt, Integer.valueOf(firstDay));
		}	
		return firstDay;
	}
	
	
	/**
	 * indique si la date donnee par le jour, le mois et l'annee existe.
	 * @param jour
	 * @param mois
	 * @param annee
	 * @return true si cette date existe, false sinon
	 */
	public static boolean isValidDate(int jour, int mois, int annee)
	{	
		boolean result = true;
		// Years are limited to [1000..9999].
		if (annee < 1000 || annee >= 10000 || mois <1 || mois>12 || jour <1 || jour > 31) result=false;
		if (result)
		{
			// cas d'une date comme le 31 juin
			if (jour>28)
			{
			  	Calendar calendar = WorkCalendar.getCalendar();
			  	calendar.setLenient(false);
			  	calendar.set(annee, mois-1, jour);
			  	try{
			  			calendar.getTime();	// retourne une exception si cette date n'existe pas
			  	} 
			  	catch(Exception e){	// pas de date correspondant
			  		result = false;
			  	}		
			}
		}
		return result;
	}

	/**
	 * indique si le jour de l'annee existe pour l'annee donnee.
	 * @param dayOfYear
	 * @param year
	 * @return true si cette date existe, false sinon
	 */
	public static boolean isValidDate(int dayOfYear, int year){
		boolean result = true;
		if(dayOfYear < 1  || dayOfYear > 366){
			result  = false;
		} 
		if(result) {
			// Day 366 exists only in leap years. Otherwise the date spills into the next year, or
			// throws because the calendar is not lenient.
			if(dayOfYear==366) {
				Calendar calendar = WorkCalendar.getCalendar();
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
				try {
					if(calendar.get(Calendar.YEAR) != year){
						result = false;
					}
				}
				catch(IllegalArgumentException e) {	// pas de date correspondant
					result = false;
				}
			}	
		}
		return result;
	}

	
	
	/**
	 * indique si la semaine existe pour l'annee donnee.
	 * @param semaine
	 * @param annee
	 * @return true si cette semaine existe, false sinon
	 */
	public static boolean isValidWeek(int semaine, int annee){
		// Week 53 is accepted only when nbWeeks of the year reports 53.
		if(annee<=9999 && annee>=1000 && semaine>0 &&
		 (semaine<=52 || (semaine==53 && WorkCalendar.nbWeeks(annee)==53))) {
	 		return true;
		} else return false;
	}
}
