/*
 * Lists countries for selection, grouped by first letter. The constructor has PinyinUtils reorder
 * the caller's nations, writes the result back into that same list and fills letterIndex with each
 * letter's first row. Rows show a letter header only at the start of a group. A side bar touch
 * scrolls through the layout manager, and a tap reports the row's position in the shared list.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.bean.NationBean;
import com.fenrelia.evvorix.util.PinyinUtils;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Countries grouped under their first letter. The list given is put in letter order in place,
 * so positions reported to the listener are positions in the caller's list.
 */
public class SelectNationAdapter extends RecyclerView.Adapter<SelectNationAdapter.ViewHolder> {

    public interface OnNationSelectListener {
        void onNationSelected(int position);
    }

    private final Context context;
    private final ArrayList<NationBean> nations;
    /**
     * Maps a letter to the position of its first country in the reordered list.
     */
    private final Map<String, Integer> letterIndex = new HashMap<>();
    private OnNationSelectListener listener;
    /**
     * This must be set before side bar touches can scroll. Until then, touches are ignored.
     */
    private LinearLayoutManagerWrapper layoutManager;

    public SelectNationAdapter(Context context, ArrayList<NationBean> nations) {
        this.context = context;
        // The grouping reads nations before clear() empties it, and then the same list object is
        // refilled. Callers that index into their list then agree with the adapter's positions.
        ArrayList<NationBean> grouped = PinyinUtils.groupNationsByLetter(nations, letterIndex);
        nations.clear();
        nations.addAll(grouped);
        this.nations = nations;
    }

    public void setOnNationSelectListener(OnNationSelectListener listener) {
        this.listener = listener;
    }

    public void setLayoutManagerWrapper(LinearLayoutManagerWrapper layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Touching a letter on the side bar scrolls to the first country of that letter. */
    public void setSideBar(SideBar sideBar) {
        sideBar.setOnLetterTouchListener(new SideBar.OnLetterTouchListener() {
            @Override
            public void onLetterTouched(String letter) {
                // A letter with no countries has no entry, so the touch does nothing.
                Integer position = letterIndex.get(letter);
                if (position != null && layoutManager != null) {
                    // Offset 0 puts the letter's first country at the top of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_select_nation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        NationBean nation = nations.get(position);
        // Visibility is set both ways, because a recycled header row may be reused lower in a
        // group.
        holder.letter.setVisibility(nation.isFirstSZM() ? View.VISIBLE : View.GONE);
        holder.letter.setText(nation.getSzm());
        holder.country.setText(nation.getCountry());
        // A stored code such as "86" is shown as "+86".
        holder.code.setText("+" + nation.getCode());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right after the list shifts. RecyclerView returns NO_POSITION (-1) if the
                    // row is no longer in the adapter.
                    listener.onNationSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return nations.size();
    }

    /**
     * The three views are looked up once per inflated row and reused on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView letter;
        final TextView country;
        final TextView code;

        ViewHolder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.tv_nation_letter);
            country = itemView.findViewById(R.id.tv_nation_name);
            code = itemView.findViewById(R.id.tv_nation_code);
        }
    }
}
