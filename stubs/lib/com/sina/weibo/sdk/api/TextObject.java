// Stand-in for the old Sina Weibo share API's TextObject, written from this app's calls; not the
// library's code.
package com.sina.weibo.sdk.api;

public class TextObject {
    /** The text to share. */
    public String text;
}
