package com.fenrelia.evvorix.sms;

import com.fenrelia.evvorix.content.ApiClient;

import rx.Subscription;
import rx.functions.Action1;

import swl.com.requestframe.memberSystem.response.BaseResponse;

/**
 * Phone verification codes. sendSmsCode asks the server (/api/MMS/sendCode) to send a code to a
 * number. Results reach the callback as (event, result, data): event 2 = code sent, 3 = code
 * checked; result -1 = done, 0 = failed, with the error as data. verifySmsCode asks the server
 * (/api/MMS/checkCode) whether a code is the one it sent to the number.
 */
public class ConfigInitializer {
    public static final int EVENT_GET_CODE = 2;
    public static final int EVENT_SUBMIT_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    public interface PresenterCallback {
        void onSmsResult(int event, int result, Object data);
    }

    private PresenterCallback callback;
    /**
     * Only the latest request is held. release unsubscribes that one.
     */
    private Subscription request;

    /** Starts a session: nothing to set up, the server keeps the codes it sent. */
    public void init() {
    }

    public void registerCallback(PresenterCallback callback) {
        this.callback = callback;
    }

    public void sendSmsCode(String areaCode, String phone) {
        // ApiClient takes the phone number before the area code, the reverse of this method's
        // parameters.
        request = ApiClient.getInstance().sendCode(phone, areaCode).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse response) {
                // For the send event the data is the server's response.
                report(EVENT_GET_CODE, RESULT_COMPLETE, response);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                report(EVENT_GET_CODE, RESULT_ERROR, e);
            }
        });
    }

    public void verifySmsCode(String areaCode, String phone, final String code) {
        request = ApiClient.getInstance().checkCode(phone, areaCode, code).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse response) {
                // For the check event the data is the code that was checked, not the response.
                report(EVENT_SUBMIT_CODE, RESULT_COMPLETE, code);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                report(EVENT_SUBMIT_CODE, RESULT_ERROR, e);
            }
        });
    }

    public void release() {
        // Cleared first, so a result that comes after release reaches no one.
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
