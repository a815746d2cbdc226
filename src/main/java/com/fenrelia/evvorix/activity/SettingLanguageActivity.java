/*
 * Lets the user switch the app language between Chinese and English. onCreate works out the
 * current language, then checks and marks its radio button. It then attaches the change listener,
 * which saves the chosen language through LanguageUtil and restarts the app. Back simply finishes
 * the screen.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.LanguageUtil;

import java.util.Locale;

public class SettingLanguageActivity extends BaseActivity {


  @BindView(R.id.rbCN) RadioButton mRbCN;
  @BindView(R.id.rbEN) RadioButton mRbEN;
  @BindView(R.id.rg_info) RadioGroup mRgInfo;

  /**
   * Relaunches MainActivity as the root of a cleared task, then ends the process, so the app
   * starts over in a new process.
   */
  private void restartApp() {
    Intent intent = new Intent(this, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    System.exit(0);
  }

  @OnClick(R.id.img_back) public void back(View view) {
    finish();
  }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_language);
    // Falls back to the device language code. For anything other than "en" or "zh", no button is
    // checked or marked.
    String sysLang = LanguageUtil.getLanguage(context, Locale.getDefault().getLanguage());
    Drawable drawable = getResources().getDrawable(R.drawable.icon_select);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    if (TextUtils.equals(sysLang, "en")) {
      mRbEN.setChecked(true);
      mRbEN.setCompoundDrawables(null, null, drawable, null);
    } else if (TextUtils.equals(sysLang, "zh")) {
      mRbCN.setChecked(true);
      mRbCN.setCompoundDrawables(null, null, drawable, null);
    }
    mRgInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Chinese is saved as zh with region CN and English as en with region US; restartApp runs
        // after the save.
        if (checkedId == mRbCN.getId()) {
          LanguageUtil.setLanguage(context, "zh", "CN");
        } else if (checkedId == mRbEN.getId()) {
          LanguageUtil.setLanguage(context, "en", "US");
        }
        restartApp();
      }
    });
  }
}
