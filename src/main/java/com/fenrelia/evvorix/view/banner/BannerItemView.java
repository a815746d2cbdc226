/*
 * Inflates a banner page layout into itself and exposes its image, title and description views as
 * public fields, which the banner builders fill in directly. getDrawable and getTitleText read
 * back the current image and title text.
 */
package com.fenrelia.evvorix.view.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

public class BannerItemView extends RelativeLayout {
    public ImageView mImg;
    public TextView mTextTitle;
    public TextView mTextDescribe;

    public BannerItemView(Context context) {
        this(context,null);
    }

    public BannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout to this view, so the returned view is this
        // RelativeLayout and the lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_banner_item,this,true);
        mImg = view.findViewById(R.id.item_img);
        mTextTitle = view.findViewById(R.id.item_title);
        mTextDescribe = view.findViewById(R.id.item_describe);
    }

    public Drawable getDrawable(){
        return mImg.getDrawable();
    }
    public String getTitleText(){
        return mTextTitle.getText().toString();
    }
}
