/*
 * Shared onError handler that discards the Throwable, so subscribing with it raises no
 * unhandled-error exception.
 */
package com.fenrelia.evvorix.base.presenter.column;

import rx.functions.Action1;

final class ErrorNoopAction<T> implements Action1<Throwable> {

    public static final ErrorNoopAction INSTANCE = new ErrorNoopAction();

    ErrorNoopAction() {
    }

    @Override
    public final void call(Throwable it) {
    }
}
