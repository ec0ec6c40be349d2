/*
 * Checks the sign of Year differences, unit counting with both ends included, and that stepping on
 * from 9998 is refused.
 */
package com.pelderio.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class YearTest {

	@Test
	public void diffIsPositiveWhenThisIsLater() {
		assertEquals(3, new Year(2023).diff(new Year(2020)));
		assertEquals(-3, new Year(2020).diff(new Year(2023)));
	}

	@Test
	public void nbUnitsCountsBothEndsAndChecksTheOrder() {
		assertEquals(3, new Year(2020).nbUnits(new Year(2022)));
		// With false a reversed pair is allowed, so 2020 to 2024 counts 5 years.
		assertEquals(5, new Year(2024).nbUnits(new Year(2020), false));
		assertThrows(WrongDateOrderException.class, () -> new Year(2024).nbUnits(new Year(2020)));
	}

	@Test(expected = IllegalArgumentException.class)
	public void nextRefusesToReachTheEndSentinel() {
		new Year(9998).next();
	}
}
