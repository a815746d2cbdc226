/*
 * Looks up each view of VipActivity's layout by id inside the given source view and assigns it to
 * the matching activity field. The lookups cover the plan rows, prices, payment buttons, account
 * panels and the add/remove controls. unbind nulls those same fields and drops the activity
 * reference, and a second unbind throws. The constructor must run after the layout is inflated,
 * because every lookup is required.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity whose fields are filled. It is set to null in unbind, which marks the
   * bindings as cleared.
   */
  private VipActivity target;

  /**
   * Each lookup throws IllegalStateException, naming the field, when the id is missing from source
   * or its view is not of the given class. So the whole layout must be in place before this is
   * called.
   */
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    // The first three rows are the year, half-year and month plan choices. The text views after
    // them hold the plan labels and account texts.
    target.mYearVipRl = Utils.findRequiredViewAsType(source, R.id.year_vip_rl, "field 'mYearVipRl'", RelativeLayout.class);
    target.mHalfYearVipRl = Utils.findRequiredViewAsType(source, R.id.half_year_vip_rl, "field 'mHalfYearVipRl'", RelativeLayout.class);
    target.mMonthVipRl = Utils.findRequiredViewAsType(source, R.id.month_vip_rl, "field 'mMonthVipRl'", RelativeLayout.class);
    target.mVipNameTv = Utils.findRequiredViewAsType(source, R.id.vip_name_tv, "field 'mVipNameTv'", TextView.class);
    target.mVipMealTv = Utils.findRequiredViewAsType(source, R.id.vip_meal_tv, "field 'mVipMealTv'", TextView.class);
    target.mYearVipTv = Utils.findRequiredViewAsType(source, R.id.year_vip_tv, "field 'mYearVipTv'", TextView.class);
    target.mHalfYearVipTv = Utils.findRequiredViewAsType(source, R.id.half_year_vip_tv, "field 'mHalfYearVipTv'", TextView.class);
    target.mMonthVipTv = Utils.findRequiredViewAsType(source, R.id.month_vip_tv, "field 'mMonthVipTv'", TextView.class);
    target.mVipStickTv = Utils.findRequiredViewAsType(source, R.id.vip_stick_tv, "field 'mVipStickTv'", TextView.class);
    target.mVipOpenTv = Utils.findRequiredViewAsType(source, R.id.vip_open_tv, "field 'mVipOpenTv'", TextView.class);
    // These image views are the back arrow and the selection marker on the VIP screen.
    target.mVipBackIv = Utils.findRequiredViewAsType(source, R.id.vip_back_iv, "field 'mVipBackIv'", ImageView.class);
    target.mVipSelectIv = Utils.findRequiredViewAsType(source, R.id.vip_select_iv, "field 'mVipSelectIv'", ImageView.class);
    // Three payment buttons follow, and then the three rows that contain them, bound in the same
    // order.
    target.mVipPayCardBt = Utils.findRequiredViewAsType(source, R.id.vip_pay_card_bt, "field 'mVipPayCardBt'", Button.class);
    target.mVipPayPalBt = Utils.findRequiredViewAsType(source, R.id.vip_pay_pal_bt, "field 'mVipPayPalBt'", Button.class);
    target.mVipAliPayBt = Utils.findRequiredViewAsType(source, R.id.vip_ali_pay_bt, "field 'mVipAliPayBt'", Button.class);
    target.mVipPayCardRl = Utils.findRequiredViewAsType(source, R.id.vip_pay_card_rl, "field 'mVipPayCardRl'", RelativeLayout.class);
    target.mVipPayPalRl = Utils.findRequiredViewAsType(source, R.id.vip_pay_pal_rl, "field 'mVipPayPalRl'", RelativeLayout.class);
    target.mVipAliPayRl = Utils.findRequiredViewAsType(source, R.id.vip_ali_pay_rl, "field 'mVipAliPayRl'", RelativeLayout.class);
    // These are the two rows for opening and activating the higher tier, followed by each plan's
    // original price and its price text.
    target.mSuperVipOpenRl = Utils.findRequiredViewAsType(source, R.id.super_vip_open_rl, "field 'mSuperVipOpenRl'", RelativeLayout.class);
    target.mSuperVipActivationRl = Utils.findRequiredViewAsType(source, R.id.super_vip_activation_rl, "field 'mSuperVipActivationRl'", RelativeLayout.class);
    target.mYearPriceOffTv = Utils.findRequiredViewAsType(source, R.id.year_price_off_tv, "field 'mYearPriceOffTv'", TextView.class);
    target.mActivationSuperVipTv = Utils.findRequiredViewAsType(source, R.id.activation_super_vip_tv, "field 'mActivationSuperVipTv'", TextView.class);
    target.mYearPriceTv = Utils.findRequiredViewAsType(source, R.id.year_price_tv, "field 'mYearPriceTv'", TextView.class);
    target.mHalfYearPriceOffTv = Utils.findRequiredViewAsType(source, R.id.half_year_price_off_tv, "field 'mHalfYearPriceOffTv'", TextView.class);
    target.mHalfYearPriceTv = Utils.findRequiredViewAsType(source, R.id.half_year_price_tv, "field 'mHalfYearPriceTv'", TextView.class);
    target.mMonthPriceOffTv = Utils.findRequiredViewAsType(source, R.id.month_price_off_tv, "field 'mMonthPriceOffTv'", TextView.class);
    target.mMonthPriceTv = Utils.findRequiredViewAsType(source, R.id.month_price_tv, "field 'mMonthPriceTv'", TextView.class);
    // These are the permission panels for the two tiers, with their photo and the linear layouts
    // that list their contents.
    target.mVipPayCount = Utils.findRequiredViewAsType(source, R.id.vip_pay_count, "field 'mVipPayCount'", TextView.class);
    target.mVipJurisdiction = Utils.findRequiredViewAsType(source, R.id.vip_jurisdiction, "field 'mVipJurisdiction'", RelativeLayout.class);
    target.mVipPhotoIv = Utils.findRequiredViewAsType(source, R.id.vip_photo_iv, "field 'mVipPhotoIv'", ImageView.class);
    target.mSvipJurisdiction = Utils.findRequiredViewAsType(source, R.id.svip_jurisdiction, "field 'mSvipJurisdiction'", RelativeLayout.class);
    target.mVipJurisdictionLl = Utils.findRequiredViewAsType(source, R.id.vip_jurisdiction_ll, "field 'mVipJurisdictionLl'", LinearLayout.class);
    target.mSvipJurisdictionLl = Utils.findRequiredViewAsType(source, R.id.svip_jurisdiction_ll, "field 'mSvipJurisdictionLl'", LinearLayout.class);
    // These are the tag texts shown on the half-year and month rows, followed by the policy text
    // and the question section.
    target.halfYearStickTv = Utils.findRequiredViewAsType(source, R.id.half_year_stick_tv, "field 'halfYearStickTv'", TextView.class);
    target.monthStickTv = Utils.findRequiredViewAsType(source, R.id.month_stick_tv, "field 'monthStickTv'", TextView.class);
    target.mVipPolicyTv = Utils.findRequiredViewAsType(source, R.id.vip_policy_tv, "field 'mVipPolicyTv'", TextView.class);
    target.mVipQuestionLl = Utils.findRequiredViewAsType(source, R.id.vip_question_ll, "field 'mVipQuestionLl'", LinearLayout.class);
    // Here the field name and the id name differ: mRelativeLayout is bound to rl_vip_account.
    // Renaming either one means changing the line here as well.
    target.rl_svip_account = Utils.findRequiredViewAsType(source, R.id.rl_svip_account, "field 'rl_svip_account'", RelativeLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_vip_account, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mSvipPhotoIv = Utils.findRequiredViewAsType(source, R.id.svip_photo_iv, "field 'mSvipPhotoIv'", ImageView.class);
    target.mSvipNameTv = Utils.findRequiredViewAsType(source, R.id.svip_name_tv, "field 'mSvipNameTv'", TextView.class);
    target.mSvipMealTv = Utils.findRequiredViewAsType(source, R.id.svip_meal_tv, "field 'mSvipMealTv'", TextView.class);
    target.mSvipVipMealTv = Utils.findRequiredViewAsType(source, R.id.svip_vip_meal_tv, "field 'mSvipVipMealTv'", TextView.class);
    // These are the screen title and the package section, plus the upgrade row for the higher
    // tier.
    target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'mTvVipTitle'", TextView.class);
    target.mUserPackage = Utils.findRequiredViewAsType(source, R.id.show_user_package, "field 'mUserPackage'", LinearLayout.class);
    target.mSvipUpgrade = Utils.findRequiredViewAsType(source, R.id.svip_upgrade, "field 'mSvipUpgrade'", RelativeLayout.class);
    // The add and reduce controls use ids ending in _iv but are cast to ImageButton. The layout
    // must declare them as ImageButton, or the lookup throws.
    target.mSvipAddBt = Utils.findRequiredViewAsType(source, R.id.svip_add_iv, "field 'mSvipAddBt'", ImageButton.class);
    target.mSvipReduceBt = Utils.findRequiredViewAsType(source, R.id.svip_reduce_iv, "field 'mSvipReduceBt'", ImageButton.class);
    // These two text views show the month count and price that the add and reduce controls change.
    target.mSvipMouth = Utils.findRequiredViewAsType(source, R.id.svip_mouth, "field 'mSvipMouth'", TextView.class);
    target.mSvipPrice = Utils.findRequiredViewAsType(source, R.id.svip_price, "field 'mSvipPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local variable before the field is cleared, so a repeated call
    // sees null and throws instead of clearing twice.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must be added
    // to the other, or the activity keeps a reference to that view after unbinding.
    target.mYearVipRl = null;
    target.mHalfYearVipRl = null;
    target.mMonthVipRl = null;
    target.mVipNameTv = null;
    target.mVipMealTv = null;
    target.mYearVipTv = null;
    target.mHalfYearVipTv = null;
    target.mMonthVipTv = null;
    target.mVipStickTv = null;
    target.mVipOpenTv = null;
    target.mVipBackIv = null;
    target.mVipSelectIv = null;
    target.mVipPayCardBt = null;
    target.mVipPayPalBt = null;
    target.mVipAliPayBt = null;
    target.mVipPayCardRl = null;
    target.mVipPayPalRl = null;
    target.mVipAliPayRl = null;
    target.mSuperVipOpenRl = null;
    target.mSuperVipActivationRl = null;
    target.mYearPriceOffTv = null;
    target.mActivationSuperVipTv = null;
    target.mYearPriceTv = null;
    target.mHalfYearPriceOffTv = null;
    target.mHalfYearPriceTv = null;
    target.mMonthPriceOffTv = null;
    target.mMonthPriceTv = null;
    target.mVipPayCount = null;
    target.mVipJurisdiction = null;
    target.mVipPhotoIv = null;
    target.mSvipJurisdiction = null;
    target.mVipJurisdictionLl = null;
    target.mSvipJurisdictionLl = null;
    target.halfYearStickTv = null;
    target.monthStickTv = null;
    target.mVipPolicyTv = null;
    target.mVipQuestionLl = null;
    target.rl_svip_account = null;
    target.mRelativeLayout = null;
    target.mSvipPhotoIv = null;
    target.mSvipNameTv = null;
    target.mSvipMealTv = null;
    target.mSvipVipMealTv = null;
    target.mTvVipTitle = null;
    target.mUserPackage = null;
    target.mSvipUpgrade = null;
    target.mSvipAddBt = null;
    target.mSvipReduceBt = null;
    target.mSvipMouth = null;
    // Any later use of these fields in the activity gets a NullPointerException.
    target.mSvipPrice = null;
  }
}
