// Stand-in for Twitter Kit's TwitterAuthToken, written from this app's calls; not the library's code.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public String secret;
}
