// Stand-in for Twitter Kit's TwitterException, written from this app's calls; not the library's code.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
