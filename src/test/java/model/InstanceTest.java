/*
 * Checks that the objective is the transportation coefficient times the summed truck costs plus
 * the inventory coefficient times the summed item inventory costs, using costs set directly with
 * no checker run.
 */
package model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InstanceTest {

	@Test
	public void objectiveWeighsTheSumsOfTruckAndItemCosts() {
		Instance instance = new Instance();
		instance.setCoeffTransportationCost(2);
		instance.setCoeffInventoryCost(3);
		OutputTruck t1 = new OutputTruck("P1");
		t1.setCost(6);
		OutputTruck t2 = new OutputTruck("Q1_1");
		t2.setCost(4);
		OutputItem i1 = new OutputItem("I1", "S1");
		i1.setInventoryCost(1.5);
		OutputItem i2 = new OutputItem("I2", "S1");
		i2.setInventoryCost(2.5);
		instance.getRefOutputTrucks().add(t1);
		instance.getRefOutputTrucks().add(t2);
		instance.getRefOutputItems().add(i1);
		instance.getRefOutputItems().add(i2);
		instance.calcObjFunction();
		// 2 * (6 + 4) + 3 * (1.5 + 2.5) = 32.
		assertEquals(2 * 10 + 3 * 4, instance.getObjectiveFunction(), 1e-9);
	}
}
