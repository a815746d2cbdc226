/*
 * Map step for the child-column request that unwraps a ColumnContentsBean to the child list in its
 * data; an exception thrown here reaches the subscriber's onError.
 */
package com.fenrelia.evvorix.base.presenter.column;

import java.util.List;

import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;

final class ColumnToListFunc<T, R> implements Func1<ColumnContentsBean, List<ChildColumn>> {

    public static final ColumnToListFunc INSTANCE = new ColumnToListFunc<>();

    ColumnToListFunc() {
    }

    @Override
    public final List<ChildColumn> call(ColumnContentsBean it) {
        return it.getData().getChildColumnList();
    }
}
