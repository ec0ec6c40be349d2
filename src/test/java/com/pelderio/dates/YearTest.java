package com.pelderio.dates;

import static org.junit.Assert.assertEquals;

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
		assertEquals(5, new Year(2024).nbUnits(new Year(2020), false));
		try {
			new Year(2024).nbUnits(new Year(2020));
			throw new AssertionError("an earlier year must be refused");
		} catch (WrongDateOrderException e) {
			// expected
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void nextRefusesToReachTheEndSentinel() {
		new Year(9998).next();
	}
}
