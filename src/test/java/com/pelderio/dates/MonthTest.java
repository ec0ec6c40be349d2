package com.pelderio.dates;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MonthTest {

	@Test
	public void monthFollowsWeeksAndCalendarMonthFollowsDays() {
		assertEquals("J20191230", new Month("202001").getFirst().toString());
		assertEquals("J20200101", new CalendarMonth("202001").getFirst().toString());
		assertEquals("J20200131", new CalendarMonth("202001").getLast().toString());
	}

	@Test
	public void shiftAndDiffCrossYears() {
		assertEquals("M202102", new Month("202001").shift(13).toString());
		assertEquals("C201912", new CalendarMonth("202001").shift(-1).toString());
		assertEquals(13, new Month("202101").diff(new Month("201912")));
		assertEquals(-13, new CalendarMonth("201912").diff(new CalendarMonth("202101")));
	}
}
