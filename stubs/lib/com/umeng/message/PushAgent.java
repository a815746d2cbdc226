// Stand-in for the Umeng push SDK's PushAgent, written from this app's calls; not the library's
// code. The push service itself can't be had here: nothing registers with it or arrives from it.
// A run or test delivers a push with deliver(), which hands it to the app's message handler as
// the service would.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent for the application the context belongs to. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /** Not the library's: hands a push to the message handler as if the service had sent it. */
    public void deliver(UMessage msg) {
        messageHandler.dealWithNotificationMessage(context, msg);
    }
}
