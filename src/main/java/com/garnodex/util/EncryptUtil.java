/*
 * Hashes text with SHA-256 and returns the digest as lower-case hex.
 */
package com.garnodex.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {

    /**
     * SHA-256 of the text's UTF-8 bytes, as 64 lower-case hex digits.
     */
    public String getSHA256Encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so each byte prints
                // as exactly two digits, here "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to be
            // reached.
            throw new IllegalStateException(e);
        }
    }
}
