package com.fenrelia.evvorix.base.presenter.column;

import a.c.b.g;

import rx.subscriptions.CompositeSubscription;

/**
 * Shared stateless factory; each invoke returns a new composite, which the lazy delegate calls
 * once.
 */
final class SubscriptionsFactory extends g implements a.c.a.a_2 {

    public static final SubscriptionsFactory INSTANCE = new SubscriptionsFactory();

    SubscriptionsFactory() {
        super(0);
    }

    @Override
    public final CompositeSubscription invoke() {
        return new CompositeSubscription();
    }
}
