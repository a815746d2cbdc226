/*
 * Keeps a logged-in user's session alive by sending a heartbeat request on a repeating timer.
 * startHeartBeat waits one full interval before the first send. Each success stores the returned
 * user token in MainActivity.userToken and in the bean, then schedules the next beat. Most
 * failures retry after half an interval, and the view is told when the failure carries a return
 * code or is an OnErrorFailedException. Scheduling uses new Handler(), so the calling thread needs
 * a Looper.
 */
package com.fenrelia.evvorix.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.content.ApiClient;

import rx.exceptions.OnErrorFailedException;

import swl.com.requestframe.subscriber.ResponseSubscriber;
import swl.com.requestframe.cyhd.RequestFrameApp;
import swl.com.requestframe.cyhd.MacAddressUtil;
import swl.com.requestframe.cyhd.CyhdStatus;
import swl.com.requestframe.cyhd.heartBeat.HeartBeatBean;
import swl.com.requestframe.entity.HeartbeatBean;
import swl.com.requestframe.cyhd.heartBeat.IHeartBeatView;
import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.util.DebugLog;

public class HeartBeatPresenter {
    private IHeartBeatView view;
    private ResponseSubscriber subscriber;
    private String tag = "HeartBeatPresenter";
    /**
     * 15 * 60 * 1000 = 900000 ms, which is 15 minutes between beats. Retries use half of this,
     * 450000 ms.
     */
    private long heartBeatDuration = 15 * 60 * 1000;

    public HeartBeatPresenter(IHeartBeatView view) {
        this.view = view;
    }

    public void startHeartBeat(final String useId, final String useToken) {
        // Without both an id and a token nothing is scheduled and the loop never starts.
        if (!TextUtils.isEmpty(useId) && !TextUtils.isEmpty(useToken)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The bean also carries the device's MAC address and the app's package name.
                    sendHeartBeat(new HeartBeatBean(useId, useToken, MacAddressUtil.resolveMacAddress(), RequestFrameApp.getContext().getPackageName()));
                }
            }, heartBeatDuration);
        } else {
            DebugLog.debug(tag, "this user is not login...");
        }
    }

    public void sendHeartBeat(final HeartBeatBean bean) {
        // Cancels any earlier request, so only the latest beat's callbacks run.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        if (CyhdStatus.heartBeatAbnormal) {
            DebugLog.debug(tag, "heartBeat异常,停止请求");
        }

        subscriber = new ResponseSubscriber<HeartbeatBean>() {

            @Override
            public void onError(Throwable e) {
                DebugLog.debug(tag, tag + "失败" + e.getMessage());
                super.onError(e);
                try {
                    // An OnErrorFailedException ends the loop with code "400". Any other error
                    // schedules a retry in 450000 ms. A ResultException both retries and reports
                    // its return code to the view.
                    if (e instanceof OnErrorFailedException) {
                        e.printStackTrace();
                        view.onFailHeartBeat("400");
                    } else {
                        sendHeartBeatDelayed(bean, heartBeatDuration / 2);
                    }
                    if (e instanceof ResultException) {
                        ResultException resultException = (ResultException) e;
                        e.printStackTrace();
                        view.onFailHeartBeat(resultException.getReturnCode());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            public void onNext(HeartbeatBean result) {
                // Each beat returns a fresh token, which replaces the shared
                // MainActivity.userToken and the next beat's token before it is scheduled.
                MainActivity.userToken = result.getData().getUserToken();
                bean.setUserToken(MainActivity.userToken);
                sendHeartBeatDelayed(bean, heartBeatDuration);
            }
        };
        // The request starts as soon as the subscriber is attached.
        ApiClient.instance.getApi().getCyhdApi().heartBeat(bean).subscribe(subscriber);
    }

    /**
     * Posts to a Handler on the calling thread, so the next sendHeartBeat also runs there.
     */
    public void sendHeartBeatDelayed(final HeartBeatBean bean, long delayTime) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sendHeartBeat(bean);
            }
        }, delayTime);
    }
}
