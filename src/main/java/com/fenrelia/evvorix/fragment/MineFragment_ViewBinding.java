/*
 * Wires the views of the mine screen's layout into the fields of a MineFragment and later clears
 * them. The constructor looks up each view id in the given root view, casts it to the declared
 * field type and stores it on the target. unbind drops the target reference and sets each of those
 * same fields back to null. The constructor must run once the layout exists, and unbind at most
 * once after it, since a second call throws.
 */
package com.fenrelia.evvorix.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.CustomNestedScrollView;
import com.fenrelia.evvorix.view.RoundedImageView;

/**
 * MineFragment控件注解类
 */

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how it detects a repeat
   * call.
   */
  private MineFragment target;

  /**
   * source must be the inflated root that contains every id below. Each lookup is required, so a
   * missing id or a view of another class stops binding with an exception that names the field
   * from the quoted description, instead of leaving that field null.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The head picture is bound as the app's own RoundedImageView, so the layout must declare that
    // class at this id, not a plain ImageView.
    target.mMineHeadPictureIv = Utils.findRequiredViewAsType(source, R.id.mine_head_picture_iv, "field 'mMineHeadPictureIv'", RoundedImageView.class);
    target.mUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread_message, "field 'mUnread'", ImageView.class);
    target.mLoadHasNew = Utils.findRequiredViewAsType(source, R.id.mine_load_had_new, "field 'mLoadHasNew'", ImageView.class);
    target.mMineLoginRegisterTv = Utils.findRequiredViewAsType(source, R.id.mine_login_register_tv, "field 'mMineLoginRegisterTv'", TextView.class);
    target.mMineRegisterRl = Utils.findRequiredViewAsType(source, R.id.mine_register_rl, "field 'mMineRegisterRl'", RelativeLayout.class);
    target.mMineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mMineNameTv'", TextView.class);
    target.mMineAccountTv = Utils.findRequiredViewAsType(source, R.id.mine_account_tv, "field 'mMineAccountTv'", TextView.class);
    target.mMineAccountHintTv = Utils.findRequiredViewAsType(source, R.id.tv_account_hint, "field 'mMineAccountHintTv'", TextView.class);
    target.mMineAccountRl = Utils.findRequiredViewAsType(source, R.id.mine_account_rl, "field 'mMineAccountRl'", RelativeLayout.class);
    target.mMineMessageIv = Utils.findRequiredViewAsType(source, R.id.mine_message_iv, "field 'mMineMessageIv'", ImageView.class);
    target.mMineScanIv = Utils.findRequiredViewAsType(source, R.id.mine_scan_iv, "field 'mMineScanIv'", ImageView.class);
    target.mUserAccountInfo = Utils.findRequiredViewAsType(source, R.id.user_account_info, "field 'mUserAccountInfo'", RelativeLayout.class);
    target.mTvVipReminder = Utils.findRequiredViewAsType(source, R.id.tv_vip_reminder, "field 'mTvVipReminder'", TextView.class);
    target.mRelayoutMineVip = Utils.findRequiredViewAsType(source, R.id.relayout_mine_vip, "field 'mRelayoutMineVip'", RelativeLayout.class);
    target.mPlayRecord = Utils.findRequiredViewAsType(source, R.id.relayout_play_record, "field 'mPlayRecord'", RelativeLayout.class);
    target.mPlayLoad = Utils.findRequiredViewAsType(source, R.id.relayout_play_load, "field 'mPlayLoad'", RelativeLayout.class);
    // Both lists are bound as support-library RecyclerViews. Their adapters and layout managers
    // are not set here, so the fragment must supply them.
    target.mRecyclerMineHistory = Utils.findRequiredViewAsType(source, R.id.recycler_mine_history, "field 'mRecyclerMineHistory'", RecyclerView.class);
    target.mRecyclerMineLoad = Utils.findRequiredViewAsType(source, R.id.recycler_mine_load, "field 'mRecyclerMineLoad'", RecyclerView.class);
    target.mMineCollect = Utils.findRequiredViewAsType(source, R.id.relayout_mine_collect, "field 'mMineCollect'", RelativeLayout.class);
    target.mRelayoutMineSetting = Utils.findRequiredViewAsType(source, R.id.relayout_mine_setting, "field 'mRelayoutMineSetting'", RelativeLayout.class);
    target.mRelayoutMineOrder = Utils.findRequiredViewAsType(source, R.id.relayout_mine_order, "field 'mRelayoutMineOrder'", RelativeLayout.class);
    target.mRelayoutMineAreaAndLanguage = Utils.findRequiredViewAsType(source, R.id.relayout_mine_area_and_language, "field 'mRelayoutMineAreaAndLanguage'", RelativeLayout.class);
    target.mRelativeLayoutCacheContainer = Utils.findRequiredViewAsType(source, R.id.relayout_cache_container, "field 'mRelativeLayoutCacheContainer'", RelativeLayout.class);
    target.mRelativeLayoutCacheArea = Utils.findRequiredViewAsType(source, R.id.relayout_cache_area, "field 'mRelativeLayoutCacheArea'", RelativeLayout.class);
    // The scroll container must be the project's CustomNestedScrollView for this cast to succeed.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CustomNestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is nulled.
    MineFragment target = this.target;
    // Guards against a second unbind, since the first call already dropped the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the fragment, even if
    // clearing the fields is interrupted.
    this.target = null;

    // Clears exactly the fields set in the constructor, in the same order. A view added to the
    // constructor must also be added here, and the fragment must not touch these views after this
    // point.
    target.mMineHeadPictureIv = null;
    target.mUnread = null;
    target.mLoadHasNew = null;
    target.mMineLoginRegisterTv = null;
    target.mMineRegisterRl = null;
    target.mMineNameTv = null;
    target.mMineAccountTv = null;
    target.mMineAccountHintTv = null;
    target.mMineAccountRl = null;
    target.mMineMessageIv = null;
    target.mMineScanIv = null;
    target.mUserAccountInfo = null;
    target.mTvVipReminder = null;
    target.mRelayoutMineVip = null;
    target.mPlayRecord = null;
    target.mPlayLoad = null;
    target.mRecyclerMineHistory = null;
    target.mRecyclerMineLoad = null;
    target.mMineCollect = null;
    target.mRelayoutMineSetting = null;
    target.mRelayoutMineOrder = null;
    target.mRelayoutMineAreaAndLanguage = null;
    target.mRelativeLayoutCacheContainer = null;
    target.mRelativeLayoutCacheArea = null;
    target.mScrollView = null;
  }
}
