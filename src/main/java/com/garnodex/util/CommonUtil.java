package com.garnodex.util;

import com.garnodex.GarnoDex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class CommonUtil {

    public static String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * The request's signValue: SHA-256 of account, terminal, order number, order currency, order
     * amount and secure code.
     */
    public static String getSignValue(Map<String, String> reqInfo, GarnoDex.OceanSignType signType) {
        GarnoDex garnodex = GarnoDex.getInstance();
        // Fields are joined with no separator, trimmed, and null becomes "". The gateway must
        // build the same string in this order for the signature to match.
        String text = trimToEmpty(garnodex.getAccount()) + trimToEmpty(garnodex.getTerminal())
                + trimToEmpty(reqInfo.get("order_number")) + trimToEmpty(reqInfo.get("order_currency"))
                + trimToEmpty(reqInfo.get("order_amount")) + trimToEmpty(garnodex.getSecureCode());
        return new EncryptUtil().getSHA256Encrypt(text);
    }

    /**
     * The request as a form body: key=value pairs joined by '&', each part URL-encoded in UTF-8.
     */
    public static String getPostString(Map<String, String> reqInfo) {
        StringBuilder post = new StringBuilder();
        try {
            // The pairs follow the map's iteration order. URLEncoder turns spaces into '+', and a
            // null value is sent as an empty string.
            for (Map.Entry<String, String> entry : reqInfo.entrySet()) {
                if (post.length() > 0) {
                    post.append('&');
                }
                post.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(trimToEmpty(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
        return post.toString();
    }
}
