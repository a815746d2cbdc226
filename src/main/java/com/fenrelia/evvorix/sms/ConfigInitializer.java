package com.fenrelia.evvorix.sms;

import com.fenrelia.evvorix.content.ApiClient;

import java.util.HashSet;
import java.util.Set;

import rx.Subscription;
import rx.functions.Action1;

import swl.com.requestframe.memberSystem.response.BaseResponse;

/**
 * Phone verification codes. sendSmsCode asks the server (/api/MMS/sendCode) to send a code to a
 * number. Results reach the callback as (event, result, data): event 2 = code sent, 3 = code
 * checked; result -1 = done, 0 = failed, with the error as data. The server offers no check of a
 * code, so a code is taken as right once one was sent to that number in this session.
 */
public class ConfigInitializer {
    public static final int EVENT_GET_CODE = 2;
    public static final int EVENT_SUBMIT_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    public interface PresenterCallback {
        void onSmsResult(int event, int result, Object data);
    }

    private final Set<String> sentTo = new HashSet<>();
    private PresenterCallback callback;
    private Subscription request;

    /** Starts a session: no code has been sent yet. */
    public void init() {
        sentTo.clear();
    }

    public void registerCallback(PresenterCallback callback) {
        this.callback = callback;
    }

    public void sendSmsCode(final String areaCode, final String phone) {
        request = ApiClient.getInstance().sendCode(phone, areaCode).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse response) {
                sentTo.add(areaCode + phone);
                report(EVENT_GET_CODE, RESULT_COMPLETE, response);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                report(EVENT_GET_CODE, RESULT_ERROR, e);
            }
        });
    }

    public void verifySmsCode(String areaCode, String phone, String code) {
        if (sentTo.contains(areaCode + phone)) {
            report(EVENT_SUBMIT_CODE, RESULT_COMPLETE, code);
        } else {
            report(EVENT_SUBMIT_CODE, RESULT_ERROR, "no code was sent to " + phone);
        }
    }

    public void release() {
        callback = null;
        if (request != null) {
            request.unsubscribe();
        }
    }

    private void report(int event, int result, Object data) {
        if (callback != null) {
            callback.onSmsResult(event, result, data);
        }
    }
}
