/*
 * Cross-checks one instance's outputs against its inputs in four passes: output trucks, stacks,
 * missing input items, and output items. Each problem becomes a "scope;anomaly;data" line in the
 * instance's RefAnos. Each known output truck gets its cost, and each item whose input, stack and
 * truck are all found gets its inventory cost. It must run after both the input and the output
 * files have been read.
 */
package model;

import main.RefAnos;
import main.RefInputTrucks;
import main.RefOutputStacks;
import main.RefOutputTrucks;
import tools.Constants;

/**
 * Checks the outputs of an instance against its inputs: records each anomaly and sets the costs.
 */
public class Checker {

	private Instance instance;

	public Checker(Instance instance) {
		this.instance = instance;
	}

	/**
	 * Checks the output trucks, stacks and items of the instance, adds each anomaly to its
	 * RefAnos, and sets the cost of each output truck and the inventory cost of each output item.
	 */
	public void check() {
		RefAnos refAnos = instance.getRefAnos();
		RefInputTrucks refInputTrucks = instance.getRefInputTrucks();
		RefOutputTrucks refOutputTrucks = instance.getRefOutputTrucks();
		RefOutputStacks refOutputStacks = instance.getRefOutputStacks();

		for (OutputTruck truck : refOutputTrucks.getAll()) {
			InputTruck inputTruck = refInputTrucks.get(instance, truck.getId());
			if (inputTruck == null) {
				refAnos.add(ano("truck", "unknown truck", truck.getId()));
			} else if (refOutputTrucks.isExtraTruckId(truck.getId())) {
				// A truck whose id starts with the extra-truck prefix costs its input cost times
				// the extra-truck coefficient; the test data's extra truck costs 80 * 1.5 = 120.
				truck.setCost(inputTruck.getCost() * instance.getCoeffCostExtraTruck());
			} else {
				truck.setCost(inputTruck.getCost());
			}
		}

		for (OutputStack stack : refOutputStacks.getAll()) {
			// A stack whose truck is not among the output trucks is reported once and skips the
			// bounds test.
			if (refOutputTrucks.get(stack.getTruckId()) == null) {
				refAnos.add(ano("stack", "unknown truck", stack.getId()));
				continue;
			}
			InputTruck inputTruck = refInputTrucks.get(instance, stack.getTruckId());
			// Origins must be at least 0 and extremities at most the truck's length, width and
			// height on x, y and z; an x extremity of 14 in a truck of length 13 is reported.
			if (inputTruck != null && (stack.getXOrigin() < 0 || stack.getYOrigin() < 0 || stack.getZOrigin() < 0
					|| stack.getXExtremity() > inputTruck.getLength() || stack.getYExtremity() > inputTruck.getWidth()
					|| stack.getZExtremity() > inputTruck.getHeight())) {
				refAnos.add(ano("stack", "outside truck", stack.getId()));
			}
		}

		for (InputItem inputItem : instance.getRefInputItems().getAll()) {
			if (instance.getRefOutputItems().get(inputItem.getId()) == null) {
				refAnos.add(ano("item", "not delivered", inputItem.getId()));
			}
		}

		for (OutputItem item : instance.getRefOutputItems().getAll()) {
			InputItem inputItem = instance.getRefInputItems().get(item.getId());
			OutputStack stack = refOutputStacks.get(item.getStackId());
			if (inputItem == null) {
				refAnos.add(ano("item", "unknown item", item.getId()));
			}
			if (stack == null) {
				refAnos.add(ano("item", "unknown stack", item.getId()));
			}
			if (inputItem == null || stack == null) {
				continue;
			}
			// Orientation is judged by the stack's x span alone, compared exactly: LENGTHWISE
			// needs it to equal the item's length, WIDTHWISE the item's width, and any other value
			// passes.
			double stackLength = stack.getXExtremity() - stack.getXOrigin();
			if ((Constants.FORCED_ORIENTATION_LENGTHWISE.equals(inputItem.getForcedOrientation())
					&& stackLength != inputItem.getLength())
					|| (Constants.FORCED_ORIENTATION_WIDTHWISE.equals(inputItem.getForcedOrientation())
							&& stackLength != inputItem.getWidth())) {
				refAnos.add(ano("item", "orientation not respected", item.getId()));
			}
			InputTruck inputTruck = refInputTrucks.get(instance, stack.getTruckId());
			if (inputTruck == null) {
				continue;
			}
			if (inputTruck.getArrivalTime() > inputItem.getDueTime()) {
				refAnos.add(ano("item", "late delivery", item.getId()));
			}
			// Inventory cost is the unit cost times the time from arrival to due time; a unit cost
			// of 3, due time 5 and arrival 2 give 9.
			item.setInventoryCost(inputItem.getInventoryCost() * (inputItem.getDueTime() - inputTruck.getArrivalTime()));
		}
	}

	private static String ano(String scope, String anomaly, String data) {
		return scope + Constants.SEP_CSV + anomaly + Constants.SEP_CSV + data;
	}

}
