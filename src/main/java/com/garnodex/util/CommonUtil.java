package com.garnodex.util;

import com.garnodex.GarnoDex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class CommonUtil {

    /** The order fields signed, in this order, followed by the secure code. */
    private static final String[] SIGNED_FIELDS = {"account", "terminal", "backUrl", "order_number",
            "order_currency", "order_amount", "billing_firstName", "billing_lastName", "billing_email"};

    public static String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * The request's signValue: SHA-256 of the signed fields' values (a missing one counts as "")
     * and the secure code, which is kept out of the request itself. Every sign type signs the same
     * fields.
     */
    public static String getSignValue(Map<String, String> reqInfo, GarnoDex.OceanSignType signType) {
        StringBuilder text = new StringBuilder();
        for (String field : SIGNED_FIELDS) {
            text.append(trimToEmpty(reqInfo.get(field)));
        }
        text.append(trimToEmpty(GarnoDex.getInstance().getSecureCode()));
        return new EncryptUtil().getSHA256Encrypt(text.toString());
    }

    /**
     * The request as a form body: key=value pairs joined by '&', each part URL-encoded in UTF-8.
     */
    public static String getPostString(Map<String, String> reqInfo) {
        StringBuilder post = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : reqInfo.entrySet()) {
                if (post.length() > 0) {
                    post.append('&');
                }
                post.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(trimToEmpty(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return post.toString();
    }
}
