// Stand-in for the old Sina Weibo share API's share interface, under the obfuscated name f that
// this app's calls use (a(): register the app, a(Activity, h): send a request); written from those
// calls, not the library's code. Sharing goes through the Weibo app, which is not installed here:
// both answer false and nothing is sent.
package com.sina.weibo.sdk.api.a;

import android.app.Activity;

public class f {
    /** Registers the app with the Weibo app; false: it is not installed. */
    public boolean a() {
        return false;
    }

    /** Hands the request to the Weibo app; false: it is not installed, so nothing is sent. */
    public boolean a(Activity activity, h request) {
        return false;
    }
}
