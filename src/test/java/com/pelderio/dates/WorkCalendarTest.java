/*
 * Pins year facts: the number of weeks and days in a year, the firstDay value for 2020, and the
 * validation of dates and weeks.
 */
package com.pelderio.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WorkCalendarTest {

	@Test
	public void countsWeeksDaysAndFirstDayOfAYear() {
		assertEquals(53, WorkCalendar.nbWeeks(2020));
		assertEquals(52, WorkCalendar.nbWeeks(2021));
		assertEquals(366, WorkCalendar.nbDays(2024));
		assertEquals(365, WorkCalendar.nbDays(2023));
		assertEquals(3, WorkCalendar.firstDay(2020));
	}

	@Test
	public void validatesDatesAndWeeks() {
		assertTrue(WorkCalendar.isValidDate(29, 2, 2024));
		assertFalse(WorkCalendar.isValidDate(29, 2, 2023));
		// The two-argument form takes a day of the year, so day 366 exists only in a leap year
		// such as 2024.
		assertTrue(WorkCalendar.isValidDate(366, 2024));
		assertFalse(WorkCalendar.isValidDate(366, 2023));
		assertTrue(WorkCalendar.isValidWeek(53, 2020));
		assertFalse(WorkCalendar.isValidWeek(53, 2021));
	}
}
