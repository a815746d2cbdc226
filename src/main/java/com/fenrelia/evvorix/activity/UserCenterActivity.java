/*
 * Shows the logged-in member's profile (avatar, nickname, phone, email, gender, area, birthday),
 * lets the user edit it, and saves it when the user leaves. onCreate binds views and click
 * handlers, then fetches member info; showMemberInfo fills the views and sets dataLoaded, which
 * gates saving in onBackPressed. Edits set infoChanged or change the nickname text, and on back a
 * valid nickname triggers saveUserInfo, which finishes the screen whatever the result. Avatar
 * changes take a separate path: picker, then TakePhoto crops and compresses into photoFile, then
 * takeSuccess calls uploadAvatar, which stores the returned icon URL in preferences.
 */
package com.fenrelia.evvorix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.bean.event.UpdateInfoEvent;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.KeyboardListener;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PosterObservables;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.BirthSelectPop;
import com.fenrelia.evvorix.view.SexSelectPop;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import swl.com.requestframe.subscriber.ResponseSubscriber;
import swl.com.requestframe.entity.UploadAvatarBean;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.MemberInfoData;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;

/**
 * 会员中心
 */
public class UserCenterActivity extends BaseTakePhotoActivity {

    private ImageView backIcon;// 返回图标
    private ImageView avatarImage;// 会员头像
    private RelativeLayout headPictureLayout;// 头像布局
    private RelativeLayout nicknameLayout;// 昵称布局
    private RelativeLayout phoneNumberLayout;// 手机号布局
    private EditText nickNameEdit;// 昵称编辑框
    private TextView blindPhoneText;// 绑定手机
    private TextView mailCheckText;//邮箱校验
    private TextView blindMailText;// 绑定邮箱
    private LinearLayout emailVerifyLayout;//邮箱校验布局
    private RelativeLayout sexLayout;// 性别布局
    private TextView sexText;// 性别
    private RelativeLayout zoneLayout;// 国籍布局
    private TextView zoneText;// 国籍
    private RelativeLayout zoneEditLayout;// 国籍编辑
    private EditText zoneEdit;// 国籍编辑
    private RelativeLayout birthLayout;// 生日布局
    private TextView birthText;// 生日
    private Button logoutButton;// 登出按钮

