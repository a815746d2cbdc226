/*
 * Shows an episode picker for a multi-part video, splitting its program list into tabbed pages of
 * fifteen. initView inflates and binds the layout and reads the playInfo, type, contentId and
 * trySee arguments. loadEpisodes then builds page titles and tabs, setupAdapter makes one
 * SelectEpisodeFragment per title, and initTabAdapter links the TabLayout to the ViewPager only if
 * an adapter was made. onIndexChanged comes through the DownloadDispatcher listener registered in
 * initListener and pushes a page-and-slot selection to every page. The more button opens
 * SelectEpisodeActivity with the same asset and type.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.SelectEpisodeActivity;
import com.fenrelia.evvorix.adapter.TitledFragmentPagerAdapter;
import com.fenrelia.evvorix.download.DownloadDispatcher;

import java.util.ArrayList;
import java.util.List;

import swl.com.requestframe.entity.ItemAssetData;
import swl.com.requestframe.entity.ItemAssetSimpleProgram;

/**
 * 选集Fragment
 */

public class PlayEpisodeFragment extends BaseFragment implements View.OnClickListener, DownloadDispatcher.IndexListener {

    @BindView(R.id.episode_jishu)
    TextView mEpisodeJishu;
    @BindView(R.id.play_episode_more)
    LinearLayout mPlayEpisodeMore;
    @BindView(R.id.episode_tab_layout)
    TabLayout mEpisodeTabLayout;
    @BindView(R.id.fragemt_episode_vp)
    ViewPager mFragmentEpisodeVp;
    @BindView(R.id.episode_rootview)
    LinearLayout mEpisodeRootview;

    /**
     * Asset passed in as playInfo. When it is null, no tabs, pages or adapter are built.
     */
    private ItemAssetData itemData;
    private String contentId;
    private String type;
    private String trySeeArg;
    /**
     * One range label per page, such as 1-15. It stays null when the asset has no program list,
     * and setupAdapter then builds nothing.
     */
    private ArrayList<String> episodeTitles;
    private TitledFragmentPagerAdapter episodeAdapter;
    /**
     * Pages in tab order. onIndexChanged casts each one back to SelectEpisodeFragment.
     */
    private ArrayList<Fragment> episodeFragments;
    Unbinder unbinder;

    @Override
    protected void initView(Bundle savedInstanceState, ViewGroup container) {

        View view = inflateLayout(R.layout.fragment_episode,container);
        unbinder = ButterKnife.bind(this,view);
        // Arguments must be read before the tabs are built, because loadEpisodes and
        // setFragmentArguments use itemData, type and trySeeArg.
        readArguments();
        //初始化Tab
        initTabLayout();
        //初始化TabAdapter并绑定Tab
        initTabAdapter();
    }

    @Override
    protected void initListener() {

        //选集-更多
        mPlayEpisodeMore.setOnClickListener(this);
        // Registers this fragment with the shared dispatcher so that onIndexChanged can be called
        // on it.
        DownloadDispatcher.getInstance().addTaskListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

        if(!viewCreated||visibleToUser) return;
    }

    @Override
    public void setTrySee(String trySee) {

    }

    /**
     * 初始化TAB
     */
    private void initTabLayout(){

        // Titles must exist before setupAdapter runs, because it makes one page per title.
        loadEpisodes();
        setupAdapter();
    }

    /**
     * 读取参数信息
     */
    private void readArguments(){
        Bundle args = getArguments();
        if (args != null) {
            itemData = (ItemAssetData) args.getSerializable("playInfo");
            type = args.getString("type");//视频类型，例如电影、电视剧等类型
            contentId = args.getString("contentId");
            trySeeArg = args.getString("trySee");
        }
    }

    /**
     * 初始化TabAdapter
     */
    private void initTabAdapter(){
        // The adapter is null when loadEpisodes found no program list, and then the pager and tabs
        // are left unlinked.
        if (episodeAdapter != null) {
            // Keeps one page on each side of the current one alive.
            mFragmentEpisodeVp.setOffscreenPageLimit(1);//缓存页面数量
            bindTabLayout();
        }
    }

    /**
     * 绑定Tab
     */
    private void bindTabLayout(){
        mEpisodeTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager rebuilds the tabs from the adapter, replacing the ones added one by
        // one in loadEpisodes.
        mEpisodeTabLayout.setupWithViewPager(mFragmentEpisodeVp);
    }

