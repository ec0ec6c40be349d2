/*
 * Thrown when a year and month, or a six-digit string, name neither a valid month nor one of the
 * two unbounded sentinels.
 */
package com.pelderio.dates;

public class NoSuchDateException extends DateException {

	private static final long serialVersionUID = 4891692306837272462L;

	public NoSuchDateException() {
		super();
	}

	public NoSuchDateException(String s) {
		super(s);
	}

	public NoSuchDateException(Exception e) {
		super(e);
	}

	public NoSuchDateException(String s, Exception e) {
		super(s, e);
	}
}
