/*
 * Looks up the view holder's image button by id in the row view when constructed, and clears that
 * reference again on unbind. The holder is referenced only between those two calls.
 */
package com.brareto.shehenaclient.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class AboutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AboutAdapter.ViewHolder target;

  @UiThread
  public AboutAdapter$ViewHolder_ViewBinding(AboutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ib_image = Utils.findRequiredViewAsType(source, R.id.ib_image, "field 'ib_image'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws here, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_image = null;
  }
}
