/*
 * Guide message card: a frame that inflates a layout with a main text, a second text and an OK
 * button. setOnClickListener is overridden to store its listener, and the button forwards its
 * clicks to that stored listener. Builder collects texts and applies them to a new instance in
 * build.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

public class GuideViewChild extends FrameLayout {

    private TextView mTextViewMain;
    private TextView mTextViewSecond;
    private Button mButtonOk;
    private OnClickListener mOnClickListener;

    public GuideViewChild(Context context) {
        super(context);
        init(context);
    }

    public GuideViewChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, the inflated children join this frame and the returned view is
        // this frame, so the lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_guide_child, this, true);
        mTextViewMain = view.findViewById(R.id.text_first);
        mTextViewSecond = view.findViewById(R.id.text_second);
        mButtonOk = view.findViewById(R.id.button);
        mButtonOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, button taps are ignored.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        this.mOnClickListener = l;
    }

    static public class Builder {
        private int mainTextId;
        private String mainText;
        private int secondTextId;
        private String secondText;

        public GuideViewChild build(Context context) {
            GuideViewChild guideViewChild = new GuideViewChild(context);
            // Id 0 means unset; when both an id and a string are given, the string is applied
            // later and wins.
            if (mainTextId != 0) {
                guideViewChild.mTextViewMain.setText(mainTextId);
            }
            if (mainText != null) {
                guideViewChild.mTextViewMain.setText(mainText);
            }
            if (secondTextId != 0) {
                guideViewChild.mTextViewSecond.setText(secondTextId);
                // The second text is made visible only when one is given; otherwise it keeps the
                // layout's visibility.
                guideViewChild.mTextViewSecond.setVisibility(VISIBLE);
            }
            if (secondText != null) {
                guideViewChild.mTextViewSecond.setText(secondText);
                guideViewChild.mTextViewSecond.setVisibility(VISIBLE);
            }
            return guideViewChild;
        }

        public Builder mainText(int textId) {
            this.mainTextId = textId;
            return this;
        }

        public Builder mainText(String text) {
            this.mainText = text;
            return this;
        }

        public Builder secondText(int textId) {
            this.secondTextId = textId;
            return this;
        }

        public Builder secondText(String text) {
            this.secondText = text;
            return this;
        }
    }
}
