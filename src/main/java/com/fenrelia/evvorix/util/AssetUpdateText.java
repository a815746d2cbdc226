/*
 * Fills an episode-progress label for a catalogue asset from its program type, volume count and
 * update count.
 */
package com.fenrelia.evvorix.util;

import android.content.Context;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

import swl.com.requestframe.entity.ShelveAsset;

public class AssetUpdateText {
    /**
     * 根据资产信息,设置 更新信息文本
     */
    public static void setUpdateText(Context context, ShelveAsset asset, TextView updateTxtView) {
        // Cleared first so the view never keeps earlier text. A movie matches no setText branch,
        // so its label always ends empty.
        updateTxtView.setText("");
        if (!"movie".equals(asset.getProgramType())
                &&asset.getVolumnCount()>0) {
            // A series with all 40 of 40 episodes released shows "40" plus epsode_all. With 12 of
            // 40 it shows update_to, "12", then sets. Variety and documentary use total_all or qi
            // instead.
            if (asset.getVolumnCount() == asset.getUpdateCount()) {
                if ("variety".equals(asset.getProgramType())
                        ||"documentary".equals(asset.getProgramType()))
                    updateTxtView.setText(asset.getUpdateCount() + context.getString(R.string.total_all));
                else updateTxtView.setText(asset.getUpdateCount() + context.getString(R.string.epsode_all));
            } else {
                StringBuilder bd = new StringBuilder(context.getString(R.string.update_to));
                bd.append(asset.getUpdateCount());
                if ("variety".equals(asset.getProgramType())
                        ||"documentary".equals(asset.getProgramType()))// 综艺 纪录片 显示 期
                    bd.append(context.getString(R.string.qi));
                else bd.append(context.getString(R.string.sets));

                updateTxtView.setText(bd.toString());
            }
        } else {
            // Non-movie assets with no volume count show their duration string instead.
            if (!"movie".equals(asset.getProgramType()))
                updateTxtView.setText(asset.getDuration());
        }
    }
}
