/*
 * Sets a new password in one of two modes read from the launching Intent: changing it while signed
 * in, which needs the old password, or resetting it after it was forgotten, by mail or by phone
 * with a code. Text and focus listeners keep the confirm button's look and the per-field clear
 * icons in step with the input. A click on the button runs submit, which validates locally and
 * then sends one request through ApiClient. Each request is answered by a fresh RequestSubscriber
 * stored in requestSubscriber, which shows the result and is unsubscribed in onDestroy.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;

import rx.Subscriber;

import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.subscriber.ResponseSubscriber;

public class EditPasswordActivity extends BaseActivity implements TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.iv_edit_pwd_back)
    ImageView mIvEditPwdBack;
    @BindView(R.id.edit_pwd_account_tv)
    TextView mEditPwdAccountTv;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.old_pwd_tv)
    TextView mOldPwdTv;
    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.iv_delete_old_pwd)
    ImageView mIvDeleteOldPwd;
    @BindView(R.id.rl_old_pwd)
    RelativeLayout mRlOldPwd;
    @BindView(R.id.new_pwd_tv)
    TextView mNewPwdTv;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.iv_delete_new_pwd)
    ImageView mIvDeleteNewPwd;
    @BindView(R.id.ensure_new_pwd_tv)
    TextView mEnsureNewPwdTv;
    @BindView(R.id.et_ensure_new_pwd)
    EditText mEtEnsureNewPwd;
    @BindView(R.id.show_ensure_pwd_iv)
    ImageView mShowEnsurePwdIv;
    @BindView(R.id.bt_edit_pwd_ensure)
    Button mBtEditPwdEnsure;

    /**
     * Mode key from the Intent, either "pwd_edit" or "pwd_forget". If the extra is absent,
     * initData sets it to null; then none of the comparisons against it match, so submit does
     * nothing.
     */
    private String changeType = "";
    /**
     * Last result of isInputValid. Only the button's background follows it; a click still reaches
     * submit either way.
     */
    private boolean ensureEnabled;
    private String userName = "";
    // a reset by phone: the number's area code and the code the server sent, checked on PhoneProveActivity
    private String nationCode;
    private String code;

    /**
     * Subscriber of the latest request, replaced on each submit. onDestroy unsubscribes it so that
     * no answer lands on a destroyed screen.
     */
    private Subscriber<BaseResponse> requestSubscriber;

    /** The answer to one request: a subscriber that has had its answer takes no other, so each request gets a new one. */
    private class RequestSubscriber extends ResponseSubscriber<BaseResponse> {
        /**
         * The loading dialog is dismissed first in every case. A return code of "0" counts as
         * success: in edit mode the new password is saved to preferences and the screen closes,
         * and in reset mode the user is sent to log in. Any other code goes to showError.
         */
        public void handleResult(BaseResponse t) {
            UiUtil.dismissCustomLoading();
            Logger.log("Test_EditPasswordActivity", "result " + "\n" + ":" + t.toString());
            if ("0".equals(t.getReturnCode())) {
                if ("pwd_edit".equals(changeType)) {
                    showShortToast(getString(R.string.edit_pwd_success));
                    PreferencesUtils.saveUserPassword(EditPasswordActivity.this,
                            mEtNewPwd.getText().toString().trim(), true);
                    finish();
                } else if ("pwd_forget".equals(changeType)) {
                    showShortToast(getString(R.string.find_pwd_success));
                    jumpToLogin();
                }
            } else {
                showError(t.getReturnCode());
            }
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            handleResult(baseResponse);
        }

        @Override
        public void onError(Throwable e) {
            // a refusal (e.g. a wrong old password) arrives here, with its return code
            UiUtil.dismissCustomLoading();
            if (e instanceof ResultException) {
                showError(((ResultException) e).getReturnCode());
            }
        }
    }

    /**
     * Shows only the icon that belongs to the focused field; onFocusChange hides all three as soon
     * as any field loses focus.
     */
    private void showDeleteIcon(View view) {
        if (view == mEtOldPwd) {
            mIvDeleteOldPwd.setVisibility(View.VISIBLE);
        } else if (view == mEtNewPwd) {
            mIvDeleteNewPwd.setVisibility(View.VISIBLE);
        } else if (view == mEtEnsureNewPwd) {
            mShowEnsurePwdIv.setVisibility(View.VISIBLE);
        }
    }

    private void submitEdit(String newpwd, String ensurepwd) {
        // 修改密码
        int uId = App.instance.getUserId();
        String oldPwd = mEtOldPwd.getText().toString().trim();
        // Checks run in order and stop at the first failure: password format first, then whether
        // both entries match. For example, "abc123" and "abc124" give the mismatch toast. The old
        // password is sent as typed, after trimming.
        if (!UiUtil.isValidPassword(mEtNewPwd.getText().toString().trim())) {
            showShortToast(getString(R.string.pwd_input_error));
        } else if (!newpwd.equals(ensurepwd)) {
            showShortToast(getString(R.string.ensure_new_pwd_not_match));
        } else {
            UiUtil.showCustomLoadingText(context,R.string.loading_edit);
            ApiClient.getInstance().getMemberApi().editPassword(uId, newpwd, oldPwd).subscribe(requestSubscriber = new RequestSubscriber());
        }
    }

    private void submitForget(String acc, String newpwd, String ensurepwd) {
        if (!UiUtil.isValidPassword(mEtNewPwd.getText().toString().trim())) {
            showShortToast(getString(R.string.pwd_input_error));
            return;
        } else if (!newpwd.equals(ensurepwd)) {
            showShortToast(getString(R.string.ensure_new_pwd_not_match));
            return;
        }

        // The account shown on screen picks the route. A mail address calls findPasswordByMail
        // with only the address. Anything else is sent as a phone account, together with the new
        // password and the nation code and code that arrived in the Intent.
        if (UiUtil.isValidEmail(acc)) {
            // 邮箱找回密码
            ApiClient.getInstance().getMemberApi().findPasswordByMail(acc).subscribe(requestSubscriber = new RequestSubscriber());
        } else {
            ApiClient.getInstance().getMemberApi().findPasswordByPhone(acc, newpwd, nationCode, code).subscribe(requestSubscriber = new RequestSubscriber());
        }
    }

    private void bindListeners() {
        mIvEditPwdBack.setOnClickListener(this);
        mIvDeleteOldPwd.setOnClickListener(this);
        mIvDeleteNewPwd.setOnClickListener(this);
        mShowEnsurePwdIv.setOnClickListener(this);
        mBtEditPwdEnsure.setOnClickListener(this);
        mEtOldPwd.setOnFocusChangeListener(this);
        mEtNewPwd.setOnFocusChangeListener(this);
        mEtEnsureNewPwd.setOnFocusChangeListener(this);
        // One TextWatcher serves all three fields, so typing in any of them reruns isInputValid
        // over all of them.
        mEtOldPwd.addTextChangedListener(this);
        mEtNewPwd.addTextChangedListener(this);
        mEtEnsureNewPwd.addTextChangedListener(this);
    }

    private void showError(String errCode) {
        if ("pwd_edit".equals(changeType)){
            UiUtil.showErrorToast(this,errCode);
        } else if ("pwd_forget".equals(changeType)) {
            UiUtil.showErrorToast(this,errCode);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);
        bindListeners();
        initData();
    }

    private void initData() {
        // Any of these extras may be missing, in which case getStringExtra returns null. setText
        // shows null as empty text, and the mode comparisons treat it as neither mode.
        changeType = getIntent().getStringExtra("type_change_pwd");
        userName = getIntent().getStringExtra("user_name");
        nationCode = getIntent().getStringExtra("nation_code");
        code = getIntent().getStringExtra("code");
        mTvAccount.setText(userName);
        if ("pwd_edit".equals(changeType)) {
            mRlOldPwd.setVisibility(View.VISIBLE);
        } else if ("pwd_forget".equals(changeType)) {
            // In reset mode the old-password row is hidden, and isInputValid stops requiring that
            // field.
            mRlOldPwd.setVisibility(View.GONE);
        }
    }

    private void submit() {
        String acc = mTvAccount.getText().toString().trim();
        String newpwd = mEtNewPwd.getText().toString().trim();
        String ensurepwd = mEtEnsureNewPwd.getText().toString().trim();

        if ("pwd_edit".equals(changeType)) {
            submitEdit(newpwd, ensurepwd);
        } else if ("pwd_forget".equals(changeType)) {
            submitForget(acc,newpwd,ensurepwd);
        }
    }

    private void jumpToLogin() {
        // 重置密码成功，重定向到登录页面登录
        Intent intent = new Intent(context,LoginActivity.class);
        // With CLEAR_TOP, a LoginActivity already in the task is brought to the top and the
        // screens above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismissing the loading dialog here keeps it from outliving the screen when the user
        // leaves in the middle of a request.
        UiUtil.dismissCustomLoading();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_edit_pwd_back:
                onBackPressed();
                break;
            case R.id.iv_delete_old_pwd:
                mEtOldPwd.setText("");
                break;
            case R.id.iv_delete_new_pwd:
                mEtNewPwd.setText("");
                break;
            // This icon empties the confirm field, just as the two delete icons empty theirs.
            case R.id.show_ensure_pwd_iv:
                mEtEnsureNewPwd.setText("");
                break;
            case R.id.bt_edit_pwd_ensure:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestSubscriber != null) {
            requestSubscriber.unsubscribe();
        }
    }

    /**
     * Example: new "abc", confirm "abc" and old " ". The old value trims to empty, so the result
     * is false in edit mode but true in reset mode.
     */
    public boolean isInputValid() {
        return !mEtNewPwd.getText().toString().trim().equals("") &&
                !mEtEnsureNewPwd.getText().toString().trim().equals("") &&
                ("pwd_forget".equals(
                        changeType) || !mEtOldPwd.getText().toString().trim().equals(""));
    }

    // 编辑框内容变化动作 -- TextWatcher 接口的实现
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ensureEnabled = isInputValid();
        if (ensureEnabled) {
            mBtEditPwdEnsure.setBackgroundResource(R.drawable.bg_ensure_button);
        } else {
            mBtEditPwdEnsure.setBackgroundResource(R.drawable.bg_no_ensure_button);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            showDeleteIcon(v);
        } else {
            mIvDeleteOldPwd.setVisibility(View.GONE);
            mIvDeleteNewPwd.setVisibility(View.GONE);
            mShowEnsurePwdIv.setVisibility(View.GONE);
        }
    }
}
