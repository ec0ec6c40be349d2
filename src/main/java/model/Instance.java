/*
 * Holds one problem instance: the input, output and report file paths, the input item and truck
 * references, three cost coefficients, the output item, stack and truck references, a checker, and
 * the computed objective and score. Both constructors create fresh output holders, a fresh RefAnos
 * and a Checker bound to this instance. Cloning keeps the input references shared and the paths
 * and coefficients copied, but builds new output holders. The objective stays at 0.0 until
 * calcObjFunction runs after output trucks and items have their costs.
 */
package model;

import main.RefAnos;
import main.RefInputItems;
import main.RefInputTrucks;
import main.RefOutputItems;
import main.RefOutputStacks;
import main.RefOutputTrucks;

public class Instance {
	private String ident;
	private String inputItemsPathFilename;
	private String inputTrucksPathFilename;
	private String inputParametersPathFilename;
	
	private String outputItemsPathFilename;
	private String outputStacksPathFilename;
	private String outputTrucksPathFilename;
	private String reportPathFilename;
	
	private RefInputItems refInputItems;
	private RefInputTrucks refInputTrucks;
	
	private double coeffInventoryCost;
	private double coeffTransportationCost;
	private double coeffCostExtraTruck;
	
	private RefOutputItems refOutputItems;
	private RefOutputStacks refOutputStacks;
	private RefOutputTrucks refOutputTrucks;
	
	private RefAnos refAnos;
	
	/**
	 * Bound to this instance at construction, so each clone gets its own checker rather than
	 * sharing the original's.
	 */
	private Checker checker;
	
	/**
	 * Written only by calcObjFunction; reads 0.0 before the first call and goes stale if outputs
	 * change afterwards.
	 */
	private double objectiveFunction;
	
	/**
	 * Only set from outside through setScore; defaults to 0.
	 */
	private int score;
	
	
	
	
	/**
	 * Every reference holder is created here, inputs included, while paths stay null and
	 * coefficients 0.0 until their setters are called.
	 */
	public Instance() {
		super();
		refInputItems = new RefInputItems();
		refInputTrucks = new RefInputTrucks();
		refOutputItems = new RefOutputItems();
		refOutputStacks = new RefOutputStacks();
		refOutputTrucks = new RefOutputTrucks();
		refAnos = new RefAnos();
		// The Checker receives this before construction ends; all reference fields above are
		// already assigned by then.
		checker = new Checker(this);
	}
	
	/**
	 * The given input references are stored as they are, so instances built from the same objects
	 * see each other's changes to them.
	 */
	public Instance(RefInputItems refInputItems, RefInputTrucks refInputTrucks) {
		super();
		this.refInputItems = refInputItems;
		this.refInputTrucks = refInputTrucks;
		refOutputItems = new RefOutputItems();
		refOutputStacks = new RefOutputStacks();
		refOutputTrucks = new RefOutputTrucks();
		refAnos = new RefAnos();
		checker = new Checker(this);
	}
	
	@Override
	public Instance clone() {
		// Reusing the same input references makes the copy shallow on the input side; the outputs,
		// RefAnos and Checker are new.
		Instance cloneInstance = new Instance(this.refInputItems, this.refInputTrucks);
		cloneInstance.setIdent(this.ident);
		cloneInstance.setInputParametersPathFilename(this.inputParametersPathFilename);
		cloneInstance.setInputItemsPathFilename(this.inputItemsPathFilename);
		cloneInstance.setInputTrucksPathFilename(this.inputTrucksPathFilename);
		cloneInstance.setOutputItemsPathFilename(this.outputItemsPathFilename);
		cloneInstance.setOutputStacksPathFilename(this.outputStacksPathFilename);
		cloneInstance.setOutputTrucksPathFilename(this.outputTrucksPathFilename);
		cloneInstance.setReportPathFilename(this.reportPathFilename);
		cloneInstance.setCoeffCostExtraTruck(this.coeffCostExtraTruck);
		cloneInstance.setCoeffInventoryCost(this.coeffInventoryCost);
		cloneInstance.setCoeffTransportationCost(this.coeffTransportationCost);
		// Objective value and score are not carried over, so the clone starts at 0.0 and 0 until
		// recalculated or set.
		return(cloneInstance);
	}
	
	
	public void setIdent(String ident) {
		this.ident = ident;
	}


