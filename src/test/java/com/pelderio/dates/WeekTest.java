/*
 * Checks week stepping and differences around the 53-week year 2020, and the refusal of unbounded
 * weeks.
 */
package com.pelderio.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class WeekTest {

	@Test
	public void stepsAcrossAYearOfFiftyThreeWeeks() {
		Week week = new Week("202053");
		assertEquals("S202101", week.next().toString());
		assertEquals(week, new Week("202101").previous());
		assertEquals("J20201228", week.getFirst().toString());
		assertEquals("J20210103", week.getLast().toString());
		// One week reaches 202001, and the 53 weeks of 2020 bring the total to 54.
		assertEquals(54, new Week("202101").diff(new Week("201952")));
	}

	@Test
	public void shiftAndDiffOfAnUnboundedWeekThrow() {
		assertThrows(UnboundedDateException.class, () -> Week.END_OF_TIME.shift(1));
		assertThrows(UnboundedDateException.class, () -> Week.BEGINNING_OF_TIME.diff(new Week("202001")));
	}
}
