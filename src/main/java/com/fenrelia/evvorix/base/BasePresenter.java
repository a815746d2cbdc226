/*
 * Presenters expose one CompositeSubscription. Unsubscriber.unsubscribe logs, then clears it,
 * which ends every held subscription while leaving the composite usable for later adds.
 */
package com.fenrelia.evvorix.base;

import android.util.Log;

import rx.subscriptions.CompositeSubscription;

/**
 * Description: Base contract for a presenter holding subscriptions.
 */
public interface BasePresenter {

    CompositeSubscription getSubscriptions();

    final class Unsubscriber {

        public static void unsubscribe(BasePresenter presenter) {
            Log.d("BasePresenter", "unsubscribe");
            presenter.getSubscriptions().clear();
        }
    }
}
