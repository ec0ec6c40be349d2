package model;

/**
 * Checks the outputs of an instance against its inputs: records each anomaly and sets the costs.
 */
public class Checker {

	private Instance instance;

	public Checker(Instance instance) {
		this.instance = instance;
	}

}
