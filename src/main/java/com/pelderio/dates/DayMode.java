package com.pelderio.dates;

/**
 * Class for specifying the mode to use for building, parsing
 * and printing <code>Day</code>s, typically
 * denoting a year, a month and a day of month (yyyymmdd), or
 * a year, a week and a day of the week (yyyywwd).
 * 
 *
 */
public final class DayMode {

	/**
	 * 0 stands for MONTH and 1 for WEEK; the constructor is private, so these two shared constants
	 * are the only instances.
	 */
	private int mode;
	
	private DayMode(int mode) { this.mode = mode; }
	
	/**
	 * The <code>DayMode</code> object for the mode using a year, month and day.
	 */
	public static DayMode MONTH	= new DayMode(0);

	/**
	 * The <code>DayMode</code> object for the mode using a year, week and day.
	 */
	public static DayMode WEEK	= new DayMode(1);

	public boolean equals(Object o) {
		boolean result = false;

		if ( o instanceof DayMode ){
			DayMode dm = (DayMode) o;
			// Equality and hashCode both rest on the mode value alone.
			result = this.mode == dm.mode;
		}
		return result;
	}
		  
	public int hashCode() 	{
		return this.mode;
	}

	public String toString (){
		String result;
		if ( this.equals (WEEK) ) {
		 	result =  "DayMode.WEEK";
		} else if ( this.equals (MONTH) ) {
			result = "DayMode.MONTH";
		} else throw ( new IllegalArgumentException());
	   return result;
	}
}
