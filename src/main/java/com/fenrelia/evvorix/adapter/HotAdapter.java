/*
 * Displays ShelveAsset entries as video cards, each with the asset name, its "icon" poster, a play
 * button, a replay area and a share area. Clicks go to two optional listeners. Play and replay go
 * to ItemActionListener together with the clicked view, so the caller can tell them apart, and
 * share goes to ShareListener. Each bind starts a poster lookup that falls back to bg_hot_default
 * on error. Positions handed to the listeners are read when the click happens, not when the row is
 * bound.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;

import java.util.ArrayList;

import rx.functions.Action1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelvePoster;

public class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<ShelveAsset> assets;
    private Context context;

    private ItemActionListener actionListener;
    private ShareListener shareListener;

    public HotAdapter(Context context, ArrayList<ShelveAsset> assets) {
        this.context = context;
        this.assets = assets;
        inflater = LayoutInflater.from(context);
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.actionListener = listener;
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return assets == null ? 0 : assets.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        int realPos = viewHolder.getAdapterPosition();
        ShelveAsset asset = (ShelveAsset)assets.get(realPos);
        holder.mHotVideoTitle.setText(asset.getName());
        // The first action receives the matching poster and loads its file URL into the image,
        // passing bg_hot_default along. The second receives the error, shows bg_hot_default and
        // prints the stack trace.
        PosterObservables.findPosterByType(asset.getPosterList(), "icon")
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        loadPoster((ShelvePoster) o);
                    }

                    private void loadPoster(ShelvePoster poster) {
                        ImageLoader.loadImage(context, poster.getFileUrl(), holder.mHotImage,
                                R.drawable.bg_hot_default);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        showPosterError((Throwable) o);
                    }

                    private void showPosterError(Throwable throwable) {
                        holder.mHotImage.setImageResource(R.drawable.bg_hot_default);
                        throwable.printStackTrace();
                    }
                });

        // Listeners are set again on every bind. Reading getAdapterPosition inside onClick gives
        // the row's current position even after items above it were inserted or removed.
        holder.mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // Passing the clicked view lets a single listener method tell the play button
                    // from the replay area.
                    actionListener.onItemAction(viewHolder.getAdapterPosition(), holder.mPlayButton);
                }
            }
        });

        holder.mLlCentreReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemAction(viewHolder.getAdapterPosition(),
                            holder.mLlCentreReplay);
                }
            }
        });

        holder.mLlCentreShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share has its own listener and receives only the position.
                if (shareListener != null) {
                    shareListener.onShare(viewHolder.getAdapterPosition());
                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates adapter_hot_item and viewType is ignored, so each holder is an
        // ItemViewHolder and the cast in onBindViewHolder holds.
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_hot_item, parent, false));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.adapter_super_video)
        FrameLayout mAdapterSuperVideo;
        @BindView(R.id.hotImage)
        ImageView mHotImage;
        @BindView(R.id.playButton)
        ImageView mPlayButton;
        @BindView(R.id.llCentreReplay)
        LinearLayout mLlCentreReplay;
        @BindView(R.id.llCentreShare)
        LinearLayout mLlCentreShare;
        @BindView(R.id.play_control_centre_ll)
        LinearLayout mPlayControlCentreLl;
        @BindView(R.id.adapter_player_control)
        RelativeLayout mAdapterPlayerControl;
        @BindView(R.id.adapter_super_video_layout)
        RelativeLayout mAdapterSuperVideoLayout;
        @BindView(R.id.hotVideoTitle)
        TextView mHotVideoTitle;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Called for both the play button and the replay area; compare the view argument with the
     * holder's views to see which was clicked.
     */
    public interface ItemActionListener {
        void onItemAction(int position, View view);
    }

    public interface ShareListener {
        void onShare(int position);
    }

}