    private SexSelectPop sexPop;//性别选择框
    private BirthSelectPop birthPop;// 生日选择框
    /**
     * Baseline for the nickname comparison in onBackPressed; stays null when the server returns no
     * nickname, and onBackPressed then compares against "".
     */
    private String originalNickName;//原始昵称
    /**
     * File that TakePhoto writes the cropped image into; uploadAvatar sends it and then deletes it
     * on success or error.
     */
    private File photoFile;
    /**
     * Set by the phone row, nickname row, gender, birthday and area edits; a typed nickname change
     * is detected separately by comparing text.
     */
    private boolean infoChanged = false;
    /**
     * True only after a successful member info response; until then back exits without trying to
     * save.
     */
    private boolean dataLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        initViews();
        initListeners();
        fetchMemberInfo();
    }

    private void initViews() {
        backIcon = findViewById(R.id.iv_user_center_back);//返回图标
        avatarImage = findViewById(R.id.iv_user_center_photo);//会员头像
        headPictureLayout = findViewById(R.id.head_picture_ll);//头像布局
        nicknameLayout = findViewById(R.id.rl_user_center_nickname);//昵称布局
        phoneNumberLayout = findViewById(R.id.phone_number_ll);//手机号布局
        nickNameEdit = findViewById(R.id.et_nick_name);//昵称编辑
        blindPhoneText = findViewById(R.id.tv_blind_phone);//绑定手机
        mailCheckText = findViewById(R.id.tv_mail_check);//邮箱校验
        blindMailText = findViewById(R.id.tv_blind_mail);//绑定邮箱
        emailVerifyLayout = findViewById(R.id.layout_email_verify);//邮箱校验布局
        sexLayout = findViewById(R.id.rl_user_center_sex);//性别布局
        sexText = findViewById(R.id.tv_sex);//性别
        zoneLayout = findViewById(R.id.rl_user_center_zone);//国籍布局
        zoneText = findViewById(R.id.tv_zone);//国籍
        zoneEditLayout = findViewById(R.id.rl_zone_edit);//国籍编辑布局
        zoneEdit = findViewById(R.id.et_zone);//国籍编辑
        birthLayout = findViewById(R.id.rl_user_center_birth);//生日布局
        birthText = findViewById(R.id.tv_birth);//生日
        logoutButton = findViewById(R.id.logout_bt);//登出按钮

        // The timer emits once after one second on the main thread, and only then is the nickname
        // box made focusable, including in touch mode.
        Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        nickNameEdit.setFocusable(true);
                        nickNameEdit.setFocusableInTouchMode(true);
                    }
                });

        // Reads the cached avatar URL from preferences (empty string if none) and hands it to the
        // image loader with the default head drawable; if the observable errors, the default
        // drawable is set directly.
        PosterObservables.stringObservable((String) PreferencesUtils.getValue(context, "user_avatar", ""))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        ImageLoader.loadUserHead(context, s, avatarImage, R.drawable.ic_user_head);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        avatarImage.setImageResource(R.drawable.ic_user_head);
                    }
                });
    }

    private void initListeners() {
        // Each of these views, and the nickname box, routes its clicks to this activity's onClick
        // switch.
        blindPhoneText.setOnClickListener(this);
        blindMailText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        phoneNumberLayout.setOnClickListener(this);
        headPictureLayout.setOnClickListener(this);
        emailVerifyLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        zoneLayout.setOnClickListener(this);
        birthLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        nickNameEdit.setOnClickListener(this);

        //软键盘监听
        KeyboardListener keyboardListener = new KeyboardListener(this);
        // Keeps the nickname cursor visible only while the soft keyboard is open.
        keyboardListener.setOnKeyboardStateListener(new KeyboardListener.OnKeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean isOpening, int navigationHeight) {
                if (isOpening) {
                    nickNameEdit.setCursorVisible(true);// 显示编辑框的光标

                } else {
                    nickNameEdit.setCursorVisible(false);// 设置编辑框的光标
                }
            }
        });
    }

    private void fetchMemberInfo() {
        // Does nothing when not logged in, so dataLoaded stays false and the layout's default
        // texts remain.
        if (App.instance.isLoggedIn()) {
            ApiClient.getInstance().getMemberApi().getMemberInfo(App.instance.getUserId(), App.instance.getUserToken())
                    .compose(this.<MemberInfoResponse>bindToLifecycle())
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            // The loading dialog opened in onStart is dismissed on completion, on
                            // error, and when the lifecycle binding unsubscribes early.
                            UiUtil.dismissCustomLoading();
                        }
                    })
                    .subscribe(new Subscriber<MemberInfoResponse>() {
                        @Override
                        public void onCompleted() {
                            UiUtil.dismissCustomLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UiUtil.dismissCustomLoading();
                        }

                        @Override
                        public void onNext(final MemberInfoResponse memberInfoResponse) {
                            Logger.log("Test_UserCenterActivity", "result: \n" + memberInfoResponse.toString());
                            // Return code "0" means success; any other code is passed to the error
                            // toast and the views stay unfilled.
                            if (memberInfoResponse.getReturnCode().equals("0")) {
                                showMemberInfo(memberInfoResponse);
                                // Refreshes the app-wide login data with the latest member record.
                                App.instance.updateLoginInfo(memberInfoResponse.getData());
                            } else {
                                UiUtil.showErrorToast(context, memberInfoResponse.getReturnCode());
                            }
                        }

                        @Override
                        public void onStart() {
                            UiUtil.showCustomLoadingText(UserCenterActivity.this, R.string.load_loading);
                        }
                    });
        }
    }

    private void showMemberInfo(MemberInfoResponse memberInfoResponse) {
        MemberInfoData infoData = memberInfoResponse.getData();
        dataLoaded = true;
        //绑定手机显示控制
        if ("yes".equals(infoData.getPhoneChecked())) {
            blindPhoneText.setText(infoData.getPhone());
            blindPhoneText.setEnabled(false);
        } else {
            blindPhoneText.setText(getString(R.string.user_center_blind_phone));
            blindPhoneText.setEnabled(true);
        }

        //绑定邮箱显示控制
        if("yes".equals(infoData.getEmailChecked())){
            blindMailText.setText(infoData.getEmail());
            blindMailText.setEnabled(false);
        }else {
            if(TextUtils.isEmpty(infoData.getEmail())){
                blindMailText.setText(getString(R.string.user_center_blind_mail));
                blindMailText.setEnabled(true);
            }else {
                emailVerifyLayout.setVisibility(View.VISIBLE);
                emailVerifyLayout.setTag(infoData.getEmail());
                mailCheckText.setText(infoData.getEmail());
                blindMailText.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(infoData.getNickName())) {
            nickNameEdit.setText(infoData.getNickName());
            originalNickName = infoData.getNickName();
        }

        // Gender "1" shows man; any other value, including null, shows woman, matching the "1"/"2"
        // codes sent by onBackPressed.
        if ("1".equals(infoData.getGender())) {
            sexText.setText(getString(R.string.user_center_sex_man));
        } else {
            sexText.setText(getString(R.string.user_center_sex_woman));
        }

        // Area and birthday only replace the layout defaults when non-empty.
        if (!TextUtils.isEmpty(infoData.getArea())) {
            zoneText.setText(infoData.getArea());
        }

        if (!TextUtils.isEmpty(infoData.getBirthday())) {
            birthText.setText(infoData.getBirthday());
        }
    }

    /** Ends the member's session and drops the stored member (back to the guest), then closes. */
    private void logout() {
        // Clears the session, marks the login type as guest, empties the stored password and
        // cached avatar URL; finish() bypasses onBackPressed, so unsaved edits are not sent.
        App.instance.logout();
        InfoSet.putLoginType("tourist");
        InfoSet.putPassword("");
        PreferencesUtils.putValue(context, "user_avatar", "");
        finish();
    }

    //性别选择点击事件
    private View.OnClickListener sexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_men_sex://男性
                    if (sexPop != null) {
                        infoChanged = true;
                        sexPop.selectMenSex();
                        sexText.setText(getString(R.string.user_center_sex_man));
                    }
                    break;
                case R.id.rl_women_sex://女性
                    if (sexPop != null) {
                        infoChanged = true;
                        sexPop.selectWomenSex();
                        sexText.setText(getString(R.string.user_center_sex_woman));
                    }
                    break;
            }

            if (sexPop != null) {
                sexPop.dismiss();
            }
        }
    };

    //生日选择点击事件
    private String birthDate = "";
    /**
     * Only the confirm button copies birthDate into the label; other clicks just dismiss the
     * popup.
     */
    private View.OnClickListener birthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_select_ensure:
                    // If the date was never changed in the picker, birthDate still holds the
                    // date the picker opened on.
                    infoChanged = true;
                    birthText.setText(birthDate);
                    break;
            }

            if (birthPop != null) {
                birthPop.dismiss();
            }
        }
    };

    //更改时间选择框事件
    private DatePicker.OnDateChangedListener dateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's month is zero-based, so one is added, and parts are not zero-padded:
            // monthOfYear 0 with day 5 ends in "-1-5".
            birthDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 matches the area picker started in onClick; result code 3 carries the
        // chosen area in "register_nation".
        if (requestCode == 2 && resultCode == 3) {
            infoChanged = true;
            String zone = data.getStringExtra("register_nation");
            zoneText.setText(zone);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Every branch except back and the nickname row first commits any open area edit, so its
        // text is not lost when another control is used.
        switch (v.getId()) {
            case R.id.iv_user_center_back://退出
                onBackPressed();
                break;
            case R.id.head_picture_ll://修改头像
                commitZoneEdit();
                showAvatarPicker();
                break;
            case R.id.phone_number_ll://手机号布局
                // The phone row only marks the info changed; it opens nothing.
                infoChanged = true;
                commitZoneEdit();
                break;
            case R.id.tv_blind_phone://绑定手机号
                commitZoneEdit();
                startActivity(new Intent(this, BlindPhoneActivity.class));
                break;
            case R.id.tv_blind_mail://绑定邮箱
                commitZoneEdit();
                // An empty email extra opens the mail screen for binding a new address.
                startActivity(new Intent(this, BlindMailActivity.class).putExtra("email",""));
                break;
            case R.id.layout_email_verify://邮箱校验
                commitZoneEdit();
                // The tag was set to the unverified address in showMemberInfo.
                startActivity(new Intent(this, BlindMailActivity.class).putExtra("email",(String)emailVerifyLayout.getTag()));
                break;
            case R.id.rl_user_center_nickname://修改昵称
                infoChanged = true;
                break;
            case R.id.rl_user_center_sex://修改性别
                commitZoneEdit();
                // The popup gets the current label text so it can show the matching gender as
                // selected.
                sexPop = new SexSelectPop(this, sexText.getText().toString(), sexClickListener);
                sexPop.showAtLocation(backIcon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_user_center_zone://编辑国籍
                commitZoneEdit();
                startActivityForResult(new Intent(UserCenterActivity.this, SelectNationActivity.class), 2);
                break;
            case R.id.rl_user_center_birth://选择生日日期
                commitZoneEdit();
                Calendar calendar = Calendar.getInstance();
                // birthDate is preset to today in the same unpadded format, so confirming without
                // touching the picker saves today; the picker itself gets the zero-based month.
                birthDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                birthPop = new BirthSelectPop(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), birthClickListener, dateChangedListener);
                birthPop.showAtLocation(backIcon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.logout_bt://登出
                commitZoneEdit();
                logout();
                break;
        }
    }

    private void showAvatarPicker() {
        // Item 0 opens the camera; any other index opens the gallery.
        new AlertDialog.Builder(this).setItems(new String[]{getResources().getString(R.string.take_photo), getResources().getString(R.string.select_album)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            takePhotoFromCamera();
                        } else { //选择本地图片
                            pickPhotoFromGallery();
                        }
                    }
                }).create().show();
    }

    //拍照
    private void takePhotoFromCamera() {
        // Nothing happens if the target file cannot be created; otherwise the capture is cropped
        // 1:1 with TakePhoto's own cropper and compressed with a size cap of 50 * 1024 = 51200 and
        // a pixel cap of 800.
        photoFile = createPhotoFile();
        if (photoFile != null) {
            //自带的withOwnCrop裁切，可以使用宽高比例
            int x = 1;
            int y = 1;
            CropOptions cropOptions = new CropOptions.Builder().setAspectX(x).setAspectY(y).setWithOwnCrop(true).create();
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create(), false);
            Uri imageUri = Uri.fromFile(photoFile);
            takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
        }
    }

    //从图库选取
    private void pickPhotoFromGallery() {
        // Same crop and compression settings as the camera path, with the image taken from the
        // gallery.
        photoFile = createPhotoFile();
        if (photoFile != null) {
            int x = 1;
            int y = 1;
            CropOptions cropOptions = new CropOptions.Builder().setAspectX(x).setAspectY(y).setWithOwnCrop(true).create();
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create(), false);
            Uri imageUri = Uri.fromFile(photoFile);
            takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
        }
    }

    /**
     * Creates an empty .jpg in the external storage root named by the current milliseconds;
     * returns null when createNewFile reports false (for example, a name already used in the same
     * millisecond) or throws.
     */
    private File createPhotoFile() {
        File photoFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        try {
            boolean createSuccess = photoFile.createNewFile();
            Log.d("Test_UserCenterActivity", "" + createSuccess);
            if (createSuccess && photoFile.exists()) {
                return photoFile;
            } else {
                photoFile = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            photoFile = null;
        }

        return photoFile;
    }

    /**
     * Precondition: photoFile is non-null. Sends it as the multipart part "file" together with the
     * user id as a string.
     */
    private void uploadAvatar() throws Exception {
        UiUtil.showCustomLoadingText(this, R.string.upload);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), photoFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", photoFile.getName(), photoRequestBody);
        ApiClient.getInstance().uploadAvatar("" + App.instance.getUserId(), part)
                .compose(this.<UploadAvatarBean>bindToLifecycle())
                .subscribe(new Subscriber<UploadAvatarBean>() {
                    @Override
                    public void onCompleted() {
                        // The new image is cached app-wide, then shown from the local file before
                        // that file is deleted, since the view reads it while it still exists.
                        try {//头像更新到缓存
                            BitmapDrawable bitmapDrawable = UiUtil.loadBitmapDrawable(UserCenterActivity.this.context, photoFile);
                            App.instance.setDrawable(bitmapDrawable);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        UiUtil.dismissCustomLoading();
                        avatarImage.setImageURI(Uri.fromFile(photoFile));
                        UiUtil.deleteFile(photoFile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the temp file is removed and only a toast is shown; the
                        // avatar view keeps its old image.
                        UiUtil.deleteFile(photoFile);
                        UiUtil.dismissCustomLoading();
                        showShortToast(getResources().getString(R.string.avatar_upload_fail));
                    }

                    @Override
                    public void onNext(UploadAvatarBean uploadAvatarBean) {
                        handleUploadResult(uploadAvatarBean);
                    }

                    private void handleUploadResult(UploadAvatarBean uploadAvatarBean) {
                        // The icon URL is stored only when the response carries data, so initViews
                        // loads it next time.
                        if (uploadAvatarBean != null && uploadAvatarBean.getData() != null) {
                            PreferencesUtils.putValue(UserCenterActivity.this.context, "user_avatar", uploadAvatarBean.getData().getIconUrl());
                        }
                    }
                });
    }

    /**
     * Uploads the cropped result; exceptions from uploadAvatar are only printed.
     */
    @Override
    public void takeSuccess(TResult result) {
        //返回压缩后的图片路径
        Log.i("Test_UserCenterActivity", "takeSuccess：" + result.getImage().getCompressPath());
        // After a restart photoFile is gone; the picture was written to the compress path.
        if (photoFile == null) {
            photoFile = new File(result.getImage().getCompressPath());
        }
        try {
            uploadAvatar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("Test_UserCenterActivity", "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i("Test_UserCenterActivity", getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public void onBackPressed() {
        // Without loaded data nothing is saved, so a failed or skipped fetch never overwrites the
        // profile with layout defaults.
        if (!dataLoaded) {
            super.onBackPressed();
            return;
        }
        // A change is either a flagged edit or a trimmed nickname differing from the original.
        // Example: original null and empty box compare as "" to "", so back exits directly.
        if (infoChanged || !TextUtils.equals(originalNickName == null ? "" : originalNickName, nickNameEdit.getText().toString().trim())) {
            // An invalid nickname shows a toast and keeps the screen open. Gender is sent as "2"
            // when the label reads woman, else "1"; birthday and area are sent as their label
            // texts.
            if (checkNickName()) {
                if (getString(R.string.user_center_sex_woman).equals(sexText.getText().toString())) {
                    saveUserInfo(nickNameEdit.getText().toString(), "2", birthText.getText().toString(), zoneText.getText().toString());
                } else {
                    saveUserInfo(nickNameEdit.getText().toString(), "1", birthText.getText().toString(), zoneText.getText().toString());
                }

                // Resetting the baseline means a second back press with no new edits exits
                // directly, for example when not logged in and saveUserInfo sent nothing.
                infoChanged = false;
                originalNickName = nickNameEdit.getText().toString().trim();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns false with a toast for an invalid trimmed nickname; a valid one that differs from
     * the original (always, when the original is null) also sets infoChanged.
     */
    private boolean checkNickName() {
        boolean verified = true;

        if (UiUtil.isValidNickname(nickNameEdit.getText().toString().trim())) {
            if (!TextUtils.equals(originalNickName, nickNameEdit.getText().toString().trim())) {
                infoChanged = true;
            }
        } else {
            showShortToast(getString(R.string.user_center_name_error));
            verified = false;
        }

        return verified;
    }

    /**
     * 提交国籍更改
     */
    private void commitZoneEdit() {
        // Applies the edit only while the area editor is visible, copying its trimmed text into
        // the label and hiding the editor.
        if (zoneEditLayout.getVisibility() == View.VISIBLE) {
            applyZoneEdit();
        }
    }

    private void applyZoneEdit() {
        zoneText.setVisibility(View.VISIBLE);
        zoneText.setText(zoneEdit.getText().toString().trim());
        zoneEditLayout.setVisibility(View.GONE);
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(String userName, String gender, String birthday, String area) {
        // Sends nothing when not logged in. Return code "0" shows a success toast, posts
        // UpdateInfoEvent so other screens refresh, and finishes; any other code or error goes to
        // onSaveFailed.
        if (App.instance.isLoggedIn()) {
            UiUtil.showCustomLoadingText(this.context, R.string.saving);
            ApiClient.getInstance().getMemberApi().updateMemberInfo(App.instance.getUserId(), userName, gender, birthday, area)
                    .compose(this.<BaseResponse>bindToLifecycle())
                    .subscribe(new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            Logger.log("Test_UserCenterActivity", "onError:" + e.toString());
                            UiUtil.dismissCustomLoading();
                            onSaveFailed();
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            handleSaveResult(baseResponse);
                        }

                        private void handleSaveResult(BaseResponse baseResponse) {
                            Logger.log("Test_UserCenterActivity", "result: \n" + baseResponse.toString());
                            UiUtil.dismissCustomLoading();
                            if ("0".equals(baseResponse.getReturnCode())) {
                                showShortToast(getString(R.string.user_center_info_save_ok));
                                EventBus.getDefault().post(new UpdateInfoEvent());
                                finish();
                            } else {
                                onSaveFailed();
                            }
                        }
                    });
        }
    }

    /**
     * Failure also finishes the screen, so the unsaved edits are dropped.
     */
    private void onSaveFailed() {
        showShortToast(getString(R.string.user_center_info_save_fail));
        finish();
    }
}
