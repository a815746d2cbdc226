package com.fenrelia.evvorix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import rx.Observable;
import rx.observers.TestSubscriber;

/** Test helper: runs the main looper until an Observable that delivers on it has finished. */
public final class Await {
    private Await() {}

    /**
     * Returns the first onNext value. An Observable that completes without emitting makes get(0)
     * throw IndexOutOfBoundsException.
     */
    public static <T> T first(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // An error also ends the wait, so a failing request fails at once instead of running into
        // the timeout.
        until(() -> subscriber.getCompletions() > 0 || !subscriber.getOnErrorEvents().isEmpty());
        if (!subscriber.getOnErrorEvents().isEmpty()) {
            Throwable e = subscriber.getOnErrorEvents().get(0);
            // Unchecked exceptions are rethrown unchanged, so tests see the original type. Checked
            // ones are wrapped.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return subscriber.getOnNextEvents().get(0);
    }

    /**
     * Runs the main looper, 10 ms of virtual time a step (real time passes for background work),
     * until done holds.
     */
    public static void until(java.util.function.BooleanSupplier done) {
        // Wall-clock limit of 20 s. Background threads run in real time, which advancing virtual
        // time cannot hurry.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                // The real sleep gives background threads time to post their results to the main
                // looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
