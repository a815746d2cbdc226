/*
 * Unchecked exception that keeps a response's return code beside its message, so a handler can
 * branch on the code itself.
 */
package swl.com.requestframe.entity;

/**
 * A response whose returnCode is not "0".
 */
public class ResultException extends RuntimeException {
    private final String returnCode;

    public ResultException(String returnCode, String message) {
        super(message);
        this.returnCode = returnCode;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
