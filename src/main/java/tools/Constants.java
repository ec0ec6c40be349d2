package tools;

/**
 * All the constants used by the program
 */
public abstract class Constants {

    // GENERAL PARAMETERS
    // ------------------

    // Separator in the CSV files
    public static final String SEP_CSV = ";";

    // Key separator
    public static final String SEP_KEY = "@";

    // Line feed character (different on Windows, MacOS and Linux)
    public static final String LINE_FEED = System.getProperty("line.separator");

    //  INPUT FILES CONSTANTS
    //  ---------------------

    // FORCED ORIENTATION
    public static final String FORCED_ORIENTATION_NONE = "NONE";
    /**
     * Unlike FORCED_ORIENTATION_NONE, these values are in lower case, so comparisons must match
     * this exact case.
     */
    public static final String FORCED_ORIENTATION_LENGTHWISE = "lengthwise";
    public static final String FORCED_ORIENTATION_WIDTHWISE = "widthwise";

    //  OUTPUT FILES CONSTANTS
    //  ----------------------

    // ID OF A TRUCK ADDED BY THE STEAMER

    // Prefix of the identifiers of trucks added by the steamer
    public static final char PREFIX_EXTRA_TRUCK_ID = 'Q';

    // Prefix of the identifiers of replicated trucks planned by the steamer
    public static final String PREFIX_PLANNED_TRUCK_ID = "P";
}
