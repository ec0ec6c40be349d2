/*
 * Fills an instance's input items, input trucks and cost coefficients from three ";" files read
 * through CsvReader.readLines, which has already dropped the header and blank lines and trimmed
 * each field. The constants below fix the column positions. A row with too few fields throws
 * ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException, which ends
 * the read.
 */
package io;

import java.io.IOException;

import model.InputItem;
import model.InputTruck;
import model.Instance;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InputsReader extends CsvReader {

	private static Logger LOGGER = LoggerFactory.getLogger(InputsReader.class);

	// columns in the input items file
	private static final int IND_COL_ITEM_ID = 0;
	private static final int IND_COL_ITEM_LENGTH = 1;
	private static final int IND_COL_ITEM_WIDTH = 2;
	private static final int IND_COL_ITEM_HEIGHT = 3;
	private static final int IND_COL_ITEM_FORCED_ORIENTATION = 4;
	private static final int IND_COL_ITEM_DUE_TIME = 5;
	private static final int IND_COL_ITEM_INVENTORY_COST = 6;

	// columns in the input trucks file
	private static final int IND_COL_TRUCK_ID = 0;
	private static final int IND_COL_TRUCK_LENGTH = 1;
	private static final int IND_COL_TRUCK_WIDTH = 2;
	private static final int IND_COL_TRUCK_HEIGHT = 3;
	private static final int IND_COL_TRUCK_COST = 4;
	private static final int IND_COL_TRUCK_ARRIVAL_TIME = 5;

	// columns in the input parameters file
	private static final int IND_COL_COEFF_INVENTORY_COST = 0;
	private static final int IND_COL_COEFF_TRANSPORTATION_COST = 1;
	private static final int IND_COL_COEFF_COST_EXTRA_TRUCK = 2;

	/**
	 * Reads the input items, input trucks and input parameters files of the instance.
	 * 
	 * @param instance
	 * @throws IOException
	 */
	public void readFiles(Instance instance) throws IOException {
		// The row "I1;2;1;1;NONE;5;3" gives item I1 with length 2, width 1, height 1, forced
		// orientation NONE, due time 5 and inventory cost 3. The orientation stays a string for
		// the checker to compare.
		for (String[] tabStrs : readLines(instance.getInputItemsPathFilename())) {
			instance.getRefInputItems().add(new InputItem(tabStrs[IND_COL_ITEM_ID],
					Double.parseDouble(tabStrs[IND_COL_ITEM_LENGTH]), Double.parseDouble(tabStrs[IND_COL_ITEM_WIDTH]),
					Double.parseDouble(tabStrs[IND_COL_ITEM_HEIGHT]), tabStrs[IND_COL_ITEM_FORCED_ORIENTATION],
					Double.parseDouble(tabStrs[IND_COL_ITEM_DUE_TIME]),
					Double.parseDouble(tabStrs[IND_COL_ITEM_INVENTORY_COST])));
		}
		for (String[] tabStrs : readLines(instance.getInputTrucksPathFilename())) {
			instance.getRefInputTrucks().add(new InputTruck(tabStrs[IND_COL_TRUCK_ID],
					Double.parseDouble(tabStrs[IND_COL_TRUCK_LENGTH]), Double.parseDouble(tabStrs[IND_COL_TRUCK_WIDTH]),
					Double.parseDouble(tabStrs[IND_COL_TRUCK_HEIGHT]), Double.parseDouble(tabStrs[IND_COL_TRUCK_COST]),
					Double.parseDouble(tabStrs[IND_COL_TRUCK_ARRIVAL_TIME])));
		}
		// Each row of the parameters file overwrites all three coefficients, so the last data row
		// wins and an empty file leaves them as they were.
		for (String[] tabStrs : readLines(instance.getInputParametersPathFilename())) {
			instance.setCoeffInventoryCost(Double.parseDouble(tabStrs[IND_COL_COEFF_INVENTORY_COST]));
			instance.setCoeffTransportationCost(Double.parseDouble(tabStrs[IND_COL_COEFF_TRANSPORTATION_COST]));
			instance.setCoeffCostExtraTruck(Double.parseDouble(tabStrs[IND_COL_COEFF_COST_EXTRA_TRUCK]));
		}
		// The counts are the sizes of the reference lists after adding, so they also include
		// anything added to them before this call.
		LOGGER.info("Read of inputs of instance " + instance.getId() + " : " + instance.getRefInputItems().size()
				+ " items, " + instance.getRefInputTrucks().size() + " trucks");
	}

}
