/*
 * Shows the membership purchase screen and carries a purchase from package choice to the status
 * screen. An account type drives refreshUserInfo, which picks the layout through showUserState and
 * fetches the matching package list. That type is taken from App at start, recomputed from the VIP
 * and SVIP times by refreshStatus, or reloaded from the server after a reported payment.
 * bindPackages then fills either the three package rows or the SVIP month stepper. A pay control
 * calls purchasePackage, which creates an order and hands it to PayPal or to the GarnoDex SDK;
 * either path can end on PayStatusActivity, whose success answer returns through onActivityResult
 * to requestMemberInfo. The fields selectedIndex, svipMonths, selectedPackage and packageResponse
 * are shared state that click handlers set and purchasePackage reads.
 */
package com.fenrelia.evvorix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnodex.GarnoDex;
import com.garnodex.util.RequestUtil;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.base.paypal.PayPalServiceHolder;
import com.fenrelia.evvorix.base.subscription.SubscriptionHolder;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PosterObservables;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.PerfectInfoDialog;

import org.json.JSONException;

import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;

import swl.com.requestframe.subscriber.ResponseSubscriber;
import swl.com.requestframe.entity.PayBean;
import swl.com.requestframe.memberSystem.bean.MemberPackageInfo;
import swl.com.requestframe.memberSystem.response.CreateOrderData;
import swl.com.requestframe.memberSystem.response.CreateOrderResponse;
import swl.com.requestframe.memberSystem.response.MemberInfoData;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;
import swl.com.requestframe.memberSystem.response.MemberPackageResponse;

/**
 * VIP页面
 */

public class VipActivity extends BaseActivity {

    @BindView(R.id.vip_back_iv)
    ImageView mVipBackIv;
    @BindView(R.id.vip_select_iv)
    ImageView mVipSelectIv;
    @BindView(R.id.vip_policy_tv)
    TextView mVipPolicyTv;
    @BindView(R.id.rl_vip_account)
    RelativeLayout mRelativeLayout;//VIP用户信息
    @BindView(R.id.rl_svip_account)
    RelativeLayout rl_svip_account;//适用SVIP用户信息
    @BindView(R.id.tv_vip_title)
    TextView mTvVipTitle;//标题
    @BindView(R.id.vip_name_tv)
    TextView mVipNameTv;//用户名字
    @BindView(R.id.half_year_vip_rl)
    RelativeLayout mHalfYearVipRl;//半年会员
    @BindView(R.id.month_vip_rl)
    RelativeLayout mMonthVipRl;//月会员
    @BindView(R.id.year_vip_rl)
    RelativeLayout mYearVipRl;//年会员
    @BindView(R.id.vip_meal_tv)
    TextView mVipMealTv;//会员套餐
    @BindView(R.id.vip_photo_iv)
    ImageView mVipPhotoIv;//用户头像
    @BindView(R.id.super_vip_open_rl)
    RelativeLayout mSuperVipOpenRl;//SVIP开通按钮
    @BindView(R.id.super_vip_activation_rl)
    RelativeLayout mSuperVipActivationRl;//激活码权益
    @BindView(R.id.show_user_package)
    LinearLayout mUserPackage;//是否显示会员套餐布局
    @BindView(R.id.vip_pay_card_bt)
    Button mVipPayCardBt;//银行卡支付
    @BindView(R.id.vip_pay_pal_bt)
    Button mVipPayPalBt;//paypal支付
    @BindView(R.id.vip_ali_pay_bt)
    Button mVipAliPayBt;//阿里支付
    @BindView(R.id.vip_pay_pal_rl)
    RelativeLayout mVipPayPalRl;//paypal支付按钮
    @BindView(R.id.vip_pay_card_rl)
    RelativeLayout mVipPayCardRl;//银行卡支付按钮
    @BindView(R.id.vip_ali_pay_rl)
    RelativeLayout mVipAliPayRl;//支付宝支付按钮
    @BindView(R.id.year_vip_tv)
    TextView mYearVipTv;//年会员名字
    @BindView(R.id.half_year_vip_tv)
    TextView mHalfYearVipTv;//半年会员名字
    @BindView(R.id.month_vip_tv)
    TextView mMonthVipTv;//月会员名字
    @BindView(R.id.vip_pay_count)
    TextView mVipPayCount;//会员支付总费
    @BindView(R.id.year_price_off_tv)
    TextView mYearPriceOffTv;//年会员折扣价
    @BindView(R.id.half_year_price_off_tv)
    TextView mHalfYearPriceOffTv;//半年会员折扣价
    @BindView(R.id.month_price_off_tv)
    TextView mMonthPriceOffTv;//月会员折扣价
    @BindView(R.id.year_price_tv)
    TextView mYearPriceTv;//年会员原价
    @BindView(R.id.half_year_price_tv)
    TextView mHalfYearPriceTv;//半年会员原价
    @BindView(R.id.month_price_tv)
    TextView mMonthPriceTv;//月会员原价
    @BindView(R.id.vip_stick_tv)
    TextView mVipStickTv;//推荐标签
    @BindView(R.id.half_year_stick_tv)
    TextView halfYearStickTv;//半年标签
    @BindView(R.id.month_stick_tv)
    TextView monthStickTv;//月标签
    @BindView(R.id.vip_jurisdiction)
    RelativeLayout mVipJurisdiction; // VIP特权背景圆角框
    @BindView(R.id.svip_jurisdiction)
    RelativeLayout mSvipJurisdiction; //SVIP特权背景圆角框
    @BindView(R.id.vip_jurisdiction_ll)
    LinearLayout mVipJurisdictionLl; // VIP特权
    @BindView(R.id.svip_jurisdiction_ll)
    LinearLayout mSvipJurisdictionLl; //SVIP特权
    @BindView(R.id.vip_open_tv)
    TextView mVipOpenTv;
    @BindView(R.id.vip_question_ll)
    LinearLayout mVipQuestionLl;//svip续费布局
    @BindView(R.id.activation_super_vip_tv)
    TextView mActivationSuperVipTv;//激活码文字
    @BindView(R.id.svip_name_tv)
    TextView mSvipNameTv;//SVIP用户名
    @BindView(R.id.svip_photo_iv)
    ImageView mSvipPhotoIv;//SVIP用户头像
    @BindView(R.id.svip_meal_tv)
    TextView mSvipMealTv;//SVIP套餐
    @BindView(R.id.svip_vip_meal_tv)
    TextView mSvipVipMealTv;//VIP套餐
    @BindView(R.id.svip_upgrade)
    RelativeLayout mSvipUpgrade;//SVIP升级
    @BindView(R.id.svip_reduce_iv)
    ImageButton mSvipReduceBt;//减少月数
    @BindView(R.id.svip_mouth)
    TextView mSvipMouth;//购买月数
    @BindView(R.id.svip_add_iv)
    ImageButton mSvipAddBt;//增加月数
    @BindView(R.id.svip_price)
    TextView mSvipPrice;//SVIP包月价格


