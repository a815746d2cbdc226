package com.fenrelia.evvorix.fragment;

/**
 * Fragment基类
 */
public abstract class RecommendItemFragment extends RxArgFragment {
    /**
     * This requires the parent to be a RecommendFragment, and the cast fails otherwise. The
     * fragment's id is its container id, so the frame holding it is the one revealed.
     */
    public void showInParent() {
        RecommendFragment tabFragment = (RecommendFragment) getParentFragment();
        tabFragment.showFrame(getId());
    }

    /**
     * 从网络加载栏目数据
     *
     * @param page 栏目id
     */
    public abstract void loadPage(int page);

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public abstract void setTitle(String title);

    /**
     * 设置页标
     *
     * @param index 页标
     */
    public abstract void setPageIndex(String index);
}
