// Stand-in for the old Sina Weibo share API's send-message request, under the obfuscated name h
// that this app's calls use (fields a: transaction id, b: message); written from those calls, not
// the library's code.
package com.sina.weibo.sdk.api.a;

import com.sina.weibo.sdk.api.a_2;

public class h {
    public String a;
    public a_2 b;
}
