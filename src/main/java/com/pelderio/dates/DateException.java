package com.pelderio.dates;

/**
 * Superclass for <code>Period</code> exceptions.
 *
 */
public abstract class DateException	extends IllegalArgumentException
{
	/**
	 * All date exceptions extend IllegalArgumentException and are therefore unchecked, so callers
	 * need not declare them.
	 */
	private	static final long		serialVersionUID 	= -2505025301941406669L;
	
	/**
	 * Main constructor.
	 */
	public DateException() {
		super();
	}
	
	/**
	 * Constructor for superclass.
	 * 
	 * @param		string	A more detailed String which will be returned by "toString()".
	 */
	public DateException(String string) {
		super(string);
	}

	/**
	 * Constructor for superclass.
	 * 
	 * @param		ex	The cause of the exception.
	 */
	public DateException(Exception ex) {
		super(ex);
	}
	
	/**
	 * Constructor for superclass.
	 * 
	 * @param		string	A more detailed String which will be returned by "toString()".
	 * @param		ex		The cause of the exception.
	 */
	public DateException(String string, Exception ex) {
		super(string, ex);
	}

}
