// Stand-in for Twitter Kit's TwitterSession, written from this app's calls; not the library's code.
package com.twitter.sdk.android.core;

/** A signed-in Twitter user. */
public class TwitterSession {
    private TwitterAuthToken authToken;

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
