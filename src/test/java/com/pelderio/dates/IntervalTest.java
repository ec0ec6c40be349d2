/*
 * Checks Interval operations on day intervals: status codes, intersection, subtraction, merging,
 * partition, hashing of closed-open bounds, length in days and the behaviour of the empty
 * interval.
 */
package com.pelderio.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class IntervalTest {

	private static Interval inter(String string) {
		return Interval.stringToInter(string);
	}

	@Test
	public void statusIntersectAndSubtractOfOverlappingIntervals() {
		Interval first = inter("J20240301_J20240310"), second = inter("J20240305_J20240320");
		// The code differs with which interval comes first, and a disjoint following interval
		// gives yet another one.
		assertEquals(1, first.status(second));
		assertEquals(2, second.status(first));
		assertEquals(-2, first.status(inter("J20240311_J20240312")));
		assertEquals(inter("J20240305_J20240310"), first.intersect(second));
		assertEquals("[J20240301_J20240304]", Arrays.toString(first.subtract(second)));
		assertEquals("[J20240311_J20240320]", Arrays.toString(second.subtract(first)));
		// Cutting out a middle piece leaves the parts before and after it.
		assertEquals("[J20240301_J20240304, J20240311_J20240320]",
				Arrays.toString(inter("J20240301_J20240320").subtract(inter("J20240305_J20240310"))));
	}

	@Test
	public void gatherMergesTouchingAndOverlappingIntervals() {
		// The input order is mixed; J20240320 and J20240321 are adjacent days, so the first three
		// merge into one interval, while the gap before April keeps the last one apart.
		Interval[] gathered = Interval.gather(new Interval[] { inter("J20240305_J20240320"),
				inter("J20240301_J20240310"), inter("J20240321_J20240325"), inter("J20240401_J20240402") });
		assertEquals("[J20240301_J20240325, J20240401_J20240402]", Arrays.toString(gathered));
	}

	@Test
	public void partIgnoresEmptyIntervals() {
		// Empty intervals are dropped, and the two overlapping ones are split into disjoint
		// pieces.
		assertEquals(0, Interval.part(new Interval[] { new Interval(), new Interval() }).length);
		assertEquals("[J20240301_J20240304, J20240305_J20240310]", Arrays.toString(Interval.part(
				new Interval[] { new Interval(), inter("J20240301_J20240310"), inter("J20240305_J20240310") })));
	}

	@Test
	public void closedOpenIntervalHashesAsItsClosedForm() {
		// The false flag excludes the upper bound, so an interval ending on 11 March hashes like
		// the closed interval ending on 10 March.
		Interval closedOpen = new Interval(new Day("20240301"), new Day("20240311"), false);
		assertEquals(inter("J20240301_J20240310").hashCode(), closedOpen.hashCode());
	}

	@Test
	public void lengthCountsTheDaysOfTheBounds() {
		assertEquals(10, inter("J20240301_J20240310").length());
		// Month bounds are counted through their days; three week-based months make 91 days, which
		// is 13 weeks.
		assertEquals(91, inter("M202401_M202403").length());
	}

	@Test(expected = UnboundedDateException.class)
	public void lengthOfAnUnboundedIntervalThrows() {
		new Interval(new Day("20240101"), Day.END_OF_TIME).length();
	}

	@Test(expected = WrongDateOrderException.class)
	public void stringToInterRefusesReversedDates() {
		inter("J20240310_J20240301");
	}

	@Test
	public void emptyIntervalHasNoBoundsNorStatus() {
		Interval empty = new Interval();
		assertEquals(0, empty.length());
		assertTrue(inter("J20240301_J20240310").intersect(empty).isEmpty());
		assertThrows(EmptyIntervalException.class, () -> empty.getInf());
		assertThrows(EmptyIntervalException.class, () -> empty.status(inter("J20240301_J20240310")));
	}
}
