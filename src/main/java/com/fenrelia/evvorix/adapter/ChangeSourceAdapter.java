/*
 * Lists the entries read from the biaoqing and gaoqing string resources and draws the row at the
 * selected index in colorPrimaryDark and every other row in white. The list starts with both
 * entries, setSourceMode can narrow it to one, and setSelectedIndex moves the highlight. Rows are
 * recycled through a holder kept as the view's tag.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChangeSourceAdapter extends BaseAdapter
{
    private List<String> sourceNames;

    /**
     * Row drawn in the highlight color. It is never checked against the list size, so an index
     * past the end highlights no row.
     */
    private int selectedIndex = 0;

    private LayoutInflater inflater;

    private Context context;
    public ChangeSourceAdapter(Context mContext, int curIdx)
    {
        super();
        selectedIndex = curIdx;
        // Starts with both entries in biaoqing, gaoqing order, the same list setSourceMode(0)
        // builds. Arrays.asList gives a fixed-size list.
        sourceNames = Arrays.asList(mContext.getResources().getString(R.string.biaoqing), mContext.getResources().getString(R.string.gaoqing));
        inflater = LayoutInflater.from(mContext);
        this.context = mContext;
    }

    // 0: both qualities, 1: standard only, 2: high only; other values keep the current list
    public void setSourceMode(int sourceMode) {
        switch (sourceMode) {
            case 0:
                sourceNames = Arrays.asList(context.getResources().getString(R.string.biaoqing), context.getResources().getString(R.string.gaoqing));
                break;
            case 1:
                sourceNames = Collections.singletonList(context.getResources().getString(R.string.biaoqing));
                break;
            case 2:
                sourceNames = Collections.singletonList(context.getResources().getString(R.string.gaoqing));
                break;
        }
        // Runs even when sourceMode matched no case and the list is unchanged.
        notifyDataSetChanged();
    }

    public String getSourceName(int position) {
        return sourceNames.get(position);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // The index is stored either way, but a redraw happens only when it fits the current list.
        // For example, with a single entry, setSelectedIndex(1) stores 1 without redrawing.
        if (getCount() > selectedIndex) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return sourceNames.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getSourceName(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        String sourceName ="";
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_change, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        // The color is set on every bind, not only on inflation, because a recycled row may still
        // carry the highlight from another position.
        if(position == selectedIndex) {
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.white));
        }
        sourceName = getSourceName(position);
        holder.mTitle.setText(sourceName);
        return convertView;
    }

    class ViewHolder
    {
        @BindView(R.id.title)
        TextView mTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
