// Stand-in for the old Sina Weibo share API's multi-part message, under the obfuscated name a_2
// that this app's calls use (fields a: text, b: image); written from those calls, not the
// library's code.
package com.sina.weibo.sdk.api;

public class a_2 {
    public TextObject a;
    public ImageObject b;
}
