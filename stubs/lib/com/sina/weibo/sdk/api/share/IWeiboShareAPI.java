// Stand-in for the old Sina Weibo share API's IWeiboShareAPI, written from this app's calls; not
// the library's code. Sharing goes through the Weibo app, which is not installed here: both calls
// answer false and nothing is sent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {
    /** Registers the app with the Weibo app; false: it is not installed. */
    boolean registerApp();

    /** Hands the request to the Weibo app; false: it is not installed, so nothing is sent. */
    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
