/*
 * Checks that the ranking treats two teams whose objectives differ by only 0.2 as distinct, giving
 * the better one the higher score.
 */
package main;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import model.Instance;
import model.OutputTruck;
import model.Team;

public class RefResultsTest {

	/**
	 * Builds a team with one instance holding a single truck of the given cost, a transportation
	 * coefficient of 1 and no items, so two such teams differ only by that cost.
	 */
	private static Team team(String id, double truckCost) {
		Instance instance = new Instance();
		instance.setIdent("inst1");
		instance.setCoeffTransportationCost(1);
		OutputTruck truck = new OutputTruck("P1");
		truck.setCost(truckCost);
		instance.getRefOutputTrucks().add(truck);
		instance.calcObjFunction();
		Team team = new Team(id, id, "", "");
		team.setInstances(Collections.singletonList(instance));
		return team;
	}

	@Test
	public void objectivesUnderHalfAUnitApartAreNoTie() {
		Team better = team("better", 100.0), worse = team("worse", 100.2);
		new RefResults(Arrays.asList(better, worse)).calculateRanking(10);
		assertEquals(9, better.getGlobalScore());
		assertEquals(8, worse.getGlobalScore());
	}
}
