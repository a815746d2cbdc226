/*
 * Rx mapping function that records a status code from an incoming throwable, then hands the value
 * to the subclass's transform.
 */
package swl.com.requestframe.func;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Func1;

public abstract class StatusCodeFunc<T, R> implements Func1<T, R> {
    private int statusCode = 200;

    @Override
    public R call(T t) {
        // T must be a Throwable or null, or the cast throws. An HttpException stores its code;
        // anything else, including null, stores -1.
        updateStatusCode((Throwable) t);
        
        return transform(t);
    }

    public abstract R transform(T t);

    private void updateStatusCode(Throwable t) {
        if (null != t && t instanceof HttpException) {
            statusCode = ((HttpException) t).code();
        }
        else {
            // -1 when the throwable is not an HTTP error
            statusCode = -1;
        }
    }
}