    /**
     * Returned to the caller as the "payResult" extra when onBackPressed closes the screen.
     */
    private boolean payResult = false;
    /**
     * Created for each PayPal payment in purchasePackage and stopped in onBackPressed.
     */
    private PayPalServiceHolder payPalHolder;
    /**
     * Holds the create-order request so that onBackPressed can release it while an order is still
     * pending.
     */
    private SubscriptionHolder orderSubscription;
    /**
     * Set by selectPackage and read by purchasePackage to pick the package out of packageResponse.
     */
    private int selectedIndex = 0;//选择的套餐索引(0：年，1：半年，2：月)
    private boolean agreeToTerms = true;//是否同意本服务条款
    /**
     * Kept as text because it is concatenated straight into the total label.
     */
    private String selectedPrice = "";//选择的套餐价格
    private String selectedDescribe = "";//选择的套餐描述
    private String selectedPackageName = "";//选择的套餐名字
    /**
     * refreshUserInfo and showUserState act on values 2 to 7. The value comes from App's account
     * type or the server's member record; computeUserType yields only 5, 6 or 7.
     */
    private int userType;//用户类型
    /**
     * Last list from requestMemberPackages. It is null until the first response and is read by
     * bindPackages, selectPackage and purchasePackage.
     */
    private MemberPackageResponse packageResponse;
    /**
     * onActivityResult tells only activationRequestCode apart. Results under the other two codes
     * share the branch that looks for a PayPal confirmation.
     */
    private final int payStatusRequestCode = 100;
    private final int activationRequestCode = 101;
    private final int payPalRequestCode = 102;

    /**
     * Month count sent as the order amount for type 6. The stepper updates it, and refreshUserInfo
     * resets it to 1.
     */
    private int svipMonths = 1; // 购买地SVIP几个月
    /**
     * Package behind the stepper's price. After resetSvipSelection it is null, and
     * updateTotalPrice then does nothing.
     */
    private MemberPackageInfo selectedPackage; // 选择地SVIP套餐

    /**
     * Shows vFirst and sets vSecond to GONE, so the hidden view also takes no space; showUserState
     * uses it to swap the package rows and the SVIP stepper.
     */
    private void showFirstHideSecond(View vFirst, View vSecond) {
        vFirst.setVisibility(View.VISIBLE);
        vSecond.setVisibility(View.GONE);
    }

    /**
     * 设置标记信息
     *
     * @param type     类型
     * @param view     标记到的view
     * @param describe 描述
     */
    private void setFlaggedText(String type, TextView view, String describe) {
        //1 表示vip推荐
        if ("1".equals(type) && !TextUtils.isEmpty(describe)) {
            view.setText(describe);
            view.setVisibility(View.VISIBLE);
        } else {
            // Any other flag, or flag "1" with empty text, hides the tag, so a row keeps no tag
            // from an earlier list.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Points the SVIP stepper at info and shows its monthly price. The month label starts at the
     * smaller of (vipTime - svipTime) / 31 and 1. Example: vipTime 100 and svipTime 7 give 93 / 31
     * = 3, so the label shows 1; a difference of 20 gives 0, which stays 0. The add button starts
     * active and reduce inactive, and the total is the price times that label value.
     */
    private void bindSvipPackage(MemberPackageInfo info) {
        selectedPackage = info;
        int monthCount = (App.instance.getLoginInfo().getVipTime() - App.instance.getLoginInfo().getSvipTime()) / 31;
        monthCount = monthCount < 1 ? monthCount : 1;
        mSvipMouth.setText(monthCount + "");
        mSvipPrice.setText("$" + info.getActualPrice() + getString(R.string.month));
        mSvipAddBt.setBackgroundResource(R.drawable.ic_add_bt_focus);
        mSvipReduceBt.setBackgroundResource(R.drawable.ic_reduce_bt_unfocus);
        updateTotalPrice(info, monthCount);
    }

    /**
     * Total is the package's actual price times monthCount. With a null package the label keeps
     * its previous text.
     */
    private void updateTotalPrice(MemberPackageInfo info, int monthCount) {
        if (null != info) {
            mVipPayCount.setText("$" + info.getActualPrice() * monthCount);
        }
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo(boolean clearSvip) {
        // Only a logged-in user gets a layout and a package request. Types 2, 3 and 4 load the
        // "vip" list, and types 5, 6 and 7 load the "svip" list; any other type changes nothing
        // here. The avatar below is loaded whether or not the user is logged in.
        if (App.instance.isLoggedIn()) {
            showUserState(userType, clearSvip);
            if (userType == 2) { // VIP用户
                showVipStatus(userType);
                requestMemberPackages("vip");
            } else if (userType == 3) { // 过期VIP用户
                showVipStatus(userType);
                requestMemberPackages("vip");
            } else if (userType == 4) { // 过期SVIP用户
                bindSvipStatus(userType);
                requestMemberPackages("vip");
            } else if (userType == 7) {// 刚到期SVIP用户，未过期可以购买
                bindSvipStatus(userType);
                requestMemberPackages("svip");
            } else if (userType == 5) { // 普通用户
                bindSvipStatus(userType);
                requestMemberPackages("svip");
            } else if (userType == 6) { // SVIP过期，但是可以购买地SVIP用户
                bindSvipStatus(userType);
                requestMemberPackages("svip");
            }
            // Resets the type-6 order amount to one month on every rebuild while logged in.
            svipMonths = 1;
        }
        // The avatar URL saved under "user_avatar" goes into both the VIP and SVIP head images. On
        // error both fall back to the default head drawable.
        PosterObservables.stringObservable((String) PreferencesUtils.getValue(context, "user_avatar", ""))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        ImageLoader.loadUserHead(context, url, mVipPhotoIv, R.drawable.ic_user_head);
                        ImageLoader.loadUserHead(context, url, mSvipPhotoIv, R.drawable.ic_user_head);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mVipPhotoIv.setImageResource(R.drawable.ic_user_head);
                        mSvipPhotoIv.setImageResource(R.drawable.ic_user_head);
                    }
                });
    }

