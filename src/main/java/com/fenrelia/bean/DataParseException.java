/*
 * Unchecked exception that carries only a message string, passed straight to RuntimeException.
 */
package com.fenrelia.bean;

public class DataParseException extends RuntimeException {

    public DataParseException(String message) {
        super(message);
    }
}
