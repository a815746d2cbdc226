/*
 * Shows the current app language and content area as labels, and opens the screen that changes
 * each. onCreate inflates the layout and calls updateLabels. That method registers the activity as
 * click listener on the back icon and on both rows, then fills the labels. onClick sends each id
 * either to finish() or to SettingLanguageActivity or SettingAreaActivity.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.LanguageUtil;
import com.fenrelia.evvorix.util.PreferencesUtils;

import java.util.Locale;

public class SettingAreaAndLangActivity extends BaseActivity {
  @BindView(R.id.iv_evvorix_back) ImageView mIvEvvorixBack;
  @BindView(R.id.tv_lang) TextView mTvLang;
  @BindView(R.id.rl_app_lang) RelativeLayout mRlAppLang;
  @BindView(R.id.tv_area) TextView mTvArea;
  @BindView(R.id.rl_app_area) RelativeLayout mRlAppArea;


  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_area_and_lang);
    updateLabels();
  }

  private void updateLabels() {
    mIvEvvorixBack.setOnClickListener(this);
    mRlAppLang.setOnClickListener(this);
    mRlAppArea.setOnClickListener(this);

    // The language falls back to the device locale's language code. If it is neither "en" nor
    // "zh", mTvLang keeps whatever text the layout gave it.
    String sysLang = LanguageUtil.getLanguage(context, Locale.getDefault().getLanguage());
    if (TextUtils.equals(sysLang, "en")) {
      mTvLang.setText(getResources().getString(R.string.en));
    } else if (TextUtils.equals(sysLang, "zh")) {
      mTvLang.setText(getResources().getString(R.string.simple_cn));
    }
    // A missing "area_key" counts as true and selects the China content label.
    boolean isChinaConent = (boolean) PreferencesUtils.getValue(context, "area_key", true);
    if (isChinaConent) {
      mTvArea.setText(getResources().getString(R.string.chinese_content));
    } else {
      mTvArea.setText(getResources().getString(R.string.malaysian_content));
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_evvorix_back:
        finish();
        break;
      case R.id.rl_app_lang:
        startActivity(new Intent(SettingAreaAndLangActivity.this, SettingLanguageActivity.class));
        break;
      case R.id.rl_app_area:
        startActivity(new Intent(SettingAreaAndLangActivity.this, SettingAreaActivity.class));
        break;

    }

  }
}
