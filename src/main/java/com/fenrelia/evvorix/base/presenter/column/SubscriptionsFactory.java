/*
 * Stateless zero-argument factory shared as INSTANCE. The subscriptions Lazy calls it once for the
 * presenter's composite, and any further invoke returns a new one.
 */
package com.fenrelia.evvorix.base.presenter.column;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rx.subscriptions.CompositeSubscription;

final class SubscriptionsFactory extends Lambda implements Function0 {

    public static final SubscriptionsFactory INSTANCE = new SubscriptionsFactory();

    SubscriptionsFactory() {
        super(0);
    }

    @Override
    public final CompositeSubscription invoke() {
        return new CompositeSubscription();
    }
}
