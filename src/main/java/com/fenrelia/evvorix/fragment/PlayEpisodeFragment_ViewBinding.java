/*
 * Binds the five views of the episode picker layout to PlayEpisodeFragment's fields by id and
 * type. unbind clears them again and throws if called twice.
 */
package com.fenrelia.evvorix.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class PlayEpisodeFragment_ViewBinding implements Unbinder {
  private PlayEpisodeFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has another class, so the
   * layout and field types must match.
   */
  public PlayEpisodeFragment_ViewBinding(PlayEpisodeFragment target, View source) {
    this.target = target;

    target.mEpisodeJishu = Utils.findRequiredViewAsType(source, R.id.episode_jishu, "field 'mEpisodeJishu'", TextView.class);
    target.mPlayEpisodeMore = Utils.findRequiredViewAsType(source, R.id.play_episode_more, "field 'mPlayEpisodeMore'", LinearLayout.class);
    target.mEpisodeTabLayout = Utils.findRequiredViewAsType(source, R.id.episode_tab_layout, "field 'mEpisodeTabLayout'", TabLayout.class);
    target.mFragmentEpisodeVp = Utils.findRequiredViewAsType(source, R.id.fragemt_episode_vp, "field 'mFragmentEpisodeVp'", ViewPager.class);
    target.mEpisodeRootview = Utils.findRequiredViewAsType(source, R.id.episode_rootview, "field 'mEpisodeRootview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayEpisodeFragment target = this.target;
    // The first unbind nulls target, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same five fields the constructor set.
    target.mEpisodeJishu = null;
    target.mPlayEpisodeMore = null;
    target.mEpisodeTabLayout = null;
    target.mFragmentEpisodeVp = null;
    target.mEpisodeRootview = null;
  }
}
