/*
 * Builds a column screen's tab titles and fragments from server column data and reports progress
 * through a ColumnView. loadColumns fetches the root column only while RootColumnId.mainId is -1,
 * and moves on to loadChildColumns once that fetch completes. loadChildColumns requests the
 * contents of mainId and flattens its child list into single items. Each item yields a title plus,
 * by its sequence number, either a fragment or a showItem call. The lists are owned here and
 * handed out live, and every request is tracked in a lazily created CompositeSubscription that
 * onDestroy clears.
 */
package com.fenrelia.evvorix.base.presenter.column;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.fenrelia.evvorix.base.contract.column.ColumnContract;
import com.fenrelia.evvorix.base.scheduler.SchedulerProvider;
import com.fenrelia.evvorix.bean.RootColumnId;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.fragment.HomeItemFragment;
import com.fenrelia.evvorix.fragment.RecommendFragment;
import com.fenrelia.evvorix.fragment.RxArgFragment;
import com.fenrelia.evvorix.fragment.SubjectFragment;
import com.fenrelia.evvorix.fragment.VipItemFragment;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import swl.com.requestframe.entity.ChildColumn;

/**
 * Description: Concrete implementation of a view presenter.
 */
public final class ColumnListPresenter implements ColumnContract.ColumnPresenter {

    private final ColumnContract.ColumnView view;
    private final SchedulerProvider schedulerProvider;

    private final Lazy context$delegate;
    private final Lazy subscriptions$delegate;
    /**
     * Both lists are cleared when each child load starts and refilled item by item, so holders of
     * them see the current contents.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    /**
     * Same list as getTitles; both return the field itself, not a copy.
     */
    public final ArrayList<String> getTitleList() {
        return titles;
    }

    public final ArrayList<Fragment> getFragmentList() {
        return fragments;
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    /**
     * The composite is created by SubscriptionsFactory on the first call, and that same instance
     * is returned afterwards.
     */
    @Override
    public CompositeSubscription getSubscriptions() {
        Lazy lazy = this.subscriptions$delegate;
        return (CompositeSubscription) lazy.getValue();
    }

    public void onStart2() {
    }

    /**
     * The lists are created before view.setPresenter, so the view may read them there. The lazy
     * delegates are assigned only after it, so the view must not call getSubscriptions or a load
     * method from inside setPresenter.
     */
    public ColumnListPresenter(ColumnContract.ColumnView view, SchedulerProvider mSchedulerProvider) {
        this.view = view;
        this.schedulerProvider = mSchedulerProvider;
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        view.setPresenter(this);
        context$delegate = LazyKt.lazy((Function0) (new ContextProvider()));
        subscriptions$delegate = LazyKt.lazy((Function0) SubscriptionsFactory.INSTANCE);
    }

    /**
     * Any mainId other than -1 is taken as a usable root id and goes straight to loadChildColumns
     * without requesting the root.
     */
    public void loadColumns() {
        // No root column id yet: fetch the root column first, then load its children
        if (-1 == RootColumnId.mainId) {
            Observable<ChildColumn> rootColumn = ApiClient.Companion.getInstance().getRootColumn();
            // The root request only drives view callbacks. ColumnNoopAction drops its items, and
            // ErrorNoopAction stops an error from being rethrown as unhandled after doOnError has
            // called showError.
            getSubscriptions().add(rootColumn == null ? null : rootColumn.
                    doOnSubscribe(new Action0() {
                        @Override
                        public final void call() {
                            view.showLoading();
                        }
                    }).doOnError(new Action1<Throwable>() {
                        @Override
                        public final void call(Throwable it) {
                            view.showError();
                        }
                    }).doOnCompleted(new Action0() {
                        @Override
                        public final void call() {
                            // Runs only after the root stream completes normally, so a failed root
                            // fetch never leads to a child request.
                            loadChildColumns();
                        }
                    }).subscribe(ColumnNoopAction.INSTANCE, ErrorNoopAction.INSTANCE));
        } else {
            loadChildColumns();
        }
    }

    public final void loadChildColumns() {
        // The request is subscribed on the computation scheduler and observed on the UI scheduler,
        // so map, flatMap and the callbacks below run on the UI thread. flatMap then emits each
        // child column separately.
        getSubscriptions().add(
                ApiClient.Companion.getInstance().getColumnContents(RootColumnId.mainId).subscribeOn(this.schedulerProvider.getComputationScheduler()).
                        observeOn(this.schedulerProvider.getUiScheduler()).
                        map(ColumnToListFunc.INSTANCE)
                        .flatMap(ListToObservableFunc.INSTANCE).subscribe(new Subscriber<ChildColumn>() {
                    // onStart runs as soon as subscribe is called, before any item, so a repeated
                    // load resets both lists instead of appending to them.
                    @Override
                    public void onStart() {
                        view.showLoading();
                        getTitleList().clear();
                        getFragmentList().clear();
                    }

                    @Override
                    public void onCompleted() {
                        view.showComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    // Every child adds a title, but sequence 9 adds no fragment, so the lists can
                    // differ in length. For example, sequences 1, 9 and 3 give three titles and
                    // two fragments: RecommendFragment, then HomeItemFragment.
                    @Override
                    public void onNext(ChildColumn it) {
                        getTitleList().add(it.getName());
                        Fragment fragment;
                        // Sequence picks the fragment class passed to RxArgFragment along with the
                        // child's id and trySee: 1 recommend, 8 subject, 2 VIP, and any other
                        // value the home item class.
                        if (it.getSequence() == 1) {
                            fragment = RxArgFragment.newInstanceWithArgs(it.getId(), it.getTrySee(), RecommendFragment.class);
                            getFragmentList().add(fragment);
                        } else if (it.getSequence() == 8) {
                            fragment = RxArgFragment.newInstanceWithArgs(it.getId(), it.getTrySee(), SubjectFragment.class);
                            getFragmentList().add(fragment);
                        } else if (it.getSequence() == 9) {
                            // Sequence 9 is handed to the view by id instead of becoming a tab.
                            view.showItem(it.getId());
                        } else if (it.getSequence() == 2) {
                            fragment = RxArgFragment.newInstanceWithArgs(it.getId(), it.getTrySee(), VipItemFragment.class);
                            getFragmentList().add(fragment);
                        } else {
                            fragment = RxArgFragment.newInstanceWithArgs(it.getId(), it.getTrySee(), HomeItemFragment.class);
                            getFragmentList().add(fragment);
                        }
                    }
                }));
    }

    /**
     * Clears the composite rather than permanently unsubscribing it, so this presenter can start
     * new loads later.
     */
    public void onDestroy() {
        ColumnContract.ColumnPresenter.ColumnPresenterHelper.unsubscribe(this);
    }

    public final ColumnContract.ColumnView getView() {
        return view;
    }

    /**
     * Zero-argument body for the context delegate; the Lazy invokes it once and caches the view's
     * context.
     */
    private final class ContextProvider extends Lambda implements Function0 {

        ContextProvider() {
            super(0);
        }

        @Override
        public final Context invoke() {
            return getView().getContext();
        }
    }

    static final KProperty[] properties;

    static {
        properties = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ColumnListPresenter.class), "mContext", "getMContext()Landroid/content/Context;")),
                Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ColumnListPresenter.class), "mSubscriptions", "getMSubscriptions()Lrx/subscriptions/CompositeSubscription;"))};
    }
}
