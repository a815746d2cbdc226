/*
 * Shows search results in two row styles: the first normalCount positions use a detailed layout
 * with actor, director, type and a play button, and the rest use a compact layout with poster and
 * title only. getItemViewType and onCreateViewHolder pick the style from normalCount, and
 * onBindViewHolder applies the same test. normalCount therefore must not change between creating
 * and binding rows. Row views and play buttons are tagged with their position and routed through
 * onClick to the listener, which receives the clicked view and that position.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import swl.com.requestframe.entity.SearchShelveItem;
import swl.com.requestframe.entity.ShelvePoster;

public class SearchKeyResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * 数据集合
     */
    private List<SearchShelveItem> items = new ArrayList<>();

    /**
     * 普通结果数量
     */
    private int normalCount = items.size();

    private OnSearchResultClickListener listener = null;
    private Context context;//上下文
    private String keyword;//搜索到的关键字

    /**
     * The items field initialiser already ran against the empty default list, so normalCount
     * starts at 0 and every row uses the compact style until setNormalCount is called.
     */
    public SearchKeyResultAdapter(ArrayList<SearchShelveItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Same first-match rule as the keyword list: for "The Rain Road" and "Rain", start is 4 and
     * end is 8; only the colour differs.
     */
    private SpannableString highlightKeyword(String sourceString, String keyword) {
        SpannableString spannableString = new SpannableString(sourceString);
        if (sourceString.contains(keyword)) {
            int start = sourceString.indexOf(keyword);
            int end = start + keyword.length();
            ForegroundColorSpan keywordSpan = new ForegroundColorSpan(Color.parseColor("#18aaf2"));
            spannableString.setSpan(keywordSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Read from resources on each call; it stands in wherever a field is empty.
     */
    private String getUnknownInfo() {
        return context.getString(R.string.unkownInfo);
    }

    private String getDisplayName(SearchShelveItem item) {
        return !TextUtils.isEmpty(item.getName()) ? item.getName() : getUnknownInfo();
    }

    /**
     * Both branches keep the actor label, so an empty actor value shows the label followed by the
     * unknown text instead of a blank line.
     */
    private String getActorText(SearchShelveItem item) {
        return TextUtils.isEmpty(item.getActorDisplay()) ? context.getString(R.string.actor) + getUnknownInfo()
                : context.getString(R.string.actor) + item.getActorDisplay();
    }

    private String getDirectorText(SearchShelveItem item) {
        return TextUtils.isEmpty(item.getDirector()) ? context.getString(R.string.dector) + getUnknownInfo()
                : context.getString(R.string.dector) + item.getDirector();
    }

    private String getTypeText(SearchShelveItem item) {
        return TextUtils.isEmpty(item.getTags()) ? context.getString(R.string.type) + getUnknownInfo()
                : context.getString(R.string.type) + item.getTags();
    }

    /**
     * With normalCount 3 and five items, positions 0 to 2 are detailed rows and 3 and 4 are
     * compact; the count is not checked against the list size.
     */
    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public void setListener(OnSearchResultClickListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < normalCount ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        viewHolder.itemView.setTag(position);
        // Both row types can be handled as HotViewHolder because NormalViewHolder extends it; the
        // image and title fields used below are the HotViewHolder ones.
        final HotViewHolder holder = (HotViewHolder) viewHolder;
        if (position < normalCount) {
            // The cast holds only because onCreateViewHolder made a NormalViewHolder for this same
            // position test.
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            normalHolder.mTvSearchResultActor.setText(getActorText(items.get(position)));
            normalHolder.mTvSearchResultDirector.setText(getDirectorText(items.get(position)));
            normalHolder.mTvSearchResultType.setText(getTypeText(items.get(position)));
            // The play button carries the same position tag and uses the same onClick, so the
            // listener gets either the row or the button as the view.
            normalHolder.mSearchResultPlay.setTag(position);
            normalHolder.mSearchResultPlay.setOnClickListener(this);
            // On error, detailed rows fall back to the rank default image and compact rows below
            // fall back to the hot-search default.
            PosterObservables.findPosterByType(items.get(position).getPosterList(),
                    "icon")
                    .subscribe(new Action1<ShelvePoster>() {
                        @Override
                        public void call(ShelvePoster shelvePoster) {
                            ImageLoader.loadImage(context,
                                    shelvePoster.getFileUrl(), holder.mIvSearchResult, R.drawable.bg_rank_default);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            holder.mIvSearchResult.setImageResource(R.drawable.bg_rank_default);
                        }
                    });
        } else {
            PosterObservables.findPosterByType(items.get(position).getPosterList(),
                    "icon")
                    .subscribe(new Action1<ShelvePoster>() {
                        @Override
                        public void call(ShelvePoster shelvePoster) {
                            ImageLoader.loadImage(context,
                                    shelvePoster.getFileUrl(), holder.mIvSearchResult, R.drawable.bg_hot_search_default);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            holder.mIvSearchResult.setImageResource(R.drawable.bg_hot_search_default);
                        }
                    });
        }
        String display = getDisplayName(items.get(position));
        // A null keyword leaves the title unhighlighted.
        if (keyword != null) {
            holder.mTvSearchResultTitle.setText(highlightKeyword(display, keyword));
            // No movement method, so the title does not take the row's touches.
            holder.mTvSearchResultTitle.setMovementMethod(null);
        } else {
            holder.mTvSearchResultTitle.setText(display);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Row views and play buttons both carry the Integer position set at bind time.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        HotViewHolder hotViewHolder;
        // Type 0, which comes from positions below normalCount, inflates the detailed layout; any
        // other type inflates the compact one.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_normal_item,
                    parent, false);
            hotViewHolder = new NormalViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_hot_item,
                    parent, false);
            hotViewHolder = new HotViewHolder(itemView);
        }
        itemView.setOnClickListener(this);
        return hotViewHolder;
    }

    /**
     * 常用的搜索结果
     */
    static class NormalViewHolder extends HotViewHolder {
        /**
         * These two fields hide HotViewHolder's same-named ones; the generated binding fills both
         * sets with the same views, and the adapter's shared code reads the HotViewHolder ones.
         */
        @BindView(R.id.iv_search_result)
        ImageView mIvSearchResult;
        @BindView(R.id.tv_search_result_title)
        TextView mTvSearchResultTitle;
        @BindView(R.id.tv_search_result_actor)
        TextView mTvSearchResultActor;
        @BindView(R.id.tv_search_result_director)
        TextView mTvSearchResultDirector;
        @BindView(R.id.tv_search_result_year)
        TextView mTvSearchResultYear;
        @BindView(R.id.tv_search_result_type)
        TextView mTvSearchResultType;
        @BindView(R.id.search_result_play)
        Button mSearchResultPlay;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 热门的搜索结果
     */
    static class HotViewHolder extends RecyclerView.ViewHolder {
        /**
         * Read by onBindViewHolder for both row styles.
         */
        @BindView(R.id.iv_search_result)
        ImageView mIvSearchResult;
        @BindView(R.id.tv_search_result_title)
        TextView mTvSearchResultTitle;

        HotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked view, either a row or a play button, and the position it was bound at.
     */
    public interface OnSearchResultClickListener {
        void onItemClick(View view, int position);
    }
}
