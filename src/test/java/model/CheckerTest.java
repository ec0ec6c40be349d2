/*
 * Exercises the checker on a small valid solution rebuilt before each test. Each test adds one
 * faulty truck, stack or item to it, runs the check and compares the whole anomaly list, whose
 * entries read category;message;id. The valid case also pins the transportation, inventory and
 * objective values.
 */
package model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import tools.Constants;

public class CheckerTest {

	private Instance instance;

	/**
	 * A valid solution: P1 and an extra copy of P2 (Q2_1), I1 lengthwise in S1, I2 widthwise and
	 * I3 (due when its truck arrives) in S2.
	 */
	@Before
	public void setUp() {
		instance = new Instance();
		instance.setCoeffTransportationCost(2);
		instance.setCoeffInventoryCost(3);
		instance.setCoeffCostExtraTruck(1.5);
		instance.getRefInputTrucks().add(new InputTruck("P1", 10, 2.5, 3, 100, 2));
		instance.getRefInputTrucks().add(new InputTruck("P2", 10, 2.5, 3, 80, 4));
		instance.getRefInputItems().add(new InputItem("I1", 2, 1, 1, Constants.FORCED_ORIENTATION_LENGTHWISE, 5, 3));
		instance.getRefInputItems().add(new InputItem("I2", 2, 1, 1, Constants.FORCED_ORIENTATION_WIDTHWISE, 6, 1));
		instance.getRefInputItems().add(new InputItem("I3", 1, 1, 1, Constants.FORCED_ORIENTATION_NONE, 4, 2));
		instance.getRefOutputTrucks().add(new OutputTruck("P1"));
		instance.getRefOutputTrucks().add(new OutputTruck("Q2_1"));
		instance.getRefOutputStacks().add(new OutputStack("S1", "P1", 0, 0, 0, 2, 1, 1));
		instance.getRefOutputStacks().add(new OutputStack("S2", "Q2_1", 0, 0, 0, 1, 2, 1));
		instance.getRefOutputItems().add(new OutputItem("I1", "S1"));
		instance.getRefOutputItems().add(new OutputItem("I2", "S2"));
		instance.getRefOutputItems().add(new OutputItem("I3", "S2"));
	}

	/**
	 * Runs a full check and compares every recorded anomaly with the expected ones, in order, so
	 * calling it with no arguments asserts that none were found.
	 */
	private void assertAnos(String... expected) {
		instance.getChecker().check();
		assertArrayEquals(expected, instance.getRefAnos().getAll());
	}

	@Test
	public void validSolutionHasNoAnomalyAndItsCosts() {
		assertAnos();
		// 100 + 80 * 1.5 for the trucks; 3 * (5 - 2) + 1 * (6 - 4) + 2 * (4 - 4) for the items
		assertEquals(220, instance.getRefOutputTrucks().getTransportationCost(), 1e-9);
		assertEquals(11, instance.getRefOutputItems().getInventoryCost(), 1e-9);
		// The totals are weighed by the coefficients set in setUp: 2 * 220 + 3 * 11 = 473.
		instance.calcObjFunction();
		assertEquals(2 * 220 + 3 * 11, instance.getObjectiveFunction(), 1e-9);
	}

	@Test
	public void unknownTruck() {
		instance.getRefOutputTrucks().add(new OutputTruck("P9"));
		assertAnos("truck;unknown truck;P9");
	}

	@Test
	public void stackOnATruckThatIsNotUsed() {
		// P2 is an input truck, but the solution only uses its extra copy Q2_1, so a stack on P2
		// counts as being on an unknown truck.
		instance.getRefOutputStacks().add(new OutputStack("S3", "P2", 0, 0, 0, 1, 1, 1));
		assertAnos("stack;unknown truck;S3");
	}

	@Test
	public void stackOutsideItsTruck() {
		// The second S1 ends at 3, beyond the truck's 2.5, and S3 starts at -1; the first S1 stays
		// inside, so a single S1 anomaly is expected.
		instance.getRefOutputStacks().add(new OutputStack("S1", "P1", 0, 2, 0, 2, 3, 1));
		instance.getRefOutputStacks().add(new OutputStack("S3", "P1", 0, 0, -1, 1, 1, 1));
		assertAnos("stack;outside truck;S1", "stack;outside truck;S3");
	}

	@Test
	public void unknownItem() {
		instance.getRefOutputItems().add(new OutputItem("I9", "S1"));
		assertAnos("item;unknown item;I9");
	}

	@Test
	public void itemNotDelivered() {
		// I4 has no output item, so it is reported as not delivered.
		instance.getRefInputItems().add(new InputItem("I4", 1, 1, 1, Constants.FORCED_ORIENTATION_NONE, 9, 1));
		assertAnos("item;not delivered;I4");
	}

	@Test
	public void unknownStack() {
		// Sending I3 to a missing stack yields only the unknown-stack anomaly, with none for I3
		// appearing twice.
		instance.getRefOutputItems().add(new OutputItem("I3", "S9"));
		assertAnos("item;unknown stack;I3");
	}

	@Test
	public void forcedOrientationNotRespected() {
		// Swaps the stacks: lengthwise I1 goes into the 1-by-2 S2 and widthwise I2 into the 2-by-1
		// S1.
		instance.getRefOutputItems().add(new OutputItem("I1", "S2"));
		instance.getRefOutputItems().add(new OutputItem("I2", "S1"));
		assertAnos("item;orientation not respected;I1", "item;orientation not respected;I2");
	}

	@Test
	public void lateDelivery() {
		// I4 is due at 3, but S2 is on Q2_1, a copy of P2, which arrives at 4.
		instance.getRefInputItems().add(new InputItem("I4", 1, 1, 1, Constants.FORCED_ORIENTATION_NONE, 3, 1));
		instance.getRefOutputItems().add(new OutputItem("I4", "S2"));
		assertAnos("item;late delivery;I4");
	}
}