	public void setInputItemsPathFilename(String inputItemsPathFilename) {
		this.inputItemsPathFilename = inputItemsPathFilename;
	}


	public void setInputTrucksPathFilename(String inputTrucksPathFilename) {
		this.inputTrucksPathFilename = inputTrucksPathFilename;
	}


	public void setInputParametersPathFilename(String inputParametersPathFilename) {
		this.inputParametersPathFilename = inputParametersPathFilename;
	}


	public void setOutputItemsPathFilename(String outputItemsPathFilename) {
		this.outputItemsPathFilename = outputItemsPathFilename;
	}


	public void setOutputStacksPathFilename(String outputStacksPathFilename) {
		this.outputStacksPathFilename = outputStacksPathFilename;
	}


	public void setOutputTrucksPathFilename(String outputTrucksPathFilename) {
		this.outputTrucksPathFilename = outputTrucksPathFilename;
	}


	public void setReportPathFilename(String reportPathFilename) {
		this.reportPathFilename = reportPathFilename;
	}


	/**
	 * Returns the value stored by setIdent.
	 */
	public String getId() {
		return ident;
	}


	public String getInputItemsPathFilename() {
		return inputItemsPathFilename;
	}


	public String getInputTrucksPathFilename() {
		return inputTrucksPathFilename;
	}


	public String getInputParametersPathFilename() {
		return inputParametersPathFilename;
	}


	public String getOutputItemsPathFilename() {
		return outputItemsPathFilename;
	}


	public String getOutputStacksPathFilename() {
		return outputStacksPathFilename;
	}


	public String getOutputTrucksPathFilename() {
		return outputTrucksPathFilename;
	}


	public String getReportPathFilename() {
		return reportPathFilename;
	}


	public double getCoeffInventoryCost() {
		return coeffInventoryCost;
	}


	public void setCoeffInventoryCost(double coeffInventoryCost) {
		this.coeffInventoryCost = coeffInventoryCost;
	}


	public double getCoeffTransportationCost() {
		return coeffTransportationCost;
	}


	public void setCoeffTransportationCost(double coeffTransportationCost) {
		this.coeffTransportationCost = coeffTransportationCost;
	}


	public double getCoeffCostExtraTruck() {
		return coeffCostExtraTruck;
	}


	public void setCoeffCostExtraTruck(double coeffCostExtraTruck) {
		this.coeffCostExtraTruck = coeffCostExtraTruck;
	}


	public Checker getChecker() {
		return checker;
	}


	public RefInputItems getRefInputItems() {
		return this.refInputItems;
	}


	public RefInputTrucks getRefInputTrucks() {
		return this.refInputTrucks;
	}


	public RefOutputItems getRefOutputItems() {
		return this.refOutputItems;
	}


	public RefOutputStacks getRefOutputStacks() {
		return this.refOutputStacks;
	}


	public RefOutputTrucks getRefOutputTrucks() {
		return this.refOutputTrucks;
	}


	public RefAnos getRefAnos() {
		return this.refAnos;
	}
	
	public double getObjectiveFunction() {
		return objectiveFunction;
	}
	
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}


	/**
	 * Weighted sum of transportation and inventory cost, overwriting any earlier value:
	 * coefficients 2.0 and 0.5 with costs 100 and 40 give 2.0*100 + 0.5*40 = 220.
	 */
	public void calcObjFunction() {
		this.objectiveFunction = 
				(this.getCoeffTransportationCost() * this.getRefOutputTrucks().getTransportationCost() + 
				this.getCoeffInventoryCost() * this.getRefOutputItems().getInventoryCost());
	}
	
	
	
	


}
