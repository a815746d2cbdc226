// Stand-in for the Umeng push SDK's UmengMessageHandler, written from this app's calls; not the
// library's code: the app's hook for each arriving push. No notification is shown.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
