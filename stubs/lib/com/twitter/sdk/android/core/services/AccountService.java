// Stand-in for Twitter Kit's AccountService, written from this app's calls; not the library's code.
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

/**
 * The Twitter API is not reachable here: a request answers, on the main thread, with the user of
 * the session it was made for, or a failure when that session has no name.
 */
public class AccountService {
    private final String userName;

    public AccountService(String userName) {
        this.userName = userName;
    }

    /** A request that can be sent once. */
    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }

    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return new Call<User>() {
            @Override
            public void enqueue(final Callback<User> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (userName == null) {
                            callback.failure(new TwitterException("Twitter is not available here"));
                            return;
                        }
                        Result<User> result = new Result<>();
                        result.data = new User();
                        result.data.name = userName;
                        callback.success(result);
                    }
                });
            }
        };
    }
}
