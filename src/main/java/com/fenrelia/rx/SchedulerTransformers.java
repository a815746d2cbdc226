/*
 * Reusable RxJava transformers that subscribe an Observable on a background scheduler and deliver
 * its results on the Android main thread. Each call returns a new Transformer to apply with
 * compose.
 */
package com.fenrelia.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 定义一些常见的变换
 */

public class SchedulerTransformers {

    public static <T> Observable.Transformer<T, T> computationToMainThread() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn sets the thread where upstream work runs, here the computation pool.
                // observeOn moves delivery to the main thread, so subscribers can touch views.
                return observable.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable.Transformer<T,T> ioToMainThread(){
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Uses the io pool for upstream work and still delivers on the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
