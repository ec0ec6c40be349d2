package com.pelderio.dates;

/**
 * <p>Thrown when an operation is tried on {@link com.pelderio.dates.Date}
 * with incompatibles <code>Date</code> types.</p>
 *
 */
public class WrongDateTypeException extends DateException {


	/**
	 * Serialization id; changing it breaks reading Week objects serialized before.
	 */
	private static final long serialVersionUID = -1769388049464631826L;

	/**
     * <p>Constructs a WrongDateTypeException with no detail message.</p>
     */
    public WrongDateTypeException() {
        // Used by the compareSame and diff methods when the other Date is of another subclass.
        // They pass its class name as the message.
        super();
    }

    /**
     * <p>Constructs a WrongDateTypeException with the specified
     * detail message.</p>
     *
     * @param s the detail message.
     */
    public WrongDateTypeException(String s) {
        super(s);
    }

    /**
     * <p>Constructs a WrongDateTypeException with an underLyingException.</p>
     *
     * @param exc the underLyingException
     */
    public WrongDateTypeException(Exception exc) {
        // Keeps the underlying exception as cause.
        super(exc);
    }

    /**
     * <p>Constructs a WrongDateTypeException
     * with the specified detail message and the specified
     * underlying exception.</p>
     *
     * @param message the detail message
     * @param exc another exception that has been caught
     */
    public WrongDateTypeException(String message,Exception exc) {
        super(message,exc);
    }
}/*WrongDateTypeException*/
