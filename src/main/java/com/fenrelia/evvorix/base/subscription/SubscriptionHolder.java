package com.fenrelia.evvorix.base.subscription;

import com.fenrelia.evvorix.base.BaseActivityHolder;
import com.fenrelia.evvorix.util.UiUtil;

import rx.Subscription;

public class SubscriptionHolder extends BaseActivityHolder {

    private Subscription subscription;

    /** The request that releaseSubscription ends. */
    public void holdSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * Always dismisses the custom loading dialog, even when there is no subscription to release.
     */
    public void releaseSubscription() {
        UiUtil.dismissCustomLoading();

        // Unsubscribes only a subscription that is still running.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
