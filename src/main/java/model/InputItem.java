/*
 * Holds one row of the input items file unchanged. The checker reads its sizes and forced
 * orientation to judge the stack the item is placed in, and its due time and unit inventory cost
 * to detect late delivery and to compute the output item's inventory cost.
 */
package model;

/**
 * One row of the input items file.
 */
public class InputItem {
	private String id;
	private double length;
	private double width;
	private double height;
	private String forcedOrientation;
	private double dueTime;
	private double inventoryCost;

	public InputItem(String id, double length, double width, double height, String forcedOrientation,
			double dueTime, double inventoryCost) {
		this.id = id;
		this.length = length;
		this.width = width;
		this.height = height;
		this.forcedOrientation = forcedOrientation;
		this.dueTime = dueTime;
		this.inventoryCost = inventoryCost;
	}

	public String getId() {
		return id;
	}

	public double getLength() {
		return length;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public String getForcedOrientation() {
		return forcedOrientation;
	}

	public double getDueTime() {
		return dueTime;
	}

	public double getInventoryCost() {
		return inventoryCost;
	}
}
