// Stand-in for the old Sina Weibo share API's factory, under the obfuscated name l that this app's
// calls use (a(Context, String) creates the share API for an app key); written from those calls,
// not the library's code.
package com.sina.weibo.sdk.api.a;

import android.content.Context;

public class l {
    public static f a(Context context, String appKey) {
        return new f();
    }
}
