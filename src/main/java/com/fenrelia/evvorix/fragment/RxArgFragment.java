/*
 * Tracks whether the fragment's view exists and whether a pager shows it, and calls lazyLoad when
 * either becomes true, so subclasses can check both flags and load only once both hold. The id and
 * trySee arguments are packed by newInstanceWithArgs and read back in onCreateView.
 */
package com.fenrelia.evvorix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 延时加载绑定fragment生命周期
 */
public abstract class RxArgFragment extends RxFragment {


    protected abstract void lazyLoad();

    Context context;
    Activity activity;
    boolean viewCreated;
    boolean visibleToUser;
    int id = -10000;
    String trySee;

    public void setTrySee(String trySee) {
        this.trySee = trySee;
    }


    public void setId(int id) {
        this.id = id;
    }

    /**
     * Creates the fragment by reflection through its no-argument constructor and stores id and
     * trySee as arguments. Returns null if creation fails, and throws ClassCastException if
     * targetClass is not a Fragment.
     */
    public static <T> T newInstanceWithArgs(int id, String trySee, Class<T> targetClass) {
        try {
            T fragment = targetClass.newInstance();
            Fragment temp = (Fragment) fragment;
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putString("trySee", trySee);
            temp.setArguments(bundle);
            return fragment;
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When arguments exist, a missing id key yields 0 rather than the default -10000.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            trySee = getArguments().getString("trySee");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // viewCreated is set first so that lazyLoad sees the view as ready.
        lazyLoad();
    }

    /** A pager may add this fragment again: until its new view exists, lazyLoad must not run. */
    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    protected void dispatchLazyLoad() {
        lazyLoad();
    }

    protected void onHidden() {
    }

    /**
     * lazyLoad can run here before onViewCreated, so implementations must test viewCreated
     * themselves.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            dispatchLazyLoad();
        } else {
            visibleToUser = false;
            onHidden();
        }
    }
}
