/*
 * Checks the behaviour shared by all dates: reading each prefix back to its class and string,
 * ordering dates of different classes, refusing non-dates, and counting units between two dates.
 */
package com.pelderio.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateTest {

	@Test
	public void stringToDateReadsEachPrefixBackFromItsString() {
		String[] strings = { "J20240315", "S202411", "M202403", "C202403", "A2024" };
		Class<?>[] classes = { Day.class, Week.class, Month.class, CalendarMonth.class, Year.class };
		for (int i = 0; i < strings.length; i++) {
			Date date = Date.stringToDate(strings[i]);
			assertEquals(classes[i], date.getClass());
			assertEquals(strings[i], date.toString());
			// Parsing the printed form again must give an equal date.
			assertEquals(date, Date.stringToDate(date.toString()));
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void stringToDateRefusesAnUnknownPrefix() {
		Date.stringToDate("X2024");
	}

	@Test
	public void compareToOrdersDatesOfDifferentClassesThroughTheirDays() {
		Date week = Date.stringToDate("S202411");
		// A day and a week are ordered through their days: 15 March sorts after week S202411 and
		// 10 March sorts before it.
		assertTrue(Date.stringToDate("J20240315").compareTo(week) > 0);
		assertTrue(Date.stringToDate("J20240310").compareTo(week) < 0);
	}

	@Test
	public void compareToPlacesUnboundedDatesOfAnotherClass() {
		// Sentinels of different classes compare equal to their counterparts and lie outside every
		// bounded date.
		assertEquals(0, Day.END_OF_TIME.compareTo(Week.END_OF_TIME));
		assertEquals(0, Day.BEGINNING_OF_TIME.compareTo(Week.BEGINNING_OF_TIME));
		assertTrue(Day.BEGINNING_OF_TIME.compareTo(Week.END_OF_TIME) < 0);
		assertTrue(Day.BEGINNING_OF_TIME.compareTo(Date.stringToDate("M202403")) < 0);
		assertTrue(Day.END_OF_TIME.compareTo(Date.stringToDate("M202403")) > 0);
		assertTrue(Date.stringToDate("M202403").compareTo(Day.END_OF_TIME) < 0);
	}

	@Test(expected = WrongDateTypeException.class)
	public void compareToRefusesAnObjectThatIsNoDate() {
		Date.stringToDate("J20240315").compareTo("J20240315");
	}

	@Test
	public void nbUnitsCountsBothEndsAndChecksTheOrder() {
		Date day = Date.stringToDate("J20240315");
		assertEquals(3, day.nbUnits(Date.stringToDate("J20240317")));
		// Both ends count, so 15 to 17 gives 3. Passing false allows a reversed pair, so 10 to 15
		// gives 6, while the default throws.
		assertEquals(6, day.nbUnits(Date.stringToDate("J20240310"), false));
		assertThrows(WrongDateOrderException.class, () -> day.nbUnits(Date.stringToDate("J20240310")));
	}
}
