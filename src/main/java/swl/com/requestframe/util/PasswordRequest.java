package swl.com.requestframe.util;

/**
 * A password in the form the app keeps and sends it: encoded like the protocol's payloads.
 */
public class PasswordRequest {

    public static String encrypt(String password) {
        return PayloadEncoder.encode(password);
    }

    /**
     * Same result as encrypt: both return PayloadEncoder.encode of the password.
     */
    public static String create(String password) {
        return encrypt(password);
    }
}
