// Stand-in for the old Sina Weibo share API's SendMultiMessageToWeiboRequest, written from this
// app's calls; not the library's code.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
