package swl.com.requestframe.subscriber;

import rx.Subscriber;

import swl.com.requestframe.util.DebugLog;

/**
 * Subscriber for a request: subclasses override what they handle; an unhandled error is logged.
 */
public abstract class ResponseSubscriber<T> extends Subscriber<T> {

    /**
     * Empty, so a subclass overrides only the events it needs.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf keeps a null throwable from throwing here. A subclass that must react to
        // errors overrides onError.
        DebugLog.error("ResponseSubscriber", String.valueOf(e));
    }

    @Override
    public void onNext(T t) {
    }
}
