/*
 * flatMap step that turns a child-column list into an Observable emitting each element in list
 * order, then completing; an empty list completes with no items.
 */
package com.fenrelia.evvorix.base.presenter.column;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;

final class ListToObservableFunc<T, R> implements Func1<List<ChildColumn>, Observable<ChildColumn>> {

    public static final ListToObservableFunc INSTANCE = new ListToObservableFunc();

    ListToObservableFunc() {
    }

    @Override
    public final Observable<ChildColumn> call(List<ChildColumn> it) {
        return Observable.from(it);
    }
}
