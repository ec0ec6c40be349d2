package main;

import java.util.HashMap;
import java.util.Map;

import model.InputTruck;
import model.Instance;
import tools.Constants;

/**
 * Reference class for input trucks with a lookup option
 * 
 *
 */
public class RefInputTrucks {

	private Map<String, InputTruck> hmIdentTruck = new HashMap<String, InputTruck>();

	/**
	 * Adds a truck in reference list.
	 * 
	 * @param truck
	 */
	public void add(InputTruck truck) {
		// A truck with a duplicate id replaces the earlier one without any error.
		hmIdentTruck.put(truck.getId(), truck);
	}

	/**
	 * Returns a truck for an instance with the given truck id.
	 * 
	 * @param instance
	 * @param ident
	 * @return
	 */
	public InputTruck get(Instance instance, String ident) {
		String identInitial = ident;
		if (instance.getRefOutputTrucks().isExtraTruckId(ident)) {
			// An extra truck id maps to its base truck: the first character becomes "P" and the
			// text after "_" is dropped, so "X12_3" becomes "P12". The id must contain "_".
			identInitial = Constants.PREFIX_PLANNED_TRUCK_ID + ident.substring(1, ident.indexOf("_"));
		}
		return hmIdentTruck.get(identInitial);
	}

	/**
	 * Returns number of trucks in reference.
	 * 
	 * @return
	 */
	public int size() {
		return hmIdentTruck.size();
	}  
	
}
