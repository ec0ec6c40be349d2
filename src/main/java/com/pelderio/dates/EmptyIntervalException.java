package com.pelderio.dates;

	/**
	 * Exceptions thrown when an interval is built with unconsistent <code>Date</code>s.
	 */

public class EmptyIntervalException extends DateException 
{
	
	/**
	 * Thrown, like every DateException, as an unchecked IllegalArgumentException.
	 */
	private static final long	serialVersionUID 	= -8525546985254787450L;
	
	/**
	 * Default constructor.
	 */
	public EmptyIntervalException() {
		super();
	}
	
	/**
	 * Constructor with a detailed message.
	 * 
	 * @param		string	A more detailed String which will appear in the "toString()"
	 * 					result.
	 */
	public EmptyIntervalException(String string) {
		super(string);
	}

	/**
	 * Constructor with an exception.
	 * 
	 * @param		ex	The cause of the exception.
	 */
	public EmptyIntervalException(Exception ex) {
		super(ex);
	}
	
	/**
	 * Constructor with both an exception and a detailed message.
	 * 
	 * @param		string	A more detailed String which will appear in the "toString()" result.
	 * @param		ex		The cause of the exception.
	 */
	public EmptyIntervalException(String string, Exception ex) {
		super(string, ex);
	}

}
