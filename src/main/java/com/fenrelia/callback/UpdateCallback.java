package com.fenrelia.callback;

/**
 * Told how the update check at start goes; onUpdateAvailable only when a newer version is offered.
 */
public interface UpdateCallback<T> {
    void onCheckStart();

    void onUpdateAvailable(T update);

    void onCheckError(Throwable exception);

    /**
     * Called last in every case: after an update, or after an error.
     */
    void onCheckFinish();
}
