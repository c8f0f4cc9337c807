/*
 * ButterKnife binding for SubHomeFragment. The constructor looks up five views by id in the
 * inflated layout and assigns them to the fragment's fields; each required lookup throws if the
 * view is missing or of another type. unbind sets the same fields back to null, so the fragment
 * must not touch them after unbinding.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class SubHomeFragment_ViewBinding implements Unbinder {
  private SubHomeFragment target;

  @UiThread
  public SubHomeFragment_ViewBinding(SubHomeFragment target, View source) {
    this.target = target;

    target.rv_sub_home = Utils.findRequiredViewAsType(source, R.id.rv_sub_home, "field 'rv_sub_home'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The layout id is ll_no_Wifi with a capital W, while the field it fills is ll_no_wifi.
    target.ll_no_wifi = Utils.findRequiredViewAsType(source, R.id.ll_no_Wifi, "field 'll_no_wifi'", LinearLayout.class);
    target.lay_progress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'lay_progress'", RelativeLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubHomeFragment target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_sub_home = null;
    target.ll_no_data = null;
    target.ll_no_wifi = null;
    target.lay_progress = null;
    target.swiperefresh = null;
  }
}
