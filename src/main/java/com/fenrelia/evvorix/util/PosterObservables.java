/*
 * Wraps two checks as RxJava 1 Observables so that their outcome arrives through onNext or
 * onError. Each one emits at most one item and then completes, or ends in onError, and the check
 * runs again for each subscriber.
 */
package com.fenrelia.evvorix.util;

import android.text.TextUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

import swl.com.requestframe.entity.ShelvePoster;

public class PosterObservables {
    public static Observable<String> stringObservable(final String str) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // A null or empty str ends in onError with no item.
                if(TextUtils.isEmpty(str)) {
                    subscriber.onError(new Exception("头像不存在"));
                    return;
                }
                subscriber.onNext(str);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits the first poster whose file type equals type, then stops. A null or empty list, or no
     * match, ends in onError. type must not be null, since it is the receiver of equals.
     */
    public static Observable<ShelvePoster> findPosterByType(final List<ShelvePoster> posters, final String type) {
        return Observable.create(new Observable.OnSubscribe<ShelvePoster>() {
            @Override
            public void call(Subscriber<? super ShelvePoster> subscriber) {
                if(posters == null || posters.size() == 0) {
                    subscriber.onError(new Exception("图片不存在"));
                    return;
                }
                for (ShelvePoster poster : posters) {
                    if (type.equals(poster.getFileType())) {
                        subscriber.onNext(poster);
                        subscriber.onCompleted();
                        return;
                    }
                }
                subscriber.onError(new Exception("图片不存在"));
            }
        });
    }
}
