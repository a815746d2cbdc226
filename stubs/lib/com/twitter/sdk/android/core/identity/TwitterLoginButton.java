// Stand-in for Twitter Kit's TwitterLoginButton, written from this app's calls; not the library's code.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * A button that signs in with Twitter. Twitter's sign-in screen is not available here: a click
 * reports the session a run or test handed over in {@link #account} (what Twitter would answer),
 * or a failure when there is none; a click listener set on the button is called after that.
 */
public class TwitterLoginButton extends Button {
    /** The Twitter account that the next sign-ins answer with; null: sign-in fails. */
    public static volatile TwitterSession account;

    private Callback<TwitterSession> callback;
    private View.OnClickListener onClickListener;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TwitterSession session = account;
                if (callback != null && session != null) {
                    Result<TwitterSession> result = new Result<>();
                    result.data = session;
                    callback.success(result);
                } else if (callback != null) {
                    callback.failure(new TwitterException("Twitter sign-in is not available here"));
                }
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    /** Takes the result of the sign-in screen; none is started here, so there is nothing to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
