/*
 * Hosts the live screen: a player area above a tab strip and a pager of channel lists.
 * onCreateView binds the views and calls setupPager, which builds the tab title and fragment lists
 * behind the adapter and mounts the player fragment. After onActivityCreated registers with
 * EventBus, a sticky ShowProgramEvent fills those lists through addChannelTab and updateFavTab.
 * Because registration comes after onCreateView, the lists exist before the first event arrives.
 * Show and hide calls from the base class are passed on to the player fragment as visibility
 * hints.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.FragmentListAdapter;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.event.ShowProgramEvent;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.cyhd.channel.ChannelList;
import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.memberSystem.response.GetColumnContentsResult;

/**
 * 直播
 */
public class LiveFragment extends RxArgFragment {
	/**
	 * Read from preferences in setupPager, with an empty default; it is static, so every instance
	 * shares it.
	 */
	public static String lastPlayChannel = "";
	/**
	 * setupPager recreates this as an empty map each time the view is built.
	 */
	public static HashMap<String, ChannelList> channelMap;
	public static boolean isFirstLoad = false;

	public static boolean isPlayerReady = false;
	@BindView(R.id.play_fl) FrameLayout mPlayFl;
	@BindView(R.id.live_item_tab_layout) SlidingTabLayout mLiveItemTabLayout;
	@BindView(R.id.view_pager_live) ViewPager mViewPagerLive;

	private final String tag = "LiveFragment";
	private GetColumnContentsResult columnResult;

	private LiveItemFragment liveItemFragment;
	private LiveItemFragment favFragment;
	private FragmentListAdapter pagerAdapter;
	private LivePlayFragment playFragment;
	private Unbinder unbinder;
	private Context context;
	/**
	 * tabTitles and tabFragments are the same list objects handed to pagerAdapter, so changes
	 * appear after notifyDataSetChanged; entry i of one list must match entry i of the other.
	 */
	private List<String> tabTitles;
	private List<Fragment> tabFragments;

	/**
	 * Packs the list type, column id and column name into a new Bundle, replacing any arguments
	 * frg already had.
	 */
	private void setLiveArguments(Fragment frg, String bundleLiveType, int column_id, String column_name) {
		Bundle arguments = new Bundle();
		arguments.putString("bundleLiveType", bundleLiveType);
		arguments.putInt("categoryCode", column_id);
		arguments.putString("live_channel_name", column_name);
		frg.setArguments(arguments);
	}

	/**
	 * The tab title is the fixed live_channel string, not the column name; the name is passed only
	 * in the arguments, with type "0".
	 */
	private void addChannelTab(ChildColumn column) {
		liveItemFragment = new LiveItemFragment();
		String channelName = column.getName();
		//需要用到的条件参数
		setLiveArguments(liveItemFragment, "0", column.getId(), channelName);
		//1、添加标题 2、添加fragment 注意位置
		tabTitles.add(getString(R.string.live_channel));
		tabFragments.add(liveItemFragment);
	}

	private void setupPager() {
		channelMap = new HashMap<>();
		tabFragments = new ArrayList<>();
		tabTitles = new ArrayList<>();
		pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), tabFragments, tabTitles);
		mViewPagerLive.setAdapter(pagerAdapter);
		//获取播放的id(如果有)
		lastPlayChannel = (String) PreferencesUtils.getValue(context, "live_last_play_chanel", "");
		//添加播放fragment
		playFragment = new LivePlayFragment();
		// commitNow adds the player synchronously, so playFragment is attached before isPlaying,
		// onHidden or lazyLoad use it.
		getChildFragmentManager().beginTransaction().replace(R.id.play_fl, playFragment).commitNow();
	}

	//更新"我的收藏"栏目
	private void updateFavTab() {
		// Removing and re-adding keeps the favourites tab last, after any channel tab just
		// appended; each call puts a fresh LiveItemFragment in place of the old one.
		if (!tabTitles.contains(getString(R.string.live_fav))) {
			addFavTab();
		} else {
			tabTitles.remove(getString(R.string.live_fav));
			tabFragments.remove(favFragment);
			addFavTab();
		}
		// The arguments can only be set here, after addFavTab has created the new favFragment.
		setLiveArguments(favFragment, "live_fav", -1000, "");
		pagerAdapter.notifyDataSetChanged();
		// setViewPager rebuilds the tab strip from the adapter's titles; setting the offscreen
		// limit to the tab count keeps every page alive, so with 2 tabs the limit is 2.
		mLiveItemTabLayout.setViewPager(mViewPagerLive);
		mViewPagerLive.setOffscreenPageLimit(tabTitles.size());
	}

	private void addFavTab() {
		tabTitles.add(getString(R.string.live_fav));
		favFragment = new LiveItemFragment();
		tabFragments.add(favFragment);
	}

	public FrameLayout getPlayFl() {
		return mPlayFl;
	}

	public boolean isPlaying() {
		// Returns false until setupPager has created the player.
		return playFragment == null ? false : playFragment.isPlaying();
	}

	public void releasePlayer() {
		playFragment.releasePlayer();
	}

	@Override
	protected void onHidden() {
		super.onHidden();
		// Loading is dismissed only once the view exists.
		if (viewCreated) {
			UiUtil.dismissLoading();
		}
		if (playFragment != null) {
			playFragment.setUserVisibleHint(false);
		}
	}

	@Override
	protected void lazyLoad() {
		if (viewCreated && visibleToUser) {
			// The loading dialog appears only while App reports it is running; the player's hint
			// is set to true either way.
			if (App.instance.isRunning()) {
				UiUtil.showLoading(context);
			}
			if (playFragment != null) {
				playFragment.setUserVisibleHint(true);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		context = getContext();
		View contentView = inflater.inflate(R.layout.fragment_live, container, false);
		unbinder = ButterKnife.bind(this, contentView);
		setupPager();
		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Unbinding sets the three bound view fields to null.
		if (unbinder != null) unbinder.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * With sticky=true, the last event posted is also delivered at register(), so the tabs are
	 * built even if the columns loaded before this fragment did.
	 */
	@Subscribe(sticky = true)
	public void showProgram(ShowProgramEvent event) {
		Logger.info(tag, "栏目获取成功");
		columnResult = event.getResult();


		// No scheduler is set, so this runs synchronously on the calling thread: result data, then
		// its child column list, then the first column or null.
		Observable.just(columnResult).map(new Func1<GetColumnContentsResult, List<ChildColumn>>() {
			@Override
			public List<ChildColumn> call(GetColumnContentsResult result) {
				return result.getData().getChildColumnList();
			}
		}).map(new Func1<List<ChildColumn>, ChildColumn>() {
			@Override
			public ChildColumn call(List<ChildColumn> columns) {
				if (columns != null && columns.size() > 0) {
					return columns.get(0);
				} else {
					return null;
				}
			}
		}).subscribe(new Action1<ChildColumn>() {
			@Override
			public void call(ChildColumn column) {
				// With a column, the channel tab is added first, so the favourites tab ends up
				// second; with none, only the favourites tab is shown.
				if (column != null) {
					//添加"直播”tab
					addChannelTab(column);
					//添加"我的收藏"tab
					updateFavTab();
				} else {
					//更新"我的收藏"
					updateFavTab();
					Logger.d(tag, "节目为null");
				}
			}
		});
	}
}
