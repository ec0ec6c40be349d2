package main;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import model.InputItem;

/**
 * Reference class for input items with a lookup option.
 * 
 *
 */
public class RefInputItems {

	Map<String, InputItem> hmIdentItem = new HashMap<String, InputItem>();

	/**
	 * Adds item in reference.
	 * 
	 * @param item
	 */
	public void add(InputItem item) {
		// A duplicate id is rejected rather than replacing the existing item.
		if (hmIdentItem.get(item.getId()) != null) {
			throw new IllegalArgumentException("input items file : duplicate item ident : " + item.getId());
		}
		hmIdentItem.put(item.getId(), item);
	}

	/**
	 * Returns all items.
	 * 
	 * @return
	 */
	public Collection<InputItem> getAll() {
		// The returned view is backed by the map and has no defined order.
		return hmIdentItem.values();
	}

	/**
	 * Returns number of items in reference.
	 * 
	 * @return
	 */
	public int size() {
		return hmIdentItem.keySet().size();
	}

	/**
	 * Returns item for id 
	 * 
	 * @param ident
	 * @return
	 */
	public InputItem get(String ident) {
		return hmIdentItem.get(ident);
	}

}
