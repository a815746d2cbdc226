/*
 * Shows the title, actor, director, tags, release time and country of a video passed in as
 * playInfo. Each is prefixed with its label string and falls back to the unknown text when empty.
 * initView binds the views and reads the arguments, initListener hooks up the more button, and
 * initData fills the texts through bindInfo, which needs the itemData that readArguments set. The
 * more button opens DetailActivity with the same asset and type.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.DetailActivity;

import swl.com.requestframe.entity.ItemAssetData;

public class PlayInfoFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.play_info_title)
    TextView mPlayInfoTitle;
    @BindView(R.id.play_info_actor)
    TextView mPlayInfoActor;
    @BindView(R.id.play_info_dector)
    TextView mPlayInfoDector;
    @BindView(R.id.play_info_type)
    TextView mPlayInfoType;
    @BindView(R.id.play_info_year)
    TextView mPlayInfoYear;
    @BindView(R.id.play_info_area)
    TextView mPlayInfoArea;
    @BindView(R.id.play_info_more)
    LinearLayout mPlayInfoMore;

    /**
     * Null when no arguments were passed. In that case bindInfo leaves every text as the layout
     * set it.
     */
    private ItemAssetData itemData;
    private String type;
    Unbinder unbinder;

    @Override
    protected void initView(Bundle savedInstanceState, ViewGroup container) {

        View view = inflateLayout(R.layout.fragment_play_info,container);
        unbinder = ButterKnife.bind(this,view);
        readArguments();
    }

    @Override
    protected void initListener() {

        mPlayInfoMore.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bindInfo();
    }

    @Override
    protected void lazyLoad() {

        if(!viewCreated||visibleToUser) return;
    }

    @Override
    public void setTrySee(String trySee) {

    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            itemData = (ItemAssetData) args.getSerializable("playInfo");
            type = args.getString("type");//视频类型，例如电影、电视剧等类型
        }
    }

    private void bindInfo() {
        // Without an asset, no text is set.
        if (itemData == null) {
            return;
        }

        mPlayInfoTitle.setText(getTitleText());
        mPlayInfoActor.setText(getActorText());
        mPlayInfoDector.setText(getDirectorText());
        mPlayInfoType.setText(getTypeText());
        mPlayInfoYear.setText(getYearText());
        mPlayInfoArea.setText(getAreaText());
    }

    /**
     * The title has no label prefix, so an empty or null name shows only the unknown text.
     */
    private String getTitleText() {
        //播放的视频名
        String text = itemData.getName();
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return getUnknownText();
    }

    /**
     * Both branches prepend the label string, so a missing actor list reads as the label followed
     * by the unknown text.
     */
    private String getActorText() {
        String text = itemData.getActorDisplay();//主演
        if (!TextUtils.isEmpty(text)) {
            text = hostContext.getString(R.string.actor) + text;
            return text;
        }
        return hostContext.getString(R.string.actor) + getUnknownText();
    }

    private String getDirectorText() {
        //导演
        String text = itemData.getDirector();
        if (!TextUtils.isEmpty(text)) {
            text = hostContext.getString(R.string.dector) + text;
            return text;
        }
        return hostContext.getString(R.string.dector) + getUnknownText();
    }

    private String getYearText() {
        //年份
        String year = itemData.getReleaseTime();
        if (!TextUtils.isEmpty(year)) {
            year = hostContext.getString(R.string.year) + year;
            return year;
        }
        return hostContext.getString(R.string.year) + getUnknownText();
    }

    private String getTypeText() {
        // The type text comes from the asset's tags, not from the type argument.
        String text = itemData.getTags();//标签
        if (!TextUtils.isEmpty(text)) {
            text = hostContext.getString(R.string.type) + text;
            return text;
        }
        return hostContext.getString(R.string.type) + getUnknownText();
    }

    private String getAreaText() {
        String text = itemData.getOriginalCountry();
        if (!TextUtils.isEmpty(text)) {
            text = hostContext.getString(R.string.area) + text;
            return text;
        }
        return hostContext.getString(R.string.area) + getUnknownText();
    }

    private String getUnknownText() {
        // Shared fallback, read from hostContext each time it is needed.
        return hostContext.getString(R.string.unkownInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in initView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.play_info_more://点击更多
                openDetail();
                break;
        }
    }

    private void openDetail() {
        Intent intent = new Intent(hostContext, DetailActivity.class);
        intent.putExtra("playInfo", itemData);
        intent.putExtra("type", type);
        // Started from hostContext rather than from the fragment, using the same playInfo and type
        // keys this fragment was given.
        hostContext.startActivity(intent);
    }
}
