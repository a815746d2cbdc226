/*
 * Shared onNext handler that ignores each ChildColumn, for streams where only completion and error
 * matter.
 */
package com.fenrelia.evvorix.base.presenter.column;

import rx.functions.Action1;

import swl.com.requestframe.entity.ChildColumn;

final class ColumnNoopAction<T> implements Action1<ChildColumn> {
    public static final ColumnNoopAction INSTANCE = new ColumnNoopAction();

    ColumnNoopAction() {
    }

    @Override
    public final void call(ChildColumn it) {
    }
}
