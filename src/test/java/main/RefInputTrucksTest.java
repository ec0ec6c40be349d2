/*
 * Checks that the instance's input-truck lookup resolves the extra id Q12_3 to planned truck P12,
 * and gives null for Q13_1, which has no planned P13.
 */
package main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import model.InputTruck;
import model.Instance;

public class RefInputTrucksTest {

	@Test
	public void extraTruckIdMapsToItsPlannedTruck() {
		Instance instance = new Instance();
		InputTruck planned = new InputTruck("P12", 10, 2, 3, 100, 5);
		instance.getRefInputTrucks().add(planned);
		assertSame(planned, instance.getRefInputTrucks().get(instance, "P12"));
		assertSame(planned, instance.getRefInputTrucks().get(instance, "Q12_3"));
		assertNull(instance.getRefInputTrucks().get(instance, "Q13_1"));
	}
}
