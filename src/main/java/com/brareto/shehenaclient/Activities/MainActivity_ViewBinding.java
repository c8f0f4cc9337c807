/*
 * Connects MainActivity's two annotated image views and ties the navigate view's click to
 * OnNavigation. The constructor finds the views and sets the listener, and unbind clears the
 * fields and removes that listener. Only one unbind is allowed per binding.
 */
package com.brareto.shehenaclient.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View navigateView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; the description names both in any
    // error.
    view = Utils.findRequiredView(source, R.id.navigate, "field 'navigate' and method 'OnNavigation'");
    target.navigate = Utils.castView(view, R.id.navigate, "field 'navigate'", ImageView.class);
    navigateView = view;
    // The debouncing listener drops rapid repeat taps, so one burst toggles the drawer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNavigation();
      }
    });
    target.iv_notification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'iv_notification'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigate = null;
    target.iv_notification = null;

    // Removes the listener so the view no longer references this binding or the activity.
    navigateView.setOnClickListener(null);
    navigateView = null;
  }
}
