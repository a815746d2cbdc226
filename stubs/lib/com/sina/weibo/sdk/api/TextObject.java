// Stand-in for the old Sina Weibo share API's TextObject, written from this app's calls (which use
// the obfuscated field name g for its text); not the library's code.
package com.sina.weibo.sdk.api;

public class TextObject {
    /** The text to share. */
    public String g;
}
