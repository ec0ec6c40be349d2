package main;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import model.OutputItem;

/**
 * Reference class for output items with a lookup option.
 * 
 *
 */
public class RefOutputItems {

	private Map<String, OutputItem> hmIdentItem = new HashMap<String, OutputItem>();

	/**
	 * Adds item in reference list.
	 * 
	 * @param item
	 */
	public void add(OutputItem item) {
		hmIdentItem.put(item.getId(), item);
	}

	/**
	 * Returns item with given item id.
	 * 
	 * @param ident
	 * @return
	 */
	public OutputItem get(String ident) {
		return hmIdentItem.get(ident);
	}

	/**
	 * Returns all items in reference list.
	 * 
	 * @return
	 */
	public Collection<OutputItem> getAll() {
		return hmIdentItem.values();
	}

	/**
	 * Returns the sum of the inventory costs of the items.
	 * 
	 * @return
	 */
	public double getInventoryCost() {
		double inventoryCost = 0;
		for (OutputItem item : hmIdentItem.values()) {
			inventoryCost += item.getInventoryCost();
		}
		return inventoryCost;
	}

}
