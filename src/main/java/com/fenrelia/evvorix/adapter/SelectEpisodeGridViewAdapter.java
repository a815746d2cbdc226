/*
 * Shows one 15-item page of an episode list as a grid, each cell holding the series number and,
 * when vipFlag is "1", a VIP badge. The constructor cuts the caller's list down to the page chosen
 * by pageIndex. The selection is kept as a position plus page pair, so several page adapters can
 * follow one selection and only the one whose pageIndex equals the selected page highlights a
 * cell.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;

import java.util.ArrayList;
import java.util.List;

import swl.com.requestframe.entity.ItemAssetSimpleProgram;

/**
 * 点播选集(网格式)
 */

public class SelectEpisodeGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<ItemAssetSimpleProgram> episodes;
    private String category;
    private int pageIndex;
    private String vipFlag;

    /**
     * Together with selectedPage, this starts the highlight on the first cell of page 0.
     */
    private int selectedPosition = 0;
    private int selectedPage = 0;

    public SelectEpisodeGridViewAdapter(Context context, List<ItemAssetSimpleProgram> episodes,
                                        int pageIndex, String category, String vipFlag) {
        this.context = context;
        this.category = category;
        this.pageIndex = pageIndex;
        this.vipFlag = vipFlag;
        setEpisodes(episodes);
    }

    private void setEpisodes(List<ItemAssetSimpleProgram> episodes) {
        if (episodes != null) {
            this.episodes = sliceForPage(episodes);
        } else {
            this.episodes = new ArrayList<>();
        }
    }

    /**
     * 分页
     */
    private List<ItemAssetSimpleProgram> sliceForPage(List<ItemAssetSimpleProgram> list) {
        // Page 2 of a 40-item list: end is 45, clamped to 40, giving subList(30, 40), ten items.
        // The result is a view over the caller's list, and a start beyond its size makes subList
        // throw.
        int end = (pageIndex + 1) * 15;
        end = end > list.size() ? list.size() : end;
        return list.subList(pageIndex * 15, end);
    }

    public void setSelection(int position, int pageIndex) {
        // Redraws only when the position or the page actually changes.
        if (selectedPosition != position || selectedPage != pageIndex) {
            selectedPosition = position;
            selectedPage = pageIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_episode, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mItemSelectEpisodeTv.setText(episodes.get(position).getSeriesNumber() + "");
        // position is relative to this page, so the page must match too; otherwise the same slot
        // on every page would light up.
        if (position == selectedPosition && selectedPage == pageIndex) {
            viewHolder.mItemSelectEpisodeTv.setTextColor(context.getResources().getColor(R.color.color_18aaf2));
        } else {
            viewHolder.mItemSelectEpisodeTv.setTextColor(context.getResources().getColor(R.color.color_303030));
        }
        // vipFlag applies to the whole adapter, so the badge is shown on all cells or on none.
        if (TextUtils.equals(vipFlag, "1")) {
            viewHolder.mVip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mVip.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_select_episode_tv)
        TextView mItemSelectEpisodeTv;
        @BindView(R.id.iv_vip)
        ImageView mVip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
