// Stand-in for Twitter Kit's Callback, written from this app's calls; not the library's code.
package com.twitter.sdk.android.core;

/** Receives the outcome of a Twitter request. */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
