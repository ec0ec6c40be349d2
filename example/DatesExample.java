/*
 * Parses each kind of date from its prefixed string and prints its steps, shift, difference, unit
 * count and first and last days. It then compares a day with a week and with a sentinel, combines
 * two overlapping day intervals, prints facts about the year 2020, and shows a reversed interval
 * being refused.
 */
import java.util.Arrays;

import com.pelderio.dates.Date;
import com.pelderio.dates.Day;
import com.pelderio.dates.Interval;
import com.pelderio.dates.WorkCalendar;
import com.pelderio.dates.WrongDateOrderException;

/** Shows the com.pelderio.dates library; run after the build with java -cp target/classes example/DatesExample.java */
public class DatesExample {

	public static void main(String[] args) {
		// Day, week, month (week-based), calendar month and year prefixes.
		for (String s : new String[] { "J20240315", "S202411", "M202403", "C202403", "A2024" }) {
			// stringToDate picks the class from the prefix, so the printed simple names are Day,
			// Week, Month, CalendarMonth and Year, in this order.
			Date d = Date.stringToDate(s);
			// diff is positive when this date is the later one, so diff(shift(-2)) prints 2;
			// nbUnits counts both ends, so nbUnits(shift(2)) prints 3.
			System.out.println(d + " (" + d.getClass().getSimpleName() + "): next " + d.next()
					+ ", previous " + d.previous() + ", shift(3) " + d.shift(3)
					+ ", diff(shift(-2)) " + d.diff(d.shift(-2)) + ", nbUnits(shift(2)) " + d.nbUnits(d.shift(2))
					+ ", days " + d.getFirst() + " to " + d.getLast());
		}
		Date day = Date.stringToDate("J20240315"), week = Date.stringToDate("S202411");
		System.out.println("compare " + day + " with " + week + ": " + day.compareTo(week));
		System.out.println("unbounded: " + Day.BEGINNING_OF_TIME + " and " + Day.END_OF_TIME
				+ ", bounded " + Day.END_OF_TIME.bounded() + ", compare with " + day + ": "
				+ Day.END_OF_TIME.compareTo(day));

		Interval first = Interval.stringToInter("J20240301_J20240310");
		Interval second = Interval.stringToInter("J20240305_J20240320");
		// gather sorts before merging, so second and first combine into J20240301_J20240320 and
		// the April interval stays apart.
		System.out.println("intersect " + first.intersect(second) + ", subtract "
				+ Arrays.toString(first.subtract(second)) + ", gather "
				+ Arrays.toString(Interval.gather(new Interval[] { second, first,
						Interval.stringToInter("J20240401_J20240402") }))
				+ ", status " + first.status(second) + ", length " + first.length() + " days");

		System.out.println("2020: " + WorkCalendar.nbWeeks(2020) + " weeks, " + WorkCalendar.nbDays(2020)
				+ " days, first day " + WorkCalendar.firstDay(2020) + "; 29/2/2023 valid "
				+ WorkCalendar.isValidDate(29, 2, 2023) + "; week 53 of 2021 valid " + WorkCalendar.isValidWeek(53, 2021));
		try {
			// A start later than the end throws WrongDateOrderException.
			Interval.stringToInter("J20240310_J20240301");
		} catch (WrongDateOrderException e) {
			System.out.println("refused: " + e);
		}
	}
}
