/*
 * Shows the user's saved items in three tabbed pages (video, topic and hot) inside a ViewPager,
 * with a delete button that switches the page on screen into and out of its edit menu. Page
 * indexes 0, 1 and 2 map to the three fragment fields in that order, and toggleDelete,
 * onBackPressed and the EventBus handler all branch on the pager's current item. The delete
 * button's text doubles as the edit state: mine_cancel means edit mode is on. A sticky
 * FavDeleteBtnHideEvent shows or hides the button. The activity registers with EventBus at the end
 * of onCreate and unregisters in onDestroy.
 */
package com.fenrelia.evvorix.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.TitledFragmentPagerAdapter;
import com.fenrelia.evvorix.bean.event.FavDeleteBtnHideEvent;
import com.fenrelia.evvorix.fragment.HotFavFragment;
import com.fenrelia.evvorix.fragment.TopicFavFragment;
import com.fenrelia.evvorix.fragment.VideoFavFragment;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.view.SCCustomTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.collect_back_iv)
    ImageView mCollectBackIv;
    @BindView(R.id.collect_tab_layout)
    TabLayout mCollectTabLayout;
    @BindView(R.id.collect_delete)
    SCCustomTextView mCollectDelete;
    @BindView(R.id.collect_viewpager)
    ViewPager mCollectViewpager;

    private ArrayList<Fragment> fragments;
    private TitledFragmentPagerAdapter pagerAdapter;
    private VideoFavFragment videoFragment;
    private TopicFavFragment topicFragment;
    private HotFavFragment hotFragment;
    private ArrayList<String> titles;
    private final String tag = "CollectionActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        // Tabs come before fragments because the adapter is built from titles. EventBus
        // registration comes last because a waiting sticky event is delivered on registration, and
        // its handler needs the pager and fragments ready.
        bindListeners();
        initTabs();
        initFragments();
        setupViewPager();

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    private void bindListeners() {
        mCollectViewpager.addOnPageChangeListener(this);
        mCollectBackIv.setOnClickListener(this);
        mCollectDelete.setOnClickListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Shows the delete button in its idle look (empty text, delete icon) and turns the given
     * page's menu and edit state off. Any index other than 0 or 1 is treated as the hot page,
     * which clears its checks instead of an edit flag.
     */
    private void setEditMode(int index) {
        mCollectDelete.setVisibility(View.VISIBLE);
        mCollectDelete.setText("");
        mCollectDelete.setBackgroundResource(R.drawable.ic_delete);
        if (index == 0) {
            videoFragment.setMenuVisibility(View.GONE);
            videoFragment.setEditMode(false);
        } else if (index == 1) {
            topicFragment.setMenuVisible(View.GONE);
            topicFragment.setEditMode(false);
        } else {
            hotFragment.setMenuVisibility(View.GONE);
            hotFragment.setAllChecked(false);
        }
    }

    private void initTabs() {
        // Titles are added in the same order as the fragments in initFragments, since the adapter
        // receives both lists for the same positions.
        titles = new ArrayList<>();
        titles.add(getString(R.string.mine_video));
        mCollectTabLayout.addTab(mCollectTabLayout.newTab().setText(getString(R.string.mine_video)));
        titles.add(getString(R.string.mine_topic));
        mCollectTabLayout.addTab(mCollectTabLayout.newTab().setText(getString(R.string.mine_topic)));
        titles.add(getString(R.string.mine_hot));
        mCollectTabLayout.addTab(mCollectTabLayout.newTab().setText(getString(R.string.mine_hot)));
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        videoFragment = new VideoFavFragment();
        topicFragment = new TopicFavFragment();
        hotFragment = new HotFavFragment();
        // After a restart the pager shows the pages the fragment manager restored, so the fields
        // are those pages.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof VideoFavFragment) {
                videoFragment = (VideoFavFragment) restored;
            } else if (restored instanceof TopicFavFragment) {
                topicFragment = (TopicFavFragment) restored;
            } else if (restored instanceof HotFavFragment) {
                hotFragment = (HotFavFragment) restored;
            }
        }
        // This order fixes the page indexes used throughout: 0 is video, 1 is topic and 2 is hot.
        // Any type not found among the restored fragments keeps its new instance.
        fragments.add(videoFragment);
        fragments.add(topicFragment);
        fragments.add(hotFragment);
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        mCollectViewpager.setAdapter(pagerAdapter);
    }

    private void setupViewPager() {
        // A limit of 1 keeps one page on each side of the current one alive. setupWithViewPager
        // then links the tab layout to the pager and its adapter.
        mCollectViewpager.setOffscreenPageLimit(1);
        mCollectTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mCollectTabLayout.setupWithViewPager(mCollectViewpager);
    }

    private void toggleDelete() {
        int index = mCollectViewpager.getCurrentItem();
        // The button text holds the state. When it reads mine_cancel, the current page is in edit
        // mode and this tap takes it out; otherwise the tap puts the page into edit mode. For
        // example, a first tap on index 1 shows the topic menu, enables edit mode and switches the
        // button to mine_cancel with the ic_delete_no icon.
        if (mCollectDelete.getText().equals(getString(R.string.mine_cancel))) {
            if (index == 0) {
                videoFragment.setMenuVisibility(View.GONE);
                videoFragment.setEditMode(false);
            } else if (index == 1) {
                topicFragment.setMenuVisible(View.GONE);
                topicFragment.setEditMode(false);
            } else if (index == 2) {
                hotFragment.setMenuVisibility(View.GONE);
                hotFragment.setAllChecked(false);
            }
            mCollectDelete.setText("");
            mCollectDelete.setBackgroundResource(R.drawable.ic_delete);
        } else {
            if (index == 0) {
                videoFragment.setMenuVisibility(View.VISIBLE);
                videoFragment.setEditMode(true);
            } else if (index == 1) {
                topicFragment.setMenuVisible(View.VISIBLE);
                topicFragment.setEditMode(true);
            } else if (index == 2) {
                hotFragment.setMenuVisibility(View.VISIBLE);
                hotFragment.setAllChecked(true);
            }
            mCollectDelete.setText(getString(R.string.mine_cancel));
            mCollectDelete.setBackgroundResource(R.drawable.ic_delete_no);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collect_back_iv:
                finish();
                break;
            case R.id.collect_delete:
                toggleDelete();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open edit menu on the current page, and leaves the screen only when
        // no menu is open.
        int currentItem = mCollectViewpager.getCurrentItem();
        if (currentItem == 0) {
            if (videoFragment.isMenuShowing()) {
                videoFragment.setMenuVisibility(View.GONE);
                videoFragment.setEditMode(false);
            } else {
                super.onBackPressed();
            }
        } else if (currentItem == 1) {
            if (topicFragment.isMenuVisible()) {
                topicFragment.setMenuVisible(View.GONE);
                topicFragment.setEditMode(false);
            } else {
                super.onBackPressed();
            }

        } else if (currentItem == 2) {
            if (hotFragment.isMenuShowing()) {
                hotFragment.setMenuVisibility(View.GONE);
                hotFragment.setAllChecked(false);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * sticky = true lets an event posted before registration reach this handler when register
     * runs.
     */
    @Subscribe(sticky = true)
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void hideShowDeleteBtn(FavDeleteBtnHideEvent event) {
        Logger.d(tag, "hideShowDeleteBtn:" + event.getFlag());
        // Only events of type fav_hide_show_btn are handled and removed; events of other types
        // stay sticky. Flag 0 hides the button and leaves edit mode on the current page, while
        // flag 1 or any other value goes through setEditMode, which shows the button.
        if ("fav_hide_show_btn".equals(event.getType())) {
            int currentItem = mCollectViewpager.getCurrentItem();
            if (event.getFlag() == 1) {
                setEditMode(currentItem);
            } else if (event.getFlag() == 0) {
                mCollectDelete.setVisibility(View.GONE);
                if (currentItem == 0) {
                    videoFragment.setMenuVisibility(View.GONE);
                    videoFragment.setEditMode(false);
                } else if (currentItem == 1) {
                    topicFragment.setMenuVisible(View.GONE);
                    topicFragment.setEditMode(false);
                } else {
                    hotFragment.setMenuVisibility(View.GONE);
                    hotFragment.setAllChecked(false);
                }
            } else {
                setEditMode(currentItem);
            }
            // Removing the event stops it from being delivered again on a later registration.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