    /**
     * 初始化Adapter,并将对应Fragment放进数据源中
     */
    private void setupAdapter(){

        // With no titles, nothing is built and episodeAdapter stays null.
        if (episodeTitles!=null&&episodeTitles.size()>0) {
            episodeFragments = new ArrayList<>();
            //为每一页都创建Fragment
            for (int i = 0; i < episodeTitles.size(); i++) {
                SelectEpisodeFragment fragment = new SelectEpisodeFragment();
                // Each page gets its own pageIndex and shares the same asset, type and trySee
                // value.
                setFragmentArguments(fragment,i);
                episodeFragments.add(fragment);
            }
            //初始Tab
            episodeAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), episodeFragments,episodeTitles);
            mFragmentEpisodeVp.setAdapter(episodeAdapter);
        }
    }

    private void setFragmentArguments(SelectEpisodeFragment fragment, int pageIndex) {
        Bundle args = new Bundle();
        args.putInt("pageIndex", pageIndex);
        args.putSerializable("playInfo", itemData);
        args.putString("type", type);
        args.putString("trySee", trySeeArg);
        fragment.setArguments(args);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in initView. Unbinding here clears the view fields.
        unbinder.unbind();
    }

    /**
     * 加载剧集数据
     */
    private void loadEpisodes() {

        //根据剧集类型，去设置选集按钮的数量
        if (itemData == null||itemData.getSimpleProgramList() == null) {
            // A non-null asset with no program list is a single item with no parts, so the whole
            // section is hidden. A null asset leaves visibility untouched.
            if (itemData != null) {//类型是集，没有子集
                setRootVisibility(View.GONE);
            }
            return;
        }

        List<ItemAssetSimpleProgram> itemAssetSimpleProgramList = itemData.getSimpleProgramList();
        int programCount = itemAssetSimpleProgramList.size();
        // Sizes the pager before the count text and tabs are set. This call also makes the root
        // visible.
        updateViewPagerHeight(programCount);
        updateEpisodeCount();
        // Fifteen programs per page, rounded up. For example, 31 programs give ceil(2.07) = 3
        // pages, and zero programs give no pages and an empty title list.
        int pageCount = (int) Math.ceil(programCount / 15f);//计算页数


        episodeTitles = new ArrayList<>();
        //设置每个Button对应的剧集范围
        String text = "";
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            // Each label is built from the series numbers of the first and last program on the
            // page.
            text = buildRangeLabel(itemAssetSimpleProgramList, pageIndex, programCount);
            episodeTitles.add(text);
            TabLayout.Tab tab = mEpisodeTabLayout.newTab();
            mEpisodeTabLayout.addTab(tab.setText(text));
        }
    }

    /**
     * 设置选集范围的文字显示
     * @param itemAssetSimpleProgramList 剧集信息
     * @param pageIndex 展示第几页的剧集
     * @param playInfoListSize 总的剧集数
     * @return 选集范围文字
     */
    private String buildRangeLabel(List<ItemAssetSimpleProgram> itemAssetSimpleProgramList, int pageIndex, int playInfoListSize) {

        // The first program on a page is at index pageIndex * 15. For page 2 that is index 30.
        String leftText = String.valueOf(itemAssetSimpleProgramList.get(pageIndex * 15).getSeriesNumber());
        if (TextUtils.isEmpty(leftText)) {//若左边没有数据，就用计算出当前展示的第一页并集的数字显示
            leftText = pageIndex * 15 + 1 + "";
        }

        String rightText;
        // The last page may be short. With 31 programs, page 2 gives (2+1)*15 = 45 > 31, so the
        // right end is the final program at index 30.
        if ((pageIndex + 1) * 15 > playInfoListSize) {
            rightText = String.valueOf(itemAssetSimpleProgramList.get(playInfoListSize - 1).getSeriesNumber());
            if (TextUtils.isEmpty(leftText)) {
                rightText = playInfoListSize + "";
            }
        } else {
            // A full page ends at index (pageIndex + 1) * 15 - 1, which is 14 for page 0 and 29
            // for page 1.
            rightText = String.valueOf(itemAssetSimpleProgramList.get((pageIndex + 1) * 15 - 1).getSeriesNumber());
            if (TextUtils.isEmpty(leftText)) {
                rightText = (pageIndex + 1) * 15 + "";
            }
        }

        return leftText + "-" + rightText;
    }

    /**
     * 更新剧集数量
     */
    private void updateEpisodeCount() {
        int updateCount = itemData.getUpdateCount();
        int volumeCount = itemData.getVolumnCount();
        // Equal counts mean every part is out, so the finished text is shown with the total.
        // Otherwise the in-progress text shows both the updated count and the total.
        if (volumeCount == updateCount){
            mEpisodeJishu.setText(String.format(getResources().getString(R.string.tv_update_over),volumeCount));
        }else {
            mEpisodeJishu.setText(String.format(getResources().getString(R.string.tv_is_update),updateCount,volumeCount));
        }
    }

    /**
     * 更新ViewPager的高度，根据Button的个数决定显示的行数：
     * @param programCount
     */
    private void updateViewPagerHeight(int programCount) {
        int height = 0;
        // Fifteen or more programs fill a whole page, so the height is fixed at the full-page
        // dimension.
        if (programCount >= 15) {
            height = Math.round(hostContext.getResources().getDimension(R.dimen.px2dp_400px));//计算得到对应的px
        } else if (programCount > 0) {//1-14集
            // Five buttons per row, with partial rows rounded up. For example, 7 programs give
            // ceil(1.4) = 2 rows, which is twice the row height. Zero programs leave the height at
            // 0.
            int lineCount = (int) Math.ceil(programCount / 5f);//不足1行也算1行,3集的话算1行
            height = Math.round(hostContext.getResources().getDimension(R.dimen.px2dp_140px)) * lineCount;
        }
        setRootVisibility(View.VISIBLE);

        // This cast holds only while the pager's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFragmentEpisodeVp.getLayoutParams();
        params.height = height;
        mFragmentEpisodeVp.setLayoutParams(params);
    }

    private void setRootVisibility(int visible) {
        mEpisodeRootview.setVisibility(visible);
    }

    @Override
    public void onIndexChanged(int index) {
        // For example, index 17 maps to page 1, slot 2.
        int page = index / 15;
        int buttonIndex = index % 15;
        // Every page receives the same page-and-slot pair. Nothing happens before the pages exist.
        if (episodeFragments != null && episodeFragments.size() > 0) {
            //更新所有页面中剧集选中状态
            for (Fragment fragment : episodeFragments) {
                ((SelectEpisodeFragment) fragment).updateSelection(buttonIndex, page);
            }
        }
    }

    /**
     * 跳转选集页面
     */
    public void openSelectEpisode() {
        // Does nothing when there is no asset.
        if (itemData != null) {
            Intent intent = new Intent(hostContext, SelectEpisodeActivity.class);
            intent.putExtra("info", itemData);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.play_episode_more://点击更多
                openSelectEpisode();
                break;
        }
    }
}
