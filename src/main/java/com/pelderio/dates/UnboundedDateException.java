/*
 * Thrown when Interval.length, Month.getCalendar or Month.diff gets an unbounded date; the message
 * holds that date or interval as text.
 */
package com.pelderio.dates;

public class UnboundedDateException extends DateException {

	private static final long serialVersionUID = -7169961133131726790L;

	public UnboundedDateException() {
		super();
	}

	public UnboundedDateException(String s) {
		super(s);
	}

	public UnboundedDateException(Exception e) {
		super(e);
	}

	public UnboundedDateException(String s, Exception e) {
		super(s, e);
	}
}
