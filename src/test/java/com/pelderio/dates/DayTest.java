/*
 * Checks Day stepping and differences across month and year ends, the refusal of unbounded,
 * mismatched or impossible days, and the seven-digit week-mode form.
 */
package com.pelderio.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DayTest {

	@Test
	public void stepsAndDiffCrossMonthAndYearEnds() {
		Day day = new Day("20191231");
		assertEquals("J20200101", day.next().toString());
		assertEquals("J20200229", new Day("20200301").previous().toString());
		assertEquals("J20191217", day.shift(-14).toString());
		// 2021-01-01 is 367 days after 2019-12-31 because 2020 has 366 days; swapping the pair
		// flips the sign.
		assertEquals(367, new Day("20210101").diff(day));
		assertEquals(-367, day.diff(new Day("20210101")));
	}

	@Test
	public void diffRefusesAnUnboundedDay() {
		assertThrows(UnboundedDateException.class, () -> new Day("20240315").diff(Day.END_OF_TIME));
		assertThrows(UnboundedDateException.class, () -> Day.BEGINNING_OF_TIME.diff(new Day("20240315")));
	}

	@Test(expected = WrongDateTypeException.class)
	public void diffRefusesAnotherClass() {
		new Day("20240315").diff(Date.stringToDate("M202403"));
	}

	@Test(expected = NoSuchDateException.class)
	public void constructorRefusesAnImpossibleDate() {
		new Day(31, 2, 2023);
	}

	@Test(expected = IllegalArgumentException.class)
	public void stringConstructorRefusesAWrongLength() {
		new Day("2024031");
	}

	@Test
	public void weekModeStringReadsWeeksThatReachIntoTheNeighbouringYear() {
		// As these cases show, week mode reads the year, the week and the day in the week: 2020011
		// is J20191230 and 2020537 is J20210103, both outside the calendar year 2020.
		assertEquals(new Day(1, 1, 2020, DayMode.WEEK), new Day("2020011", DayMode.WEEK));
		assertEquals("J20191230", new Day("2020011", DayMode.WEEK).toString());
		assertEquals("J20210103", new Day("2020537", DayMode.WEEK).toString());
		assertEquals("2020011", new Day("20191230").getNumber(DayMode.WEEK));
		// The sentinels survive a round trip through their week-mode numbers.
		assertEquals(Day.END_OF_TIME, new Day(Day.END_OF_TIME.getNumber(DayMode.WEEK), DayMode.WEEK));
		assertEquals(Day.BEGINNING_OF_TIME, new Day(Day.BEGINNING_OF_TIME.getNumber(DayMode.WEEK), DayMode.WEEK));
	}
}
