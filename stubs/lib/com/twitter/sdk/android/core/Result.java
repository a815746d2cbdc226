// Stand-in for Twitter Kit's Result, written from this app's calls; not the library's code.
package com.twitter.sdk.android.core;

public class Result<T> {
    public T data;
}
