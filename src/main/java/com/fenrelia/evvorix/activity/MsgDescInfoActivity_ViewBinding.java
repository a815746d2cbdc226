/*
 * Wires MsgDescInfoActivity's four text views to their layout ids and clears them again. The
 * constructor resolves each view from the given root. unbind() nulls the activity's fields and may
 * be called only once per binding.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class MsgDescInfoActivity_ViewBinding implements Unbinder {
  /**
   * This reference is kept only so that unbind() can reach the same activity; after unbind() it is
   * null.
   */
  private MsgDescInfoActivity target;

  public MsgDescInfoActivity_ViewBinding(MsgDescInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these four ids, or using another view
    // type for one of them, fails binding at construction time.
    target.mTvMsgDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_desc_title, "field 'mTvMsgDescTitle'", TextView.class);
    target.mTvMsgDescTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_desc_time, "field 'mTvMsgDescTime'", TextView.class);
    target.mTvMsgDescContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_desc_content, "field 'mTvMsgDescContent'", TextView.class);
    target.mTvMsgDescUrl = Utils.findRequiredViewAsType(source, R.id.tv_msg_desc_url, "field 'mTvMsgDescUrl'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgDescInfoActivity target = this.target;
    // A null target here means unbind() has already run, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsgDescTitle = null;
    target.mTvMsgDescTime = null;
    target.mTvMsgDescContent = null;
    target.mTvMsgDescUrl = null;
  }
}
