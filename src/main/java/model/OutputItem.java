package model;

/**
 * One row of the output items file, with the inventory cost that the checker sets.
 */
public class OutputItem {
	private String id;
	private String stackId;
	private double inventoryCost;

	public OutputItem(String id, String stackId) {
		this.id = id;
		this.stackId = stackId;
	}

	public String getId() {
		return id;
	}

	public String getStackId() {
		return stackId;
	}

	public double getInventoryCost() {
		return inventoryCost;
	}

	public void setInventoryCost(double inventoryCost) {
		this.inventoryCost = inventoryCost;
	}
}
