/*
 * Screen that shows the app's version name after a localized label, closes when the back icon is
 * tapped, and counts taps on the version text. onCreate sets the layout and then wires the
 * listeners and fills in the version, so the bound view fields are already in use right after
 * setContentView.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.AppInfo;

public class AboutEvvorixActivity extends BaseActivity {

    @BindView(R.id.iv_evvorix_back)
    ImageView mIvEvvorixBack;
    @BindView(R.id.tv_evvorix_version)
    TextView mTvEvvorixVersion;

    /**
     * Counts taps on the version text for the life of this activity instance; it is never reset.
     */
    private int clickCount=0;

    private void setClickListeners(){
        mIvEvvorixBack.setOnClickListener(this);
        mTvEvvorixVersion.setOnClickListener(this);
    }

    public void showVersion(){
        String version = AppInfo.VersionHelper.getVersionName(this);
        // The label is followed by the version in parentheses; for a version name of 1.0 the text
        // ends with "(1.0)".
        String evvorixVersion = getResources().getString(R.string.mine_evvorix_version)+"("+version+")";
        mTvEvvorixVersion.setText(evvorixVersion);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_evvorix_back:
                finish();
                break;
            case R.id.tv_evvorix_version:
                clickCount++;
                // The toast appears only on exactly the eighth tap; later taps keep raising the
                // count but show nothing.
                if(clickCount==8){
                    Toast.makeText(this,"进入测试模式",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_evvorix);
        setClickListeners();
        showVersion();
    }
}
