/*
 * Lists push messages with a title and, depending on edit mode, either a checkbox or a read/unread
 * marker. editMode and selectAll are plain flags read on each bind. Their setters do not refresh,
 * so callers must notify the adapter before visible rows change. Checkbox clicks go to
 * OnCheckChangeListener with the holder's current adapter position, and row taps reach the base
 * adapter's child-click listener through rl_user_info.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.UmengPush;
import com.zhy.autolayout.utils.AutoUtils;

public class UserInfoAdapter extends BaseQuickAdapter<UmengPush, BaseViewHolder> {
    private boolean editMode;
    private boolean selectAll;
    private OnCheckChangeListener checkListener;
    private Context context;

    public interface OnCheckChangeListener {
        void onCheckChanged(CompoundButton view, boolean isChecked, int position);
    }

    public UserInfoAdapter(Context context) {
        super(R.layout.adapter_user_info_item, null);
        this.context = context;
    }

    protected void bindPush(final BaseViewHolder holder, UmengPush umengPush) {
        TextView textView = (TextView) holder.getView(R.id.tv_user_info);
        textView.setText(umengPush.getTittle());
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.ck_user_info);
        // In edit mode the unread dot is hidden whatever the read state is.
        if (editMode) {
            holder.getView(R.id.iv_unread).setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the checked state after the click has toggled it, and the
                    // position at click time rather than at bind time.
                    CheckBox checkBox = (CheckBox) view;
                    if (checkListener != null) {
                        checkListener.onCheckChanged(checkBox, checkBox.isChecked(), holder.getAdapterPosition());
                    }
                }
            });
        } else {
            checkBox.setVisibility(View.GONE);
            // Read messages show gray text and no dot; unread ones show black text and the dot.
            if (umengPush.isRead()) {
                holder.getView(R.id.iv_unread).setVisibility(View.GONE);
                textView.setTextColor(context.getResources().getColor(R.color.color_969696));
            } else {
                holder.getView(R.id.iv_unread).setVisibility(View.VISIBLE);
                textView.setTextColor(context.getResources().getColor(R.color.color_000000));
            }

        }

        // The checked state comes only from selectAll, so every bind sets each box to that value.
        if (selectAll) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Registers rl_user_info so the base adapter's child-click listener receives taps on the
        // row.
        holder.addOnClickListener(R.id.rl_user_info);
    }

    public void setOnCheckListener(OnCheckChangeListener l) {
        this.checkListener = l;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setSelectAll(boolean flag) {
        selectAll = flag;
    }

    @Override
    protected void convert(BaseViewHolder holder, UmengPush item) {
        bindPush(holder, item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        AutoUtils.autoSize(holder.itemView);
        return holder;
    }
}
