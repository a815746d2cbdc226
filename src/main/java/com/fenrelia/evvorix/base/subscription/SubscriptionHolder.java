package com.fenrelia.evvorix.base.subscription;

import com.fenrelia.evvorix.base2.BaseActivityHolder;
import com.fenrelia.evvorix.util.UiUtil;

import rx.Subscription;

public class SubscriptionHolder extends BaseActivityHolder {

    private Subscription subscription;

    /**
     * Always dismisses the custom loading dialog, even when there is no subscription to release.
     */
    public void releaseSubscription() {
        UiUtil.dismissCustomLoading();

        // Unsubscribes only when the subscription is non-null and isUnsubscribed() reports true.
        if (subscription != null && subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
