/*
 * Loads a team's answer for one instance into the instance's output references: truck ids, stacks
 * placed in those trucks with two corner points, and the stack of each item. Costs are not set
 * here; the checker fills them in afterwards. Rows go through CsvReader.readLines, so the header
 * and blank lines are skipped.
 */
package io;

import java.io.IOException;

import model.Instance;
import model.OutputItem;
import model.OutputStack;
import model.OutputTruck;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OutputsReader extends CsvReader {

	private static Logger LOGGER = LoggerFactory.getLogger(OutputsReader.class);

	// columns in the output trucks file
	private static final int IND_COL_TRUCK_ID = 0;

	// columns in the output stacks file
	private static final int IND_COL_STACK_ID = 0;
	private static final int IND_COL_STACK_TRUCK_ID = 1;
	private static final int IND_COL_STACK_X_ORIGIN = 2;
	private static final int IND_COL_STACK_Y_ORIGIN = 3;
	private static final int IND_COL_STACK_Z_ORIGIN = 4;
	private static final int IND_COL_STACK_X_EXTREMITY = 5;
	private static final int IND_COL_STACK_Y_EXTREMITY = 6;
	private static final int IND_COL_STACK_Z_EXTREMITY = 7;

	// columns in the output items file
	private static final int IND_COL_ITEM_ID = 0;
	private static final int IND_COL_ITEM_STACK_ID = 1;

	/**
	 * Reads the output trucks, output stacks and output items files of the instance.
	 * 
	 * @param instance
	 * @throws IOException
	 */
	public void readFiles(Instance instance) throws IOException {
		for (String[] tabStrs : readLines(instance.getOutputTrucksPathFilename())) {
			// Only the id column is read; any further columns in the trucks file are ignored.
			instance.getRefOutputTrucks().add(new OutputTruck(tabStrs[IND_COL_TRUCK_ID]));
		}
		for (String[] tabStrs : readLines(instance.getOutputStacksPathFilename())) {
			// The fields are stack id and truck id, then x, y, z of the origin, then x, y, z of
			// the extremity.
			instance.getRefOutputStacks().add(new OutputStack(tabStrs[IND_COL_STACK_ID],
					tabStrs[IND_COL_STACK_TRUCK_ID], Double.parseDouble(tabStrs[IND_COL_STACK_X_ORIGIN]),
					Double.parseDouble(tabStrs[IND_COL_STACK_Y_ORIGIN]),
					Double.parseDouble(tabStrs[IND_COL_STACK_Z_ORIGIN]),
					Double.parseDouble(tabStrs[IND_COL_STACK_X_EXTREMITY]),
					Double.parseDouble(tabStrs[IND_COL_STACK_Y_EXTREMITY]),
					Double.parseDouble(tabStrs[IND_COL_STACK_Z_EXTREMITY])));
		}
		for (String[] tabStrs : readLines(instance.getOutputItemsPathFilename())) {
			instance.getRefOutputItems().add(new OutputItem(tabStrs[IND_COL_ITEM_ID], tabStrs[IND_COL_ITEM_STACK_ID]));
		}
		// RefOutputItems keys items by id, so a repeated item id replaces the earlier row and the
		// logged count is of distinct ids.
		LOGGER.info("Read of outputs " + instance.getOutputItemsPathFilename() + " : "
				+ instance.getRefOutputItems().getAll().size() + " items, " + instance.getRefOutputStacks().size()
				+ " stacks");
	}

}
