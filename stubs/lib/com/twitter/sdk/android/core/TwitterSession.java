// Stand-in for Twitter Kit's TwitterSession, written from this app's calls; not the library's code.
package com.twitter.sdk.android.core;

/** A signed-in Twitter user. */
public class TwitterSession {
    private TwitterAuthToken authToken;
    /** The account's name, which the stand-in's verifyCredentials answers with. */
    final String userName;

    /**
     * Twitter Kit's constructor takes an auth token, a user id and a name, not a secret and a
     * name.
     */
    public TwitterSession(String secret, String userName) {
        authToken = new TwitterAuthToken();
        authToken.secret = secret;
        this.userName = userName;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