    /**
     * Opens the status screen for a result. Its answer comes back to onActivityResult, where a
     * true "payResult" extra triggers requestMemberInfo.
     */
    private void openPayStatus(boolean status, String orderSn) {
        Intent intent = new Intent(VipActivity.this, PayStatusActivity.class);
        intent.putExtra("pay_result", status);
        intent.putExtra("pay_order", orderSn);
        startActivityForResult(intent, payStatusRequestCode);
    }


    /**
     * Every control reports to this activity's onClick, which switches on the view id; a control
     * not registered here never reaches it.
     */
    private void bindClickListeners() {
        mVipBackIv.setOnClickListener(this);
        mYearVipRl.setOnClickListener(this);
        mHalfYearVipRl.setOnClickListener(this);
        mMonthVipRl.setOnClickListener(this);
        mVipSelectIv.setOnClickListener(this);
        mVipPayCardBt.setOnClickListener(this);
        mVipPayPalBt.setOnClickListener(this);
        mVipAliPayBt.setOnClickListener(this);
        mVipPayCardRl.setOnClickListener(this);
        mVipPayPalRl.setOnClickListener(this);
        mVipAliPayRl.setOnClickListener(this);
        mVipPolicyTv.setOnClickListener(this);
        mSuperVipOpenRl.setOnClickListener(this);
        mSuperVipActivationRl.setOnClickListener(this);
        mSvipAddBt.setOnClickListener(this);
        mSvipReduceBt.setOnClickListener(this);
    }


    /**
     * 绑定VIP用户状态信息
     *
     * @param type
     */
    private void showVipStatus(int type) {
        // Without a nickname the name is "evvorix" plus the user id, the same fallback used by
        // bindSvipStatus and startGarnoDex. Any type other than 2 takes the second branch below;
        // refreshUserInfo calls this only for 2 and 3.
        if (TextUtils.isEmpty(App.instance.getLoginInfo().getNickName())) {
            mVipNameTv.setText("evvorix" + App.instance.getUserId());
        } else {
            mVipNameTv.setText(App.instance.getLoginInfo().getNickName());//用户名字
        }
        if (2 == type) {// VIP 用户
            mVipMealTv.setText(getString(R.string.vip_no_open_remind));
        } else { // 3 过期VIP
            mActivationSuperVipTv.setText(getResources().getString(R.string.activation_vip));
            mVipMealTv.setText(String.format(getString(R.string.vip_meal_time), App.instance.getLoginInfo().getVipTime()));
        }
    }

    /**
     * Steps the SVIP month label up (count true) or down, from 1 to vipMonths, which is the
     * remaining VIP span divided by 31. It keeps svipMonths and the total in step and greys a
     * button when its limit is reached. Example with vipMonths 3: add from 2 gives 3 and a total
     * of price × 3; add greys because 3 equals the limit, and reduce turns active. Reduce from 2
     * gives 1 and greys reduce; add turns active because 1 is below 3.
     */
    private void changeSvipMonths(boolean count) {
        int vipMonths = (App.instance.getLoginInfo().getVipTime() - App.instance.getLoginInfo().getSvipTime()) / 31;
        int currentMonths;
        if (count) {
            // The count is read back from the label, so the label text is the source of truth for
            // the current months.
            currentMonths = Integer.valueOf(mSvipMouth.getText().toString());
            if (currentMonths < vipMonths) {
                mSvipMouth.setText(currentMonths + 1 + "");
                svipMonths = currentMonths + 1;
                updateTotalPrice(selectedPackage, currentMonths + 1);
                if (currentMonths + 1 == vipMonths) {
                    mSvipAddBt.setBackgroundResource(R.drawable.ic_add_bt_unfocus);
                } else {
                    mSvipAddBt.setBackgroundResource(R.drawable.ic_add_bt_focus);
                }
            } else {
                // At or above the limit nothing changes except that the add button is greyed.
                mSvipAddBt.setBackgroundResource(R.drawable.ic_add_bt_unfocus);
            }

            // Reduce turns active whenever the value plus one exceeds 1, even when the add step
            // was refused.
            if (currentMonths + 1 > 1) {
                mSvipReduceBt.setBackgroundResource(R.drawable.ic_reduce_bt_focus);
            }
        } else {
            currentMonths = Integer.valueOf(mSvipMouth.getText().toString());
            if (currentMonths >= 2) {
                mSvipMouth.setText(currentMonths - 1 + "");
                svipMonths = currentMonths - 1;
                updateTotalPrice(selectedPackage, currentMonths - 1);
                if (currentMonths == 2) {
                    mSvipReduceBt.setBackgroundResource(R.drawable.ic_reduce_bt_unfocus);
                } else {
                    mSvipReduceBt.setBackgroundResource(R.drawable.ic_reduce_bt_focus);
                }
            } else {
                // A value of 1 or less cannot go lower; this only greys the reduce button.
                mSvipReduceBt.setBackgroundResource(R.drawable.ic_reduce_bt_unfocus);
            }
            // After a reduce, add is reactivated whenever the previous value minus one is below
            // the limit.
            if (currentMonths - 1 < vipMonths) {
                mSvipAddBt.setBackgroundResource(R.drawable.ic_add_bt_focus);
            }
        }
    }


