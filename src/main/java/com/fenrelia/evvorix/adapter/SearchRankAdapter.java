/*
 * Shows a ranked list of assets in a RecyclerView and opens playback when one is tapped.
 * onBindViewHolder delegates to bindItemView, which sets the name, loads the "icon" poster and
 * shows a numbered badge on the first three positions. Each row is tagged with its position.
 * onClick reads that position back and starts PlayActivity with the asset's identifiers, so no
 * external listener is involved.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelvePoster;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder has to cast each holder to this
 * class's ViewHolder.
 */
public class SearchRankAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<ShelveAsset> assets = new ArrayList<>();
    private final String tag = "SearchRankAdapter";

    public SearchRankAdapter(Context context, List<ShelveAsset> assets) {
        this.context = context;
        this.assets = assets;
    }

    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_rank_item, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setOnClickListener(this);
        return holder;
    }

    public void bindItemView(final ViewHolder holder, int position) {
        ShelveAsset asset = assets.get(position);
        // The position stored here is what onClick uses to find the asset, so it reflects the list
        // as it was at this bind.
        holder.itemView.setTag(position);
        holder.mTvName.setText(asset.getName());
        // If the poster lookup reports an error, the default rank image is set directly; a
        // successful lookup loads the poster URL and passes that same default image to
        // ImageLoader.
        PosterObservables.findPosterByType(asset.getPosterList(),
                "icon")
                .subscribe(new Action1<ShelvePoster>() {
                    @Override
                    public void call(ShelvePoster shelvePoster) {
                        ImageLoader.loadImage(context,
                                shelvePoster.getFileUrl(), holder.mIvContent, R.drawable.bg_rank_default);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        holder.mIvContent.setImageResource(R.drawable.bg_rank_default);
                    }
                });
        // Positions 0, 1 and 2 get badges 1, 2 and 3; the fourth row, at position 3, falls through
        // to the last branch.
        if (position == 0) {
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setImageResource(R.drawable.search_number1);
        } else if (position == 1) {
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setImageResource(R.drawable.search_number2);
        } else if (position == 2) {
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setImageResource(R.drawable.search_number3);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, and hiding is needed because a
            // holder recycled from a top-three row would otherwise still show its badge.
            holder.mIvRank.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return assets == null ? 0 : assets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemView((ViewHolder) viewHolder, position);
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        Intent intent = new Intent(context, PlayActivity.class);
        ShelveAsset shelveAsset = assets.get(position);
        // The play screen receives the asset's contentId, programType and type, with enterType
        // fixed at 0.
        intent.putExtra("contentId", shelveAsset.getContentId())
                .putExtra("programType", shelveAsset.getProgramType())
                .putExtra("type", shelveAsset.getType())
                .putExtra("enterType", 0);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_content)
        ImageView mIvContent;
        @BindView(R.id.iv_rank)
        ImageView mIvRank;
        @BindView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
