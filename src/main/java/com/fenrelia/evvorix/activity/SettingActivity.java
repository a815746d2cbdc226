/*
 * Settings screen for reminder switches, cache clearing, update checks and links to account and
 * info pages. onCreate sends every row to the shared onClick, and initSettings loads both reminder
 * flags and creates the update checker. For a logged-in user, initSettings also fetches member
 * info to decide whether the edit-password row appears. Clearing runs on a worker thread that
 * signals the main-thread handler to refresh the size and toast. The handler is torn down in
 * onDestroy, so late messages from that thread are dropped.
 */
package com.fenrelia.evvorix.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenrelia.autoupdate.AutoUpdater;
import com.fenrelia.bean.DataParseException;
import com.fenrelia.bean.UpdateBean;
import com.fenrelia.callback.RequestCallback;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.CacheUtil;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.NeedVipDialog;
import com.fenrelia.evvorix.view.OptionDialog;

import rx.functions.Action1;

import swl.com.requestframe.memberSystem.response.MemberInfoData;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;

/**
 * 类描述：设置
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.iv_setting_back)
    ImageView mIvSettingBack;
    @BindView(R.id.iv_setting_network)
    ImageView mIvSettingNetwork;
    @BindView(R.id.iv_setting_load)
    ImageView mIvSettingLoad;
    @BindView(R.id.tv_setting_cache_size)
    TextView mTvSettingCacheSize;
    @BindView(R.id.relayout_setting_cache)
    RelativeLayout mRelayoutSettingCache;
    @BindView(R.id.relayout_setting_check_update)
    RelativeLayout mRelayoutSettingCheckUpdate;
    @BindView(R.id.relayout_setting_evvorix)
    RelativeLayout mRelayoutSettingEvvorix;
    @BindView(R.id.relayout_setting_agreement)
    RelativeLayout mRelayoutSettingAgreement;
    @BindView(R.id.relayout_setting_policy)
    RelativeLayout mRelayoutSettingPolicy;
    @BindView(R.id.relayout_setting_contact_me)
    RelativeLayout mRelayoutSettingContactMe;
    @BindView(R.id.relayout_setting_help_center)
    RelativeLayout mRelayoutSettingHelpCenter;
    @BindView(R.id.edit_pwd_ll)
    RelativeLayout mEditPwdLl;


    /**
     * Log tag passed to Logger.error in refreshCacheSize.
     */
    private final String TAG = "SettingActivity";
    /**
     * In-memory copy of the "net_remind_switch" preference. onClick reads the preference again
     * before toggling instead of relying on this value.
     */
    private boolean netRemindOn = true;//默认有网络提醒
    /**
     * In-memory copy of "load_remind_switch", whose stored default is false.
     */
    private boolean loadRemindOn = false;//默认没有流量下载提醒

    /**
     * Cache size in megabytes from the last refreshCacheSize call. The clear-cache row compares
     * its two-decimal text with "0.00".
     */
    private double cacheSize = 0;

    /**
     * Created in initSettings. checkUpdate and its cancel listener use it, so initSettings must
     * run before any update check.
     */
    private AutoUpdater updateChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        bindListeners();
        initSettings();
    }

    /**
     * Shows resId in the custom toast_remind layout, centered on screen for the short duration.
     */
    private void showToast(int resId) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_remind,
                (ViewGroup) findViewById(R.id.lilayout_toast));
        TextView tv = layout.findViewById(R.id.tv_toast);
        tv.setText(resId);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    private void bindListeners() {
        mIvSettingBack.setOnClickListener(this);
        mEditPwdLl.setOnClickListener(this);
        mIvSettingNetwork.setOnClickListener(this);
        mIvSettingLoad.setOnClickListener(this);
        mRelayoutSettingCache.setOnClickListener(this);
        mRelayoutSettingCheckUpdate.setOnClickListener(this);
        mRelayoutSettingEvvorix.setOnClickListener(this);
        mRelayoutSettingAgreement.setOnClickListener(this);
        mRelayoutSettingPolicy.setOnClickListener(this);
        mRelayoutSettingContactMe.setOnClickListener(this);
        mRelayoutSettingHelpCenter.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCacheSize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing all pending messages and nulling the field means a clearing thread that
        // finishes after destroy skips sendEmptyMessage, so no refresh or toast runs on a
        // destroyed screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void refreshCacheSize() {

        try {
            // The external cache is counted only while external storage is mounted.
            if (CacheUtil.isSdCardMounted()) {
                cacheSize = CacheUtil.getFolderSize(context.getExternalCacheDir());
            }
            cacheSize += CacheUtil.getFolderSize(context.getCacheDir());
            // The total is divided by 1024 twice. For example, 3,145,728 becomes 3.0 and is shown
            // as "3.00 MB".
            cacheSize = cacheSize / 1024 / 1024;
        } catch (Exception e) {
            Logger.error(TAG, "error:" + e.toString());
            // Any exception while sizing is logged and the screen shows 0.00 MB.
            cacheSize = 0;
        }
        mTvSettingCacheSize.setText(String.format("%.2f", cacheSize) + " MB");
    }

    /**
     * Created during activity construction, so it handles messages on the main thread. what == 1
     * is the only message handled, sent when clearCache finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                refreshCacheSize();
                showToast(R.string.mine_setting_clear_cache_ok);
            }
        }
    };

    private void showUpdateDialog(String url) {
        OptionDialog dialog = new OptionDialog(this, url);
        dialog.show();
    }

    private void clearCache() {
        //清除缓存
        new Thread(new Runnable() {
            @Override
            public void run() {
                CacheUtil.clearExternalCache(SettingActivity.this);
                CacheUtil.clearInternalCache(SettingActivity.this);
                // The handler is null once onDestroy has run, so the finished signal is dropped
                // rather than posted.
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        }).start();
    }

    private void openEditPassword() {
        Intent intent = new Intent(SettingActivity.this, EditPasswordActivity.class);
        intent.putExtra("type_change_pwd", "pwd_edit");
        intent.putExtra("user_name", (String) PreferencesUtils.getValue(this, "nick_name", ""));
        startActivity(intent);
    }

    private void checkUpdate() {

        // onStart shows the dialog and both onSuccess and onError dismiss it. Cancelling the
        // dialog also cancels the pending check.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.check_update_ing));
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                updateChecker.cancel();
            }
        });

        updateChecker.check(this,new RequestCallback<UpdateBean>() {

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(UpdateBean Result) {
                progressDialog.dismiss();
                showUpdateDialog(Result.getUrl());
            }

            @Override
            public void onError(Throwable ex) {
                // A DataParseException is treated as "no newer version" and gets the no-update
                // toast. Any other error gets the generic error toast.
                if (ex instanceof DataParseException) {
                    showToast(R.string.check_result_no_update);
                } else {
                    showToast(R.string.check_result_error);
                }
                progressDialog.dismiss();
            }

        });

    }


    /**
     * 初始化设置
     */
    public void initSettings() {
        //有网络提醒
        netRemindOn = (boolean) PreferencesUtils.getValue(SettingActivity.this, "net_remind_switch", true);
        // The icon follows the stored switch, which counts as on when the key has never been
        // written.
        if (netRemindOn) {
            mIvSettingNetwork.setImageResource(R.drawable.setting_on);
        } else {
            mIvSettingNetwork.setImageResource(R.drawable.setting_off);
        }
        //wifi提醒
        loadRemindOn = (boolean) PreferencesUtils.getValue(this, "load_remind_switch", false);
        // The download reminder counts as off when its key has never been written.
        if (loadRemindOn) {
            mIvSettingLoad.setImageResource(R.drawable.setting_on);
        } else {
            mIvSettingLoad.setImageResource(R.drawable.setting_off);
        }
        // Must exist before any tap on the update row reaches checkUpdate.
        updateChecker = new AutoUpdater();
        // Member info is fetched only for a logged-in user, with the stored id and token.
        // bindToLifecycle ends the subscription at the lifecycle event matching this call, here
        // the destroy that pairs with onCreate.
        if (App.instance.isLoggedIn()) {
            //获取用户信息
            ApiClient.getInstance().getMemberApi().getMemberInfo(App.instance.getUserId(), App.instance.getUserToken())
                    .compose(this.bindToLifecycle())
                    .subscribe(
                            new Action1<MemberInfoResponse>() {
                                @Override
                                public void call(MemberInfoResponse memberInfoResponse) {
                                    // Return code "0" means success. Any other code is shown
                                    // through UiUtil.showErrorToast.
                                    if ("0".equals(memberInfoResponse.getReturnCode())) {

                                        MemberInfoData memberInfoData = memberInfoResponse.getData();
                                        //已验证邮箱或者已验证手机号才显示修改密码
                                        if ("yes".equals(memberInfoData.getEmailChecked()) || "yes".equals(memberInfoData.getPhoneChecked())) {
                                            // This code only ever makes the row visible. It does
                                            // so when the email or the phone is marked "yes".
                                            mEditPwdLl.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        UiUtil.showErrorToast(context, memberInfoResponse.getReturnCode());
                                    }
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Failures are only printed, so the row keeps whatever
                                    // visibility the layout gave it.
                                    throwable.printStackTrace();

                                }
                            }
                    );
        }
    }

    /**
     * 打开用户协议与隐私政策
     *
     * @param type 标记
     */
    public void openUserPolicy(String type) {
        // type is passed through unchanged; the callers here send "user_agreement" or
        // "privacy_policy".
        Intent intent = new Intent(SettingActivity.this, UserPolicyActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow goes through onBackPressed so both exits behave the same.
            case R.id.iv_setting_back://返回
                onBackPressed();
                break;
            case R.id.edit_pwd_ll://修改密码
                openEditPassword();
                break;
            case R.id.iv_setting_network://有网络提醒
                // Reads the stored value again, flips it, and writes it back with the matching
                // icon, so the preference stays the source of truth.
                netRemindOn = (boolean) PreferencesUtils.getValue(this, "net_remind_switch", true);
                if (netRemindOn == true) {
                    mIvSettingNetwork.setImageResource(R.drawable.setting_off);
                    PreferencesUtils.putValue(this, "net_remind_switch", false);
                } else {
                    mIvSettingNetwork.setImageResource(R.drawable.setting_on);
                    PreferencesUtils.putValue(this, "net_remind_switch", true);
                }
                break;
            case R.id.iv_setting_load://wifi下载提醒
                loadRemindOn = (boolean) PreferencesUtils.getValue(this, "load_remind_switch", false);
                // Turning the download reminder off takes effect at once. Turning it on waits for
                // the dialog's submit callback and stays off without it.
                if (loadRemindOn == true) {
                    mIvSettingLoad.setImageResource(R.drawable.setting_off);
                    PreferencesUtils.putValue(this, "load_remind_switch", false);
                } else {
                    NeedVipDialog vipDialog = new NeedVipDialog(this, R.string.open_wifi_check,R.string.cancel,R.string.open);
                    vipDialog.setOnsubmit(new NeedVipDialog.Onsubmit() {
                        @Override
                        public void clickSubmit() {
                            mIvSettingLoad.setImageResource(R.drawable.setting_on);
                            PreferencesUtils.putValue(SettingActivity.this, "load_remind_switch", true);
                        }
                    });
                    vipDialog.show();

                }
                break;
            case R.id.relayout_setting_cache://清除缓存
                // Compares the formatted text, so any size under 0.005 MB counts as already empty
                // and only shows a toast. Otherwise clearing starts.
                if ("0.00".equals(String.format("%.2f", cacheSize))) {
                    showToast(R.string.mine_setting_cache_cleared);
                } else {
                    clearCache();
                }
                break;
            case R.id.relayout_setting_contact_me://联系我们
                // The contact page opens in WebViewActivity with the backToMain and header extras
                // both false.
                Intent contactIntent = new Intent(context, WebViewActivity.class);
                contactIntent.putExtra("bundleUrl", "http://helpback.example/callme/callme.html");
                contactIntent.putExtra("backToMain", false);
                contactIntent.putExtra("header", false);
                context.startActivity(contactIntent);
                break;
            case R.id.relayout_setting_check_update://软件更新
                checkUpdate();
                break;
            case R.id.relayout_setting_evvorix://关于应用
                startActivity(new Intent(SettingActivity.this, AboutEvvorixActivity.class));
                break;
            case R.id.relayout_setting_agreement://用户协议
                openUserPolicy("user_agreement");
                break;
            case R.id.relayout_setting_policy://隐私政策
                openUserPolicy("privacy_policy");
                break;
        }
    }

}
