/*
 * Connects a DetailActivity to the views of its layout. The constructor looks up each view by id
 * under the given root and stores it in the activity field of the same name; unbind clears those
 * fields again. The constructor must run once the layout has been inflated, because every lookup
 * is required. Unbind may be called only once per binding; a second call throws. The quoted field
 * names serve only the error message a failed lookup produces.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.SCCustomTextView;
import com.fenrelia.evvorix.view.StarScoreView;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind knows which activity to clear; it becomes null once unbinding has
   * happened, and that null is how a repeated unbind is detected.
   */
  private DetailActivity target;

  /**
   * Each lookup is required: if an id is missing from source, or its view has a different class,
   * ButterKnife's Utils throws with the quoted field name in the message. A layout change that
   * drops or retypes any of these ids therefore fails here, at construction, instead of leaving a
   * null field for later code to trip on.
   */
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    target.mDetailBack = Utils.findRequiredViewAsType(source, R.id.detail_back, "field 'mDetailBack'", RelativeLayout.class);
    target.mDetailImage = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'mDetailImage'", ImageView.class);
    target.mDetailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'mDetailTitle'", SCCustomTextView.class);
    target.mDetailUpdate = Utils.findRequiredViewAsType(source, R.id.detail_update, "field 'mDetailUpdate'", SCCustomTextView.class);
    target.mDetailScore = Utils.findRequiredViewAsType(source, R.id.detail_score, "field 'mDetailScore'", StarScoreView.class);
    target.mDetailYear = Utils.findRequiredViewAsType(source, R.id.detail_year, "field 'mDetailYear'", SCCustomTextView.class);
    target.mDetailType = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'mDetailType'", SCCustomTextView.class);
    target.mDetailDector = Utils.findRequiredViewAsType(source, R.id.detail_dector, "field 'mDetailDector'", SCCustomTextView.class);
    target.mDetailActor = Utils.findRequiredViewAsType(source, R.id.detail_actor, "field 'mDetailActor'", SCCustomTextView.class);
    target.mDetailStarDector = Utils.findRequiredViewAsType(source, R.id.detail_star_dector, "field 'mDetailStarDector'", SCCustomTextView.class);
    target.mDetailStar0 = Utils.findRequiredViewAsType(source, R.id.detail_star_0, "field 'mDetailStar0'", SCCustomTextView.class);
    target.mDetailStar1 = Utils.findRequiredViewAsType(source, R.id.detail_star_1, "field 'mDetailStar1'", SCCustomTextView.class);
    target.mDetailStar2 = Utils.findRequiredViewAsType(source, R.id.detail_star_2, "field 'mDetailStar2'", SCCustomTextView.class);
    target.mDetailStar3 = Utils.findRequiredViewAsType(source, R.id.detail_star_3, "field 'mDetailStar3'", SCCustomTextView.class);
    target.mDetailStar4 = Utils.findRequiredViewAsType(source, R.id.detail_star_4, "field 'mDetailStar4'", SCCustomTextView.class);
    target.mDetailStar5 = Utils.findRequiredViewAsType(source, R.id.detail_star_5, "field 'mDetailStar5'", SCCustomTextView.class);
    target.mDetailStarTagcloud = Utils.findRequiredViewAsType(source, R.id.detail_star_tagcloud, "field 'mDetailStarTagcloud'", RelativeLayout.class);
    target.mDetailIntroduction = Utils.findRequiredViewAsType(source, R.id.detail_introduction, "field 'mDetailIntroduction'", SCCustomTextView.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes the state check above fail on any later
    // call, so each binding can be undone exactly once.
    this.target = null;

    // Nulling every field lets the views be released along with the activity. Any use of them
    // after unbind then fails at once instead of touching a view that is no longer on screen.
    target.mDetailBack = null;
    target.mDetailImage = null;
    target.mDetailTitle = null;
    target.mDetailUpdate = null;
    target.mDetailScore = null;
    target.mDetailYear = null;
    target.mDetailType = null;
    target.mDetailDector = null;
    target.mDetailActor = null;
    target.mDetailStarDector = null;
    target.mDetailStar0 = null;
    target.mDetailStar1 = null;
    target.mDetailStar2 = null;
    target.mDetailStar3 = null;
    target.mDetailStar4 = null;
    target.mDetailStar5 = null;
    target.mDetailStarTagcloud = null;
    target.mDetailIntroduction = null;
  }
}
