/*
 * A checked exception that always carries a cause; there is no constructor that takes only a
 * message.
 */
package com.galvevex;

/**
 * Thrown when a record cannot be written or read: bad input, a transport failure or a JSON error.
 */
public class ProtocolException extends Exception {

    public ProtocolException(Throwable cause) {
        super(cause);
    }
}
