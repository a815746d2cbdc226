// Stand-in for the old Sina Weibo share API's WeiboMultiMessage, written from this app's calls;
// not the library's code: a share message of a text and an image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
