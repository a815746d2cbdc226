/*
 * Fetches SLB info and keeps it fresh on a timer. getSlbInfo posts the first fetch, and every
 * success stores the data, notifies the view and schedules the next fetch an hour later. Errors
 * other than OnErrorFailedException retry after half an hour, and a ResultException also reports
 * its return code. Each fetch first unsubscribes the previous request. Handlers are created on the
 * calling thread, which therefore needs a Looper.
 */
package com.fenrelia.evvorix.presenter;

import android.os.Handler;
import android.util.Log;

import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.content.ApiClient;

import rx.exceptions.OnErrorFailedException;

import swl.com.requestframe.subscriber.ResponseSubscriber;
import swl.com.requestframe.cyhd.slb.GetSlbInfoBean;
import swl.com.requestframe.cyhd.slb.GetSlbInfoBeanResult;
import swl.com.requestframe.cyhd.slb.IGetSlbInfoView;
import swl.com.requestframe.entity.ResultException;

public class SlbInfoPresenter {
    private IGetSlbInfoView view;
    private ResponseSubscriber subscriber;
    /**
     * 60 * 60 * 1000 = 3600000 ms, which is one hour. Error retries use 1800000 ms.
     */
    private long refreshIntervalMs = 60 * 60 * 1000;

    public SlbInfoPresenter(IGetSlbInfoView view) {
        this.view = view;
    }

    private void fetchSlbInfo(final GetSlbInfoBean bean) {
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        subscriber = new ResponseSubscriber<GetSlbInfoBeanResult>() {

            @Override
            public void onError(Throwable e) {
                Log.d("GetSlbInfoPresenter", "GetSlbInfoPresenter失败" + e.getMessage());
                super.onError(e);
                try {
                    // OnErrorFailedException is only printed and stops the refresh loop. Every
                    // other error schedules another attempt.
                    if (e instanceof OnErrorFailedException) {
                        e.printStackTrace();
                    } else {
                        getSlbInfoDelayed(bean, refreshIntervalMs / 2);
                    }
                    // A ResultException gets both the retry above and an error callback with its
                    // return code.
                    if (e instanceof ResultException) {
                        ResultException resultException = (ResultException) e;
                        e.printStackTrace();
                        view.getSlbInfoError(resultException.getReturnCode());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            public void onNext(GetSlbInfoBeanResult result) {
                Log.d("GetSlbInfoPresenter", "GetSlbInfoPresenter成功" + result.toString());
                // Success publishes the data to MainActivity.slbInfo for other screens, then
                // schedules the next refresh an hour later.
                MainActivity.slbInfo = result.getData();
                view.getSlbInfoSuccess(result);
                getSlbInfoDelayed(bean, refreshIntervalMs);
            }
        };

        // The request starts when the subscriber is attached.
        ApiClient.instance.getApi().getCyhdApi().getSlbInfo(bean).subscribe(subscriber);
    }

    public void getSlbInfo(final GetSlbInfoBean bean) {
        Log.e("GetSlbInfoPresenter", "getSlbInfo");
        // A delay of 0 still runs the fetch later, on a following pass of the calling thread's
        // message loop, not inside this call.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                fetchSlbInfo(bean);
            }
        }, 0);
    }

    /**
     * Same scheduling as getSlbInfo with a chosen delay. The success and error paths use it to
     * keep the refresh cycle going.
     */
    public void getSlbInfoDelayed(final GetSlbInfoBean bean, long delayTime) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                fetchSlbInfo(bean);
            }
        }, delayTime);
    }
}
