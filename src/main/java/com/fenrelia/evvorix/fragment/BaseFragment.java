/*
 * Base for fragments that build their view once and keep it. onCreateView calls initView,
 * initListener and initData only while rootView is null, and on later calls returns the same view
 * after detaching it from any old parent. Subclasses must set rootView in initView, normally
 * through inflateLayout. Visibility hints from a pager are passed on to onVisible and onInvisible
 * after the superclass has updated its lazy-load state.
 */
package com.fenrelia.evvorix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends RxArgFragment {

    protected View rootView;
    protected Context hostContext;
    protected Activity hostActivity;
    protected String tag = "BaseFragment";

    /**
     * Stores the inflated view in rootView, which onCreateView returns; attachToRoot is false
     * because the fragment manager adds the view to the container.
     */
    protected View inflateLayout(int layoutId, ViewGroup container) {
        rootView = LayoutInflater.from(hostContext).inflate(layoutId, container, false);
        return rootView;
    }

    /**
     * 当前fragment对用户可见
     */
    protected void onVisible() {

    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState, ViewGroup container);

    /**
     * 当前fragment对用户不可见
     */
    protected void onInvisible() {

    }

    protected abstract void initListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = getActivity();
        hostActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs only on first creation; initListener comes after initView because listeners are set
        // on the views that initView found.
        if (rootView == null) {
            initView(savedInstanceState, container);
            initListener();
            initData(savedInstanceState);

        } else {
            //缓存的rootView需要判断是否已经被加过parent ，如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();

        } else {
            onInvisible();
        }
    }
}
