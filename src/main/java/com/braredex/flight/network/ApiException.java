/*
 * Unchecked exception that carries an error message, plus an optional second string that only the
 * two-argument constructor sets.
 */
package com.braredex.flight.network;

public class ApiException extends RuntimeException {

    public String errorMessage;
    public String string;

    public ApiException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public ApiException(String errorMessage, String string) {
        super(errorMessage);
        this.string = string;
        this.errorMessage = errorMessage;
    }
}
