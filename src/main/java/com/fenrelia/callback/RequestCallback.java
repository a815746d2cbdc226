package com.fenrelia.callback;

/**
 * Told how an on-demand request goes.
 */
public interface RequestCallback<T> {
    void onStart();

    void onSuccess(T result);

    /**
     * For update checks, "no newer version" arrives here as DataParseException.
     */
    void onError(Throwable ex);
}
