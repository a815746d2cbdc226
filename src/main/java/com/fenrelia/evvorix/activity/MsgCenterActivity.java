package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.fragment.MessageListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心页面
 */

public class MsgCenterActivity extends BaseActivity {
    @BindView(R.id.iv_user_center_back)
    ImageView mBackIv;
    @BindView(R.id.iv_user_msg_center_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_user_msg_center_delete)
    TextView mTvDelete;
    @BindView(R.id.rb_system)
    RadioButton mRbSystem;
    @BindView(R.id.rb_activity)
    RadioButton mRbActivity;
    @BindView(R.id.vp_activity)
    ViewPager mVpActivity;
    @BindView(R.id.rg_info)
    RadioGroup mRgInfo;
    @BindView(R.id.btn_msg_center_select)
    Button mBtnMsgCenterSelect;
    @BindView(R.id.btn_msg_center_delete)
    Button mBtnMsgCenterDelete;
    @BindView(R.id.ll_msg_center)
    LinearLayout mLlMsgCenter;
    @BindView(R.id.iv_unread_system)
    TextView mIvUnreadSystem;
    @BindView(R.id.tv_all_read)
    TextView mTvAllRead;
    @BindView(R.id.iv_unread_activity)
    TextView mIvUnreadActivity;

    /**
     * Created once in initViews; updateBottomBar and every page action read it, so they must not
     * run before initViews.
     */
    private MsgPagerAdapter adapter;
    private VodDao vodDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        vodDao = new VodDao(this);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        mBackIv.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvAllRead.setOnClickListener(this);
        mBtnMsgCenterSelect.setOnClickListener(this);
        mBtnMsgCenterDelete.setOnClickListener(this);
        List<MessageListFragment> fragments = new ArrayList<>();
        initFragments(fragments);
        adapter = new MsgPagerAdapter(getSupportFragmentManager(), fragments);
        mVpActivity.setAdapter(adapter);
        mVpActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step with a swipe; the radio listener then calls
                // setCurrentItem on the page already shown.
                if (position == 0) {
                    mRbSystem.setChecked(true);
                } else {
                    mRbActivity.setChecked(true);
                }
                // Changing page always leaves edit mode on both pages and clears their selection,
                // so no hidden selection survives into a later delete.
                updateBottomBar(View.GONE, View.VISIBLE);
                exitEditModeAllPages();
                deselectAllPages();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRgInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRbSystem.getId()) {
                    mVpActivity.setCurrentItem(0);
                } else if (checkedId == mRbActivity.getId()) {
                    mVpActivity.setCurrentItem(1);
                }
            }
        });
        // Page 0 is selected at start, so the system tab is the default page.
        mVpActivity.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_center_back:
                onBackPressed();
                break;
            case R.id.iv_user_msg_center_delete:
                // Edit mode and the bottom bar open only when the current page has messages; with
                // zero the header is left unchanged.
                int msgCount = setEditMode(true);
                if (msgCount > 0) {
                    updateBottomBar(View.VISIBLE, View.GONE);
                }
                break;
            case R.id.tv_user_msg_center_delete:
                // Leaving edit mode clears the selection first, so the next edit session starts
                // empty.
                setEditMode(false);
                deselectCurrentPage();
                updateBottomBar(View.GONE, View.VISIBLE);
                break;
            case R.id.tv_all_read:
                markAllRead();
                break;
            case R.id.btn_msg_center_select:
                toggleSelectAll();
                break;
            case R.id.btn_msg_center_delete:
                deleteSelectedMessages();
                break;
            default:
                break;
        }
    }

    /**
     * First value is for the edit controls (bottom bar and the text delete), second for the normal
     * controls (delete icon and all read). All read stays hidden when the current page has no
     * data.
     */
    private void updateBottomBar(int editVisibility, int normalVisibility) {
        mLlMsgCenter.setVisibility(editVisibility);
        mTvDelete.setVisibility(editVisibility);
        mIvDelete.setVisibility(normalVisibility);
        if (adapter.getFragment(mVpActivity.getCurrentItem()).getDataCount() > 0) {
            mTvAllRead.setVisibility(normalVisibility);
        } else {
            mTvAllRead.setVisibility(View.GONE);
        }
    }

    private void initFragments(List<MessageListFragment> fragmentList) {
        // Two pages; the loop index is passed as "bundleType", so index 0 and 1 must match the tab
        // order and the unread badges.
        for (int i = 0; i < 2; i++) {
            MessageListFragment fragment = new MessageListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bundleType", i);
            fragment.setArguments(bundle);
            fragment.setListener(new MsgCountListener() {
                @Override
                public void onSelectionCountChanged(int checkedCount) {
                    if (checkedCount > 0) {
                        // Shows the count in the label, for example "Delete(3)" when three
                        // messages are checked; with zero the button cannot be clicked.
                        mBtnMsgCenterDelete.setText(getString(R.string.delete) + "(" + checkedCount + ")");
                        mBtnMsgCenterDelete.setClickable(true);
                    } else {
                        mBtnMsgCenterDelete.setText(getString(R.string.delete));
                        mBtnMsgCenterDelete.setClickable(false);
                    }
                }

                @Override
                public void onSystemUnreadChanged(int unreadCount) {
                    if (unreadCount > 0) {
                        mIvUnreadSystem.setVisibility(View.VISIBLE);
                        mIvUnreadSystem.setText(String.valueOf(unreadCount));
                    } else {
                        mIvUnreadSystem.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onActivityUnreadChanged(int unreadCount) {
                    if (unreadCount > 0) {
                        mIvUnreadActivity.setVisibility(View.VISIBLE);
                        mIvUnreadActivity.setText(String.valueOf(unreadCount));
                    } else {
                        mIvUnreadActivity.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAllReadChanged(int allRead) {
                    // Any call shows all read again; the value passed in is not used.
                    mTvAllRead.setVisibility(View.VISIBLE);
                }
            });
            fragmentList.add(fragment);
        }
    }

    /**
     * 当前页消息全部标为已读
     */
    private void markAllRead() {
        adapter.getFragment(mVpActivity.getCurrentItem()).markAllRead();
        // Only the badge of the current page is hidden; the other page keeps its count.
        if (mVpActivity.getCurrentItem() == 0) {
            mIvUnreadSystem.setVisibility(View.GONE);
        } else {
            mIvUnreadActivity.setVisibility(View.GONE);
        }
    }

    private void deleteSelectedMessages() {
        adapter.getFragment(mVpActivity.getCurrentItem()).deleteChecked();
        // After a delete the view returns to normal mode; updateBottomBar then checks the new data
        // count, so all read hides when the page becomes empty.
        updateBottomBar(View.GONE, View.VISIBLE);
    }

    private void toggleSelectAll() {
        // The tag holds the next action: true selects all and false clears. With no tag yet the
        // first press selects, and each press flips the tag.
        boolean select_or_deselect;
        if (mBtnMsgCenterSelect.getTag() != null) {
            select_or_deselect = (boolean) mBtnMsgCenterSelect.getTag();
            mBtnMsgCenterSelect.setTag(!select_or_deselect);
        } else {
            select_or_deselect = true;
            mBtnMsgCenterSelect.setTag(false);
        }
        adapter.getFragment(mVpActivity.getCurrentItem()).selectAll(select_or_deselect);
    }

    /**
     * 从编辑模式回来，反选当前页消息
     */
    private void deselectCurrentPage() {
        MessageListFragment fragment = adapter.getFragment(mVpActivity.getCurrentItem());
        if (fragment.getPushCount() > 0) {
            fragment.selectAll(false);
        }
    }

    /**
     * 取消所有页的消息选择
     */
    private void deselectAllPages() {
        // Resets the toggle so the next press selects all again.
        mBtnMsgCenterSelect.setTag(true);
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getFragment(i).selectAll(false);
        }
    }

    /**
     * 退出所有界面编辑模式（消息多选）
     */
    private void exitEditModeAllPages() {
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getFragment(i).setEditMode(false);
        }
    }

    /**
     * Returns the current page's push count whether or not edit mode was changed; callers use it
     * to decide whether to show the bottom bar.
     */
    private int setEditMode(boolean isEditMode) {
        MessageListFragment fragment = adapter.getFragment(mVpActivity.getCurrentItem());
        if (fragment.getPushCount() > 0) {
            fragment.setEditMode(isEditMode);
        }
        return fragment.getPushCount();
    }

    /**
     * Fragments are built ahead of time and returned from the list, so getFragment and the pager
     * always refer to the same instances.
     */
    private class MsgPagerAdapter extends FragmentPagerAdapter {
        private List<MessageListFragment> fragments;

        MsgPagerAdapter(FragmentManager fm, List<MessageListFragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        public MessageListFragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Fragments report selection and unread counts here; the activity changes only its header and
     * bottom bar in response.
     */
    public interface MsgCountListener {
        void onSelectionCountChanged(int checkedCount);

        void onSystemUnreadChanged(int unreadCount);

        void onActivityUnreadChanged(int unreadCount);

        void onAllReadChanged(int allRead);
    }
}
