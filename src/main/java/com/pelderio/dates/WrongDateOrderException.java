package com.pelderio.dates;

/**
 * <p>Signals that date order is wrong</p>
 *
 */
public class WrongDateOrderException extends DateException {

	/**
	 * Serialization id; changing it breaks reading Week objects serialized before.
	 */
	private static final long serialVersionUID = 3358102136019940835L;

	/**
     * <p>Constructs a WrongDateOrderException with no detail message.</p>
     */
    public WrongDateOrderException() {
        // No detail message is given, so only the exception type reports the wrong order.
        super();
    }

    /**
     * <p>Constructs a WrongDateOrderException with the specified
     * detail message.</p>
     *
     * @param s the detail message.
     */
    public WrongDateOrderException(String s) {
        super(s);
    }

    /**
     * <p>Constructs a WrongDateOrderException with an underLyingException.</p>
     *
     * @param exc the underLyingException
     */
    public WrongDateOrderException(Exception exc) {
        // Keeps the underlying exception as cause.
        super(exc);
    }

    /**
     * <p>Constructs a WrongDateOrderException
     * with the specified detail message and the specified
     * underlying exception.</p>
     *
     * @param message the detail message
     * @param exc another exception that has been caught
     */
    public WrongDateOrderException(String message,Exception exc) {
        super(message,exc);
    }
}/*WrongDateOrderException*/
