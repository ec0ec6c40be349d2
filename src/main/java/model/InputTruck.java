/*
 * Holds one row of the input trucks file. The checker uses its length, width and height as stack
 * bounds on x, y and z, its cost for the output truck, and its arrival time against item due
 * times.
 */
package model;

/**
 * One row of the input trucks file.
 */
public class InputTruck {
	private String id;
	private double length;
	private double width;
	private double height;
	private double cost;
	private double arrivalTime;

	public InputTruck(String id, double length, double width, double height, double cost, double arrivalTime) {
		this.id = id;
		this.length = length;
		this.width = width;
		this.height = height;
		this.cost = cost;
		this.arrivalTime = arrivalTime;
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

	public double getCost() {
		return cost;
	}

	public double getArrivalTime() {
		return arrivalTime;
	}
}
