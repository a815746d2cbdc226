/*
 * Supplies a Transformer for compose() that subscribes upstream on RxJava's computation scheduler
 * and delivers results on the Android main thread.
 */
package com.fenrelia.evvorix.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava的线程调度类
 */
public class SchedulerUtils {
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
