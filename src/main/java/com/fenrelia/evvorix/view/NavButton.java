/*
 * Bottom navigation item that inflates an icon-over-text layout into itself and reads its normal
 * icon, selected icon and label from XML attributes when it is built. Afterwards,
 * setNavStateNormal and setNavStateSelected swap the icon, the text colour and the selected flag
 * together. The two stored icon resource ids are the only state shared between the constructor and
 * those two methods, so the icons must come from XML. setNavImg changes the picture without
 * updating them, and the next state call overwrites it.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * @className: NavButton
 * @packageName: com.fenrelia.evvorix.view
 * @Description: 底部按钮
 */
public class NavButton extends LinearLayout {

    private ImageView mImageView;
    private TextView mTextView;

    /**
     * Both ids stay 0 when the matching attribute is absent from the XML tag.
     */
    private int normalImgRes;   //正常状态图片
    private int selectedImgRes; //选中状态图片

    public NavButton(Context context) {
        this(context, null);
    }

    public NavButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // With attachToRoot true the call returns this layout itself, so findViewById searches the
        // freshly inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_nav_button, this, true);
        mImageView = inflate.findViewById(R.id.img);
        mTextView = inflate.findViewById(R.id.text);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavButton);
        // getIndexCount counts only the attributes actually set on the tag, so the loop visits
        // just those and every unset field keeps its default.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int index = typedArray.getIndex(i);
            // 0: 正常状态图片, 1: 选中状态图片, 2: 文字
            switch (index) {
                case 0:
                    normalImgRes = typedArray.getResourceId(index, 0);
                    break;
                case 1:
                    selectedImgRes = typedArray.getResourceId(index, 0);
                    break;
                case 2:
                    mTextView.setText(typedArray.getResourceId(index, 0));
                    break;
            }
        }

        typedArray.recycle();
        // The view always starts in the normal state; the selected icon is applied only by
        // setNavStateSelected.
        mImageView.setImageResource(normalImgRes);
    }

    public void setNavImg(int res) {
        mImageView.setImageResource(res);
    }

    public void setNavText(String navText) {
        mTextView.setText(navText);
    }

    public void setNavStateNormal() {
        mTextView.setTextColor(getResources().getColor(R.color.color_normal));
        mImageView.setImageResource(normalImgRes);
        // setSelected on a ViewGroup also passes the flag down to its children, so selector
        // resources in the inflated layout follow it.
        setSelected(false);
    }

    public void setNavStateSelected() {
        mTextView.setTextColor(getResources().getColor(R.color.color_selected));
        mImageView.setImageResource(selectedImgRes);
        setSelected(true);
    }
}
