/*
 * Fetches a live play address for a channel and index, decrypts the response, and returns it to
 * the view. Starting a new request cancels the previous subscriber. A successful response has its
 * data decrypted with CyCrypto, then parsed from JSON into GetLivePlayUrlV2Result and passed on
 * with the index. Missing data is reported as a success with null, and only request errors reach
 * requestPlayUrlV2Error.
 */
package com.fenrelia.evvorix.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.fenrelia.evvorix.content.ApiClient;

import swl.com.requestframe.subscriber.ResponseSubscriber;
import swl.com.requestframe.cyhd.CyCrypto;
import swl.com.requestframe.cyhd.live.GetLivePlayUrlV2Result;
import swl.com.requestframe.cyhd.live.IGetLivePlayUrlV2View;
import swl.com.requestframe.cyhd.live.SlbDesResult;
import swl.com.requestframe.util.DebugLog;

public class LivePlayUrlPresenter {
    private IGetLivePlayUrlV2View view;
    private ResponseSubscriber subscriber;
    private String tag = "GetLivePlayUrlV2Presenter";

    public LivePlayUrlPresenter(IGetLivePlayUrlV2View view) {
        this.view = view;
    }

    public void loadPlayUrl(String tsno, final String index) {
        // Unsubscribing the old subscriber means only the newest channel or index request reaches
        // the view.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        subscriber = new ResponseSubscriber<SlbDesResult>() {

            @Override
            public void onError(Throwable e) {
                Log.d(tag, tag + "失败" + e.getMessage());
                super.onError(e);
                view.requestPlayUrlV2Error(e);
            }

            public void onNext(SlbDesResult result) {
                super.onNext(result);
                DebugLog.debug(tag, "请求lslb成功" + result);
                // A null result, or one with empty data, still counts as success, with null in
                // place of the parsed result.
                if (result != null && !TextUtils.isEmpty(result.getData())) {
                    String data = CyCrypto.decrypt(result, CyCrypto.KEY);
                    DebugLog.debug(tag, "解密并去乱码后的数据 = " + data);
                    if (!TextUtils.isEmpty(data)) {
                        // Gson maps the decrypted JSON text onto the result type. The index is
                        // passed back so the view can match the reply to its request.
                        GetLivePlayUrlV2Result getLivePlayUrlV2Result = new Gson().fromJson(data, GetLivePlayUrlV2Result.class);
                        view.requestPlayUrlV2Success(getLivePlayUrlV2Result, index);
                    } else {
                        view.requestPlayUrlV2Success(null, index);
                    }
                } else {
                    view.requestPlayUrlV2Success(null, index);
                }
            }
        };

        ApiClient.instance.getApi().getCyhdApi().getLivePlayUrlV2(tsno, index).subscribe(subscriber);
    }
}
