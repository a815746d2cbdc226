// Stand-in for Twitter Kit's User model, written from this app's calls; not the library's code.
package com.twitter.sdk.android.core.models;

public class User {
    public String name;
}
