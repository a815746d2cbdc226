package swl.com.requestframe.cyhd;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import swl.com.requestframe.cyhd.live.SlbDesResult;

/**
 * Decryption of the live service's play URL descriptions: AES of the UTF-8 JSON under KEY,
 * sent as Base64.
 */
public class CyCrypto {
    public static final String KEY = "cyhdLiveUrlKey16";

    public static String decrypt(SlbDesResult result, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(result.getData(), Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure returns null, including a null result, bad Base64, a wrong key or bad
            // padding. Callers must check for null.
            return null;
        }
    }
}