    /**
     * Does nothing for a null or empty list. Type 6 binds only the first package, to the stepper.
     * Every other type fills up to three rows in list order (0 year, 1 half-year, 2 month) and
     * ignores later entries.
     */
    private void bindPackages() {
        if (packageResponse.getData() != null && packageResponse.getData().size() > 0) {
            if (userType == 6) { // 目前的SVIP状态，可以购买或续费SVIP
                bindSvipPackage(packageResponse.getData().get(0));
            } else {
                showPackageCount(packageResponse.getData().size());
                for (int i = 0; i < packageResponse.getData().size(); i++) {
                    switch (i) {
                        case 0:
                            mYearVipTv.setText(packageResponse.getData().get(i).getPackageName());//套餐名字
                            mYearPriceOffTv.setText("$" + packageResponse.getData().get(i).getActualPrice());//折扣价格
                            mYearPriceTv.setText("$" + packageResponse.getData().get(i).getOriginalPrice());//原始价格
                            setFlaggedText(packageResponse.getData().get(i).getFlag(), mVipStickTv, packageResponse.getData().get(i).getPackageDescribe());
                            break;
                        case 1:
                            mHalfYearVipTv.setText(packageResponse.getData().get(i).getPackageName());//套餐名字
                            mHalfYearPriceOffTv.setText("$" + packageResponse.getData().get(i).getActualPrice());//折扣价格
                            mHalfYearPriceTv.setText("$" + packageResponse.getData().get(i).getOriginalPrice());//原始价格
                            setFlaggedText(packageResponse.getData().get(i).getFlag(), halfYearStickTv, packageResponse.getData().get(i).getPackageDescribe());
                            break;
                        case 2:
                            mMonthVipTv.setText(packageResponse.getData().get(i).getPackageName());//套餐名字
                            mMonthPriceOffTv.setText("$" + packageResponse.getData().get(i).getActualPrice());//折扣价格
                            mMonthPriceTv.setText("$" + packageResponse.getData().get(i).getOriginalPrice());//原始价格
                            setFlaggedText(packageResponse.getData().get(i).getFlag(), monthStickTv, packageResponse.getData().get(i).getPackageDescribe());
                            break;
                    }
                }
                // Original prices are struck through. setFlags replaces the paint's whole flag set
                // with this single flag.
                mYearPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mHalfYearPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mMonthPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Highlights the first row and takes its price, description and name as the
                // preselected purchase, matching what selectPackage(0) shows.
                mYearVipRl.setBackgroundResource(R.color.color_dff0ff);
                mHalfYearVipRl.setBackgroundResource(R.color.color_ffffff);
                mMonthVipRl.setBackgroundResource(R.color.color_ffffff);
                selectedPrice = packageResponse.getData().get(0).getActualPrice() + "";
                selectedDescribe = packageResponse.getData().get(0).getPackageDescribe();
                selectedPackageName = packageResponse.getData().get(0).getPackageName();
                mVipPayCount.setText("$" + selectedPrice);
            }
        }
    }

    /**
     * Fills the SVIP account card. A VIP time of 0 shows the never-opened text; any other value is
     * formatted into vip_meal_time.
     */
    private void bindSvipStatus(int type) {
        if (TextUtils.isEmpty(App.instance.getLoginInfo().getNickName())) {
            mSvipNameTv.setText("evvorix" + App.instance.getUserId());
        } else {
            mSvipNameTv.setText(App.instance.getLoginInfo().getNickName());
        }
        if (App.instance.getLoginInfo().getVipTime() == 0) { // 用户从来没购买过VIP
            mSvipVipMealTv.setText(getResources().getString(R.string.no_vip_open));
        } else {
            mSvipVipMealTv.setText(String.format(getString(R.string.vip_meal_time), App.instance.getLoginInfo().getVipTime()));
        }

        // This reads App's account type, not the type argument. A locally computed 5, 6 or 7
        // therefore still shows expired-SVIP text when the account itself is type 4.
        if (4 == App.instance.getAccountType()) { // 过期SVIP
            // Within the expired case, an SVIP time of 0 shows the never-opened text instead of a
            // time.
            if (App.instance.getLoginInfo().getSvipTime() == 0) { // 用户从来没购买过SVIP
                mSvipMealTv.setText(getResources().getString(R.string.no_svip_open));
            } else {
                mSvipMealTv.setText(String.format(getString(R.string.super_vip_meal_time), App.instance.getLoginInfo().getSvipTime()));
            }
        } else { // 普通用户
            mSvipMealTv.setText(getString(R.string.super_vip_no_open));
        }
        mActivationSuperVipTv.setText(getResources().getString(R.string.activation_vip));
    }

