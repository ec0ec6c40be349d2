/*
 * Holds one stack row as read, with no checks of its own. The checker compares its origin with 0
 * and its extremity with the truck's sizes, and takes the x span as the length that forced
 * orientations are tested against.
 */
package model;

/**
 * One row of the output stacks file: a stack placed in a truck, from its origin to its extremity.
 */
public class OutputStack {
	private String id;
	private String truckId;
	/**
	 * Origins are taken as the lower corner and extremities as the upper corner on each axis, as
	 * the checker's bounds test assumes.
	 */
	private double xOrigin;
	private double yOrigin;
	private double zOrigin;
	private double xExtremity;
	private double yExtremity;
	private double zExtremity;

	public OutputStack(String id, String truckId, double xOrigin, double yOrigin, double zOrigin,
			double xExtremity, double yExtremity, double zExtremity) {
		this.id = id;
		this.truckId = truckId;
		this.xOrigin = xOrigin;
		this.yOrigin = yOrigin;
		this.zOrigin = zOrigin;
		this.xExtremity = xExtremity;
		this.yExtremity = yExtremity;
		this.zExtremity = zExtremity;
	}

	public String getId() {
		return id;
	}

	public String getTruckId() {
		return truckId;
	}

	public double getXOrigin() {
		return xOrigin;
	}

	public double getYOrigin() {
		return yOrigin;
	}

	public double getZOrigin() {
		return zOrigin;
	}

	public double getXExtremity() {
		return xExtremity;
	}

	public double getYExtremity() {
		return yExtremity;
	}

	public double getZExtremity() {
		return zExtremity;
	}
}
