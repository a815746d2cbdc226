// Stand-in for Twitter Kit's TwitterCore, written from this app's calls; not the library's code.
// Twitter is a sign-in service that is not reachable here: requests answer from the session.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    /**
     * Twitter Kit's getInstance throws until Twitter is initialized; this one works without it.
     */
    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public TwitterApiClient getApiClient(TwitterSession session) {
        return new TwitterApiClient(session);
    }
}