    /**
     * Fetches the package list for libFlag ("vip" or "svip" from refreshUserInfo) for the "mobile"
     * platform, bound to the activity lifecycle. A loading dialog shows from onStart until the
     * response or error. A response replaces packageResponse and rebinds the views.
     */
    private void requestMemberPackages(String libFlag) {
        ApiClient.getInstance().getMemberService().memberPackages(libFlag,
                App.instance.getUserId(), "mobile").compose(bindToLifecycle()).subscribe(new ResponseSubscriber<MemberPackageResponse>() {
            @Override
            public void onNext(MemberPackageResponse memberPackageResponse) {
                UiUtil.dismissLoading();
                Logger.log("Test_VipActivity", "result: \n" + memberPackageResponse.toString());
                packageResponse = memberPackageResponse;
                bindPackages();
            }

            @Override
            public void onStart() {
                UiUtil.showCustomLoading(context, 8);
            }

            @Override
            public void onError(Throwable e) {
                // On error the generic busy toast shows, and the previous packageResponse stays in
                // place.
                super.onError(e);
                UiUtil.dismissLoading();
                showShortToast(getString(R.string.sys_busy_failed));
            }
        });
    }

    /**
     * Shows exactly one of the two privilege blocks together with its rounded frame, and hides the
     * other pair.
     */
    private void toggleJurisdiction(boolean sVip) {
        if (sVip) { // SVIP显示SVIP特权
            mVipJurisdiction.setVisibility(View.GONE);
            mVipJurisdictionLl.setVisibility(View.GONE);
            mSvipJurisdiction.setVisibility(View.VISIBLE);
            mSvipJurisdictionLl.setVisibility(View.VISIBLE);
        } else {
            mSvipJurisdiction.setVisibility(View.GONE);
            mSvipJurisdictionLl.setVisibility(View.GONE);//特权布局
            mVipJurisdictionLl.setVisibility(View.VISIBLE);
            mVipJurisdiction.setVisibility(View.VISIBLE);//特权圆角框
        }
    }

