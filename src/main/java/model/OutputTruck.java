package model;

/**
 * One row of the output trucks file, with the cost that the checker sets.
 */
public class OutputTruck {
	private String id;
	private double cost;

	public OutputTruck(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public double getCost() {
		return cost;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}
}
