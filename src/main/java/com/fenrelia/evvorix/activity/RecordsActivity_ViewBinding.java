/*
 * Looks up fourteen views of the play history layout by id and stores each in the matching
 * RecordsActivity field. There are a back icon, delete controls, a menu, empty-list hints, and a
 * grid with its label for each of three time groups. unbind sets every field back to null and
 * clears the held target. A second unbind call throws.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.FullyGridView;
import com.fenrelia.evvorix.view.SCCustomTextView;

/**
 * Binds the play history screen's views (its @BindView fields); unbind clears them and may be
 * called only once.
 */
public class RecordsActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. Its being null is how a repeated unbind is
   * detected.
   */
  private RecordsActivity target;

  /**
   * source is the view tree searched for each id, usually the activity's content view.
   */
  public RecordsActivity_ViewBinding(RecordsActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when an id is absent or its view has
    // another type. A layout lacking any of these ids fails at construction, not later.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.record_back_iv, "field 'mBackIv'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.fav_delete, "field 'mDelete'", SCCustomTextView.class);
    target.mDeleteAll = Utils.findRequiredViewAsType(source, R.id.fav_all_delete, "field 'mDeleteAll'", SCCustomTextView.class);
    target.mFavMenu = Utils.findRequiredViewAsType(source, R.id.fav_menu, "field 'mFavMenu'", LinearLayout.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.record_delete, "field 'mDeleteTv'", SCCustomTextView.class);
    target.mNoFavHintRl = Utils.findRequiredViewAsType(source, R.id.no_fav_hint_rl, "field 'mNoFavHintRl'", RelativeLayout.class);
    target.mNoRecordHint = Utils.findRequiredViewAsType(source, R.id.no_fav_hint_tv, "field 'mNoRecordHint'", SCCustomTextView.class);
    target.mAddRecordHint = Utils.findRequiredViewAsType(source, R.id.add_fav_hint_tv, "field 'mAddRecordHint'", SCCustomTextView.class);
    // Today, the last week and earlier each get a FullyGridView and a text label, bound in that
    // order.
    target.mTodayGv = Utils.findRequiredViewAsType(source, R.id.today_gv, "field 'mTodayGv'", FullyGridView.class);
    target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.record_today, "field 'mTodayTv'", SCCustomTextView.class);
    target.mWeekGv = Utils.findRequiredViewAsType(source, R.id.week_gv, "field 'mWeekGv'", FullyGridView.class);
    target.mWeekTv = Utils.findRequiredViewAsType(source, R.id.record_before_week, "field 'mWeekTv'", SCCustomTextView.class);
    target.mEarlierGv = Utils.findRequiredViewAsType(source, R.id.earlier_gv, "field 'mEarlierGv'", FullyGridView.class);
    target.mEarlierTv = Utils.findRequiredViewAsType(source, R.id.record_earlier, "field 'mEarlierTv'", SCCustomTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so the clearing below still
    // reaches the activity while a repeat call meets null and throws.
    RecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding.
    target.mBackIv = null;
    target.mDelete = null;
    target.mDeleteAll = null;
    target.mFavMenu = null;
    target.mDeleteTv = null;
    target.mNoFavHintRl = null;
    target.mNoRecordHint = null;
    target.mAddRecordHint = null;
    target.mTodayGv = null;
    target.mTodayTv = null;
    target.mWeekGv = null;
    target.mWeekTv = null;
    target.mEarlierGv = null;
    target.mEarlierTv = null;
  }
}