    /**
     * Shows one row per package, up to three, in year, half-year, month order; a count above three
     * shows all three rows.
     */
    private void showPackageCount(int count) {
        if (count == 0) {
            mYearVipRl.setVisibility(View.GONE);
            mHalfYearVipRl.setVisibility(View.GONE);
            mMonthVipRl.setVisibility(View.GONE);
        } else if (count == 1) {
            mYearVipRl.setVisibility(View.VISIBLE);
            mHalfYearVipRl.setVisibility(View.GONE);
            mMonthVipRl.setVisibility(View.GONE);
        } else if (count == 2) {
            mYearVipRl.setVisibility(View.VISIBLE);
            mHalfYearVipRl.setVisibility(View.VISIBLE);
            mMonthVipRl.setVisibility(View.GONE);
        } else if (count >= 3) {
            mYearVipRl.setVisibility(View.VISIBLE);
            mHalfYearVipRl.setVisibility(View.VISIBLE);
            mMonthVipRl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A purchase needs either a phone number or an emailChecked value of "yes". With neither, the
     * completion dialog is shown and true tells purchasePackage to stop before any loading or
     * request.
     */
    private boolean needsPerfectInfo() {
        String phone = App.instance.getLoginInfo().getPhone();
        String emailChecked = App.instance.getLoginInfo().getEmailChecked();
        if (TextUtils.isEmpty(phone) && !"yes".equals(emailChecked)) {
            PerfectInfoDialog perfectInfoDialog = new PerfectInfoDialog(context);
            perfectInfoDialog.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The result returns under activationRequestCode, and an OK result there closes this screen.
     */
    private void openActivationCode() {
        Intent intent = new Intent(this, ActivationCodeActivity.class);
        startActivityForResult(intent, activationRequestCode);
    }

    /**
     * Highlights the chosen row and makes its package the purchase choice; any index other than 0
     * or 1 highlights the month row. When the list has no entry at index, the selection fields and
     * the total are blanked instead.
     */
    private void selectPackage(int index) {
        if (index == 0) {
            mYearVipRl.setBackgroundResource(R.color.color_dff0ff);
            mHalfYearVipRl.setBackgroundResource(R.color.color_ffffff);
            mMonthVipRl.setBackgroundResource(R.color.color_ffffff);
        } else if (1 == index) {
            mHalfYearVipRl.setBackgroundResource(R.color.color_dff0ff);
            mYearVipRl.setBackgroundResource(R.color.color_ffffff);
            mMonthVipRl.setBackgroundResource(R.color.color_ffffff);
        } else {
            mMonthVipRl.setBackgroundResource(R.color.color_dff0ff);
            mYearVipRl.setBackgroundResource(R.color.color_ffffff);
            mHalfYearVipRl.setBackgroundResource(R.color.color_ffffff);
        }
        selectedIndex = index;
        // Needs packageResponse from an earlier response, since it reads the list size directly.
        if (packageResponse.getData().size() > index) {
            selectedPrice = packageResponse.getData().get(index).getActualPrice() + "";
            selectedDescribe = packageResponse.getData().get(index).getPackageDescribe();
            selectedPackageName = packageResponse.getData().get(index).getPackageName();
            mVipPayCount.setText("$" + selectedPrice);
        } else {
            selectedPrice = "";
            selectedDescribe = "";
            selectedPackageName = "";
            mVipPayCount.setText("");
        }
    }

    /**
     * Clears the stepper before a recomputed type is laid out. Its total reads $0 until
     * bindSvipPackage runs with the new list.
     */
    private void resetSvipSelection() {
        selectedPackage = null;
        mSvipMouth.setText("0");
        mVipPayCount.setText("$0");
        mSvipPrice.setText("");
    }

    /**
     * Derives a type only from the VIP and SVIP times and never returns 2, 3 or 4. Examples:
     * svipTime 0 with vipTime 20 gives 5; vipTime 95 with svipTime 30 gives (95 - 30) / 30 = 2, so
     * 6; vipTime 40 with svipTime 20 gives 0, so 7. An svipTime of 0 with vipTime 31 or more falls
     * through to the quotient test as well.
     */
    private int computeUserType() {
        int vipTime = App.instance.getLoginInfo().getVipTime();
        int svipTime = App.instance.getLoginInfo().getSvipTime();
        int runningSvipTime = (vipTime - svipTime) / 30;

        if (svipTime == 0 && vipTime < 31) {
            return 5;//用户从来没有购买服务
        } else if (runningSvipTime >= 1) {
            return 6;//目前的SVIP状态，可以购买或续费SVIP
        } else {
            return 7; // 刚到期SVIP用户，未过期可以购买
        }
    }

    /**
     * Flips the agreement flag that onClick checks before any payment and swaps the checkbox image
     * to match. The flag starts as agreed.
     */
    private void toggleAgreement() {
        if (agreeToTerms) {
            agreeToTerms = false;
            mVipSelectIv.setBackgroundResource(R.drawable.register_disagree);
        } else {
            agreeToTerms = true;
            mVipSelectIv.setBackgroundResource(R.drawable.register_agree);
        }
    }

    /**
     * SVIP account card with the open-SVIP entry shown and the renew section hidden. Package names
     * are blanked so that names from an earlier list do not show while the new list loads.
     */
    private void showSvipAccount() {
        mRelativeLayout.setVisibility(View.GONE);
        rl_svip_account.setVisibility(View.VISIBLE);
        mYearVipTv.setText("");
        mHalfYearVipTv.setText("");
        mMonthVipTv.setText("");
        mSuperVipOpenRl.setVisibility(View.VISIBLE);
        mVipQuestionLl.setVisibility(View.GONE);
    }

    /**
     * Same as showSvipAccount but with the VIP account card.
     */
    private void showVipAccount() {//VIP会员
        mRelativeLayout.setVisibility(View.VISIBLE);
        rl_svip_account.setVisibility(View.GONE);
        mYearVipTv.setText("");
        mHalfYearVipTv.setText("");
        mMonthVipTv.setText("");
        mSuperVipOpenRl.setVisibility(View.VISIBLE);
        mVipQuestionLl.setVisibility(View.GONE);
    }

    /**
     * SVIP card with the open-SVIP entry hidden and the renew section shown in its place.
     */
    private void showSvipUpgradeView() {//SVIP会员
        mRelativeLayout.setVisibility(View.GONE);
        rl_svip_account.setVisibility(View.VISIBLE);
        mYearVipTv.setText("");
        mHalfYearVipTv.setText("");
        mMonthVipTv.setText("");
        mSuperVipOpenRl.setVisibility(View.GONE);
        mVipQuestionLl.setVisibility(View.VISIBLE);
    }

    /**
     * Renew wording for all three pay buttons; payNew below sets the first-purchase wording.
     */
    private void payRenew() {
        setPayButtonText(getString(R.string.vip_pay_renew));
    }

    private void payNew() {
        setPayButtonText(getString(R.string.vip_pay));
    }

    /**
     * Reloads the member record after a reported payment. Return code "0" stores the data in App,
     * takes the server's account type as userType and rebuilds the screen; any other code goes to
     * showPhoneError. A network error only prints the stack trace, and the screen stays as it was.
     */
    private void requestMemberInfo() {
        ApiClient.getInstance().getMemberService()
                .memberInfo(App.instance.getUserId(), App.instance.getUserToken())
                .compose(bindToLifecycle()).subscribe(new Action1<MemberInfoResponse>() {
            @Override
            public void call(MemberInfoResponse memberInfoResponse) {
                Logger.log("Test_VipActivity", "result:\n" + memberInfoResponse.toString());
                if ("0".equals(memberInfoResponse.getReturnCode())) {
                    App.instance.updateLoginInfo(memberInfoResponse.getData());
                    userType = memberInfoResponse.getData().getAccoutType();//刷新用户类型，记得刷新
                    refreshUserInfo(true);
                } else {
                    UiUtil.showPhoneError(context, memberInfoResponse.getReturnCode());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Switches to the computed type 5, 6 or 7 when the open-SVIP entry is tapped, clears the
     * stepper and rebuilds. onBackPressed returns from this view by restoring App's account type.
     */
    public void refreshStatus() {
        userType = computeUserType();
        resetSvipSelection();
        refreshUserInfo(false);
    }


    /**
     * payType is 1 for card, 2 for Alipay and 3 for PayPal, as onClick maps them. Needs
     * packageResponse loaded and selectedIndex inside its list.
     */
    public void purchasePackage(final int payType) {
        if (needsPerfectInfo()) {
            return;
        }
        UiUtil.showCustomLoadingText(this, R.string.load_loading);
        final MemberPackageInfo info = packageResponse.getData().get(selectedIndex);
        // type 6 buys the SVIP months chosen with the stepper, the other types one package
        final int amount = userType == 6 ? svipMonths : 1;
        // A new holder per purchase lets onBackPressed release the request that is in flight.
        orderSubscription = new SubscriptionHolder();
        orderSubscription.holdSubscription(ApiClient.getInstance().getMemberService()
                .createOrder(App.instance.getUserId(), info.getPackageCode(), String.valueOf(payType), "mobile", amount)
                .compose(this.<CreateOrderResponse>bindToLifecycle())
                .subscribe(new ResponseSubscriber<CreateOrderResponse>() {
                    @Override
                    public void onNext(CreateOrderResponse response) {
                        UiUtil.dismissCustomLoading();
                        Logger.log("Test_VipActivity", "result:\n" + response.toString());
                        // PayPal is charged for the actual price times amount, in the package's
                        // currency; for example, price 5 with amount 3 charges 15. The
                        // confirmation returns through onActivityResult under payPalRequestCode.
                        if (payType == 3) {
                            payPalHolder = new PayPalServiceHolder(VipActivity.this);
                            payPalHolder.startPayment(info.getActualPrice() * amount, info.getCurrencyCode(),
                                    info.getPackageName(), payPalRequestCode);
                        } else {
                            // Card and Alipay continue with the data of the order just created.
                            startGarnoDex(response.getData(), payType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog closes on both outcomes; a failure only shows the
                        // toast.
                        super.onError(e);
                        UiUtil.dismissCustomLoading();
                        showShortToast(getString(R.string.sys_busy_failed));
                    }
                }));
    }

    /**
     * Card (1) and Alipay (2) go through the pay SDK with the order's fields (its orderInfo, whose
     * merchant becomes the SDK's settings) and the member's billing details, N/A where the member's
     * info has none; the SDK's outcome opens the status screen.
     */
    private void startGarnoDex(final CreateOrderData order, int payType) {
        // orderInfo is parsed into a map, with "?" prefixed so that it reads as a URL query.
        Map<String, String> request = RequestUtil.URLRequest("?" + order.getOrderInfo());
        GarnoDex garnoDex = GarnoDex.getInstance();
        // remove both reads each setting and drops it, so account, terminal and secureCode go to
        // the SDK instance but not into the request parameters.
        garnoDex.setAccount(request.remove("account"));
        garnoDex.setTerminal(request.remove("terminal"));
        garnoDex.setSecureCode(request.remove("secureCode"));
        // Any payType other than 1 is labelled Alipay; only 1 and 2 reach this method.
        request.put("methods", payType == 1 ? "Credit Card" : "Alipay");
        MemberInfoData member = App.instance.getLoginInfo();
        // The same display name fills both the first and the last name.
        String name = TextUtils.isEmpty(member.getNickName()) ? "evvorix" + App.instance.getUserId() : member.getNickName();
        request.put("billing_firstName", name);
        request.put("billing_lastName", name);
        request.put("billing_email", TextUtils.isEmpty(member.getEmail()) ? "N/A" : member.getEmail());
        request.put("billing_phone", TextUtils.isEmpty(member.getPhone()) ? "N/A" : member.getPhone());
        request.put("billing_country", TextUtils.isEmpty(member.getArea()) ? "N/A" : member.getArea());
        // City, address and zip are always sent as N/A.
        request.put("billing_city", "N/A");
        request.put("billing_address", "N/A");
        request.put("billing_zip", "N/A");
        garnoDex.startPayWithParams(this, request, new GarnoDex.GarnoDexListener() {
            @Override
            public void onResult(Object result, boolean isPaySuccess, Map<String, Object> errInfo) {
                Logger.log("Test_VipActivity", "pay result: " + isPaySuccess + " " + errInfo);
                // The status screen receives the order code, not the SDK's result object.
                openPayStatus(isPaySuccess, order.getOrderCode());
            }
        });
    }

    /**
     * 根据用户类型绑定相应信息
     *
     * @param type
     */
    public void showUserState(int type, boolean clearSvip) {
        // Maps a type to the title, open-button text, account card, pay wording and privilege
        // block. Only type 6 shows the month stepper instead of the package rows. Types 3, 4 and 7
        // use renew wording, and 2, 5 and 6 first-purchase wording; 5, 6 and 7 show the SVIP
        // privileges. Other types leave the views unchanged.
        if (type == 2) {
            showFirstHideSecond(mUserPackage, mSvipUpgrade);
            mTvVipTitle.setText(getString(R.string.vip_title));
            mVipOpenTv.setText(getString(R.string.vip_open_vip));
            showVipAccount();
            payNew();
            toggleJurisdiction(false);
        } else if (type == 3) { // VIP过期的用户
            showFirstHideSecond(mUserPackage, mSvipUpgrade);
            mTvVipTitle.setText(getString(R.string.vip_title));
            mVipOpenTv.setText(getString(R.string.vip_delay_vip));
            showVipAccount();
            payRenew();
            toggleJurisdiction(false);
        } else if (type == 4) { //SVIP过期的用户
            showFirstHideSecond(mUserPackage, mSvipUpgrade);
            mTvVipTitle.setText(getString(R.string.super_vip_title));
            mVipOpenTv.setText(getString(R.string.vip_delay_vip));
            showSvipAccount();
            payRenew();
            toggleJurisdiction(false);
        } else if (type == 7) { //刚到期的SVIP用户
            showFirstHideSecond(mUserPackage, mSvipUpgrade);
            mTvVipTitle.setText(getString(R.string.super_vip_title));
            mVipOpenTv.setText(getString(R.string.super_vip_renew));
            showSvipUpgradeView();
            payRenew();
            toggleJurisdiction(true);
        } else if (type == 5) { // 普通用户
            showFirstHideSecond(mUserPackage, mSvipUpgrade);
            mTvVipTitle.setText(getString(R.string.super_vip_title));
            mVipOpenTv.setText(getString(R.string.super_vip_open_vip));
            showSvipUpgradeView();
            payNew();
            toggleJurisdiction(true);
        } else if (type == 6) { // 可购买的SVIP用户
            showFirstHideSecond(mSvipUpgrade, mUserPackage);
            mTvVipTitle.setText(getString(R.string.super_vip_title));
            mVipOpenTv.setText(getString(R.string.super_vip_upgrade_vip));
            showSvipUpgradeView();
            payNew();
            toggleJurisdiction(true);
        }
    }

    /**
     * All three pay buttons share one label.
     */
    public void setPayButtonText(String payText) {
        mVipPayCardBt.setText(payText);
        mVipPayPalBt.setText(payText);
        mVipAliPayBt.setText(payText);
    }

    /**
     * Only RESULT_OK results are acted on. An OK from the activation screen closes this screen.
     * Every other request code goes to the second branch, which tells a PayPal return from a
     * status-screen return by whether the PayPal confirmation extra is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("Test_VipActivity", "requestCode:" + requestCode + "  resultCode:" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == activationRequestCode) {
                finish();
            } else {
                // paypal支付
                PaymentConfirmation confirm = data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                if (confirm != null) {
                    try {
                        // Confirmation and payment are logged as JSON indented by 4.
                        Log.i("Test_VipActivity", confirm.toJSONObject().toString(4));
                        Log.i("Test_VipActivity", confirm.getPayment().toJSONObject().toString(4));
                        // The proof-of-payment id is sent to the server as order type "4" and
                        // passed on as the order number to the status screen, which shows the
                        // server's answer: success on a confirmed order, failure on a refusal.
                        final String result = confirm.getProofOfPayment().toJSONObject().get("id").toString();
                        ApiClient.getInstance().payOrder("4", result).compose(bindToLifecycle()).subscribe(new Subscriber<PayBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed payOrder call still opens the status screen, as a
                                // failure for that proof id.
                                openPayStatus(false, result);
                            }

                            @Override
                            public void onNext(PayBean payBean) {
                                if (payBean != null) {
                                    Logger.log("Test_VipActivity", "result:\n" + payBean.toString());
                                }
                                openPayStatus(payBean != null && "0".equals(payBean.getReturnCode()), result);
                            }
                        });
                    } catch (JSONException e) {
                        // A JSON error while reading the confirmation is only logged, and no
                        // status screen opens.
                        Log.e("Test_VipActivity", "an extremely unlikely failure occurred: ", e);
                    }
                } else {
                    // This local, not the field, holds the status screen's "payResult" extra; true
                    // reloads the member info.
                    boolean payResult = data.getBooleanExtra("payResult", false);
                    if (payResult) {
                        requestMemberInfo();
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.i("Test_VipActivity", "The user canceled.");
        } else if (resultCode == 2) {
            Log.i("Test_VipActivity", "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
        }
    }


    /**
     * Releases a pending order request and stops the PayPal service first. For types 5, 6 and 7,
     * back restores App's account type and rebuilds instead of leaving. Any other type closes the
     * screen with RESULT_OK and the payResult field.
     */
    @Override
    public void onBackPressed() {
        if (orderSubscription != null) {
            orderSubscription.releaseSubscription();
        }
        if (payPalHolder != null) {
            payPalHolder.stopPayPalService();
        }
        if (userType == 5 || userType == 6 || userType == 7) {
            userType = App.instance.getAccountType();
            refreshUserInfo(true);
        } else {
            Intent intent = new Intent();
            intent.putExtra("payResult", payResult);
            setResult(Activity.RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    /**
     * Each pay control checks the agreement flag first; card, Alipay and PayPal map to pay types
     * 1, 2 and 3. The back icon calls onBackPressed, so the SVIP view unwinds the same way as the
     * system back key.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_select_iv:
                toggleAgreement();
                break;
            case R.id.vip_policy_tv:
                Intent intent = new Intent(this, UserPolicyActivity.class);
                intent.putExtra("type", "vip_policy");
                startActivity(intent);
                break;
            case R.id.vip_back_iv:
                onBackPressed();
                break;
            case R.id.year_vip_rl:
                selectPackage(0);
                break;
            case R.id.half_year_vip_rl:
                selectPackage(1);
                break;
            case R.id.month_vip_rl:
                selectPackage(2);
                break;
            case R.id.vip_ali_pay_rl:
            case R.id.vip_ali_pay_bt:
                if (agreeToTerms) {
                    purchasePackage(2);
                } else {
                    showShortToast(getString(R.string.vip_service_disagree_reminder));
                }
                break;
            case R.id.vip_pay_pal_rl:
            case R.id.vip_pay_pal_bt:
                if (agreeToTerms) {
                    purchasePackage(3);
                } else {
                    showShortToast(getString(R.string.vip_service_disagree_reminder));
                }
                break;
            case R.id.vip_pay_card_rl:
            case R.id.vip_pay_card_bt:
                if (agreeToTerms) {
                    purchasePackage(1);
                } else {
                    showShortToast(getString(R.string.vip_service_disagree_reminder));
                }
                break;
            case R.id.super_vip_open_rl:
                refreshStatus();
                break;
            case R.id.super_vip_activation_rl:
                openActivationCode();
                break;
            case R.id.svip_reduce_iv:
                changeSvipMonths(false);
                break;
            case R.id.svip_add_iv:
                changeSvipMonths(true);
                break;
        }
    }

    /**
     * Listeners are attached after setContentView so the layout's views exist, and the first
     * layout uses App's account type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        bindClickListeners();
        userType = App.instance.getAccountType();
        refreshUserInfo(true);
    }

    /**
     * Closes a loading dialog left open by requestMemberPackages when the screen leaves view.
     */
    @Override
    protected void onStop() {
        super.onStop();
        UiUtil.dismissLoading();
    }
}
