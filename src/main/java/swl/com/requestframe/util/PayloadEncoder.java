package swl.com.requestframe.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The protocol's payload encoding: request bodies that ask for it, and the "data" field of every
 * POST response, travel as Base64 of their UTF-8 JSON.
 */
public class PayloadEncoder {

    /** Responses of the portal carry their data field encoded. */
    public static boolean isEncrypted() {
        // A constant true, so any branch on it always takes the encoded path.
        return true;
    }

    public static String encode(String plain) {
        // NO_WRAP keeps the result on one line, with no newline inside a JSON string. For example,
        // "ab" becomes "YWI=".
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String encoded) {
        // Must match encode's NO_WRAP and UTF-8 so that decrypt(encode(s)) returns s. Malformed
        // Base64 makes decode throw IllegalArgumentException.
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
