// Stand-in for the Umeng push SDK's UMessage, written from this app's calls; not the library's
// code: one push as it arrives, its id, title, text and the sender's extra key-value fields.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();
}
