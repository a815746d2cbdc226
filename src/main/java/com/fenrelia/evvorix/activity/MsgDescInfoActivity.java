/*
 * Shows one saved push message: it reads a UmengPush from the launching intent and fills the
 * title, content, time and link text views from it.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.UmengPush;

/**
 * 消息详情页面
 */

public class MsgDescInfoActivity extends BaseActivity {


    @BindView(R.id.tv_msg_desc_title)
    TextView mTvMsgDescTitle;
    @BindView(R.id.tv_msg_desc_time)
    TextView mTvMsgDescTime;
    @BindView(R.id.tv_msg_desc_content)
    TextView mTvMsgDescContent;
    @BindView(R.id.tv_msg_desc_url)
    TextView mTvMsgDescUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_desc_info);
        Intent intent = getIntent();
        // The launching intent must carry a UmengPush parcelable under the key "bundleInfo",
        // because every following line dereferences it.
        UmengPush umengPush = intent.getParcelableExtra("bundleInfo");
        mTvMsgDescTitle.setText(umengPush.getTittle());
        mTvMsgDescContent.setText(umengPush.getText());
        mTvMsgDescTime.setText(umengPush.getSaveTime());
        mTvMsgDescUrl.setText(umengPush.getUrlString());
    }

    /**
     * The View parameter lets this method serve as a click handler, for example for a back button;
     * it just closes the detail screen.
     */
    public void back(View view) {
        finish();
    }
}
