package main;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import model.OutputTruck;
import tools.Constants;

/**
 * Reference class for output trucks with a lookup option.
 * 
 *
 */
public class RefOutputTrucks {

	private Map<String, OutputTruck> hmIdentTruck = new HashMap<String, OutputTruck>();

	/**
	 * Adds truck in reference list.
	 * 
	 * @param truck
	 */
	public void add(OutputTruck truck) {
		hmIdentTruck.put(truck.getId(), truck);
	}

	/**
	 * Returns truck with given truck id.
	 * 
	 * @param ident
	 * @return
	 */
	public OutputTruck get(String ident) {
		return hmIdentTruck.get(ident);
	}

	/**
	 * Returns all trucks in reference list.
	 * 
	 * @return
	 */
	public Collection<OutputTruck> getAll() {
		return hmIdentTruck.values();
	}

	/**
	 * Returns the sum of the costs of the trucks.
	 * 
	 * @return
	 */
	public double getTransportationCost() {
		double transportationCost = 0;
		for (OutputTruck truck : hmIdentTruck.values()) {
			transportationCost += truck.getCost();
		}
		return transportationCost;
	}

	/**
	 * Returns true if the id is the one of a truck added by the steamer.
	 * 
	 * @param ident
	 * @return
	 */
	public boolean isExtraTruckId(String ident) {
		return ident.charAt(0) == Constants.PREFIX_EXTRA_TRUCK_ID;
	}

}
