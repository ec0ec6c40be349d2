/*
 * Checks that Month follows weeks and CalendarMonth follows calendar days, that shift and diff
 * cross year ends, and that sentinels behave as expected.
 */
package com.pelderio.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MonthTest {

	@Test
	public void monthFollowsWeeksAndCalendarMonthFollowsDays() {
		// The week-based month 202001 starts on J20191230, while the calendar month starts on
		// J20200101.
		assertEquals("J20191230", new Month("202001").getFirst().toString());
		assertEquals("J20200101", new CalendarMonth("202001").getFirst().toString());
		assertEquals("J20200131", new CalendarMonth("202001").getLast().toString());
	}

	@Test
	public void shiftAndDiffCrossYears() {
		assertEquals("M202102", new Month("202001").shift(13).toString());
		assertEquals("C201912", new CalendarMonth("202001").shift(-1).toString());
		// From 201912 to 202101 is 13 months; the reversed calendar pair gives -13.
		assertEquals(13, new Month("202101").diff(new Month("201912")));
		assertEquals(-13, new CalendarMonth("201912").diff(new CalendarMonth("202101")));
	}

	@Test
	public void diffOfAnUnboundedMonthThrows() {
		assertThrows(UnboundedDateException.class, () -> Month.END_OF_TIME.diff(new Month("202001")));
		assertThrows(UnboundedDateException.class, () -> CalendarMonth.BEGINNING_OF_TIME.diff(new CalendarMonth("202001")));
	}

	@Test
	public void calendarMonthSentinelsReadBackFromTheirStrings() {
		// Sentinels read back equal from their printed strings.
		assertEquals(CalendarMonth.BEGINNING_OF_TIME, Date.stringToDate(CalendarMonth.BEGINNING_OF_TIME.toString()));
		assertEquals(CalendarMonth.END_OF_TIME, Date.stringToDate(CalendarMonth.END_OF_TIME.toString()));
	}
}
