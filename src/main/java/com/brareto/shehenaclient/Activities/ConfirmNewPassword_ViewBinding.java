/*
 * Binds ConfirmNewPassword's two password fields and its confirm button, and routes button clicks
 * to Conf_Pass. unbind nulls the fields and detaches the listener.
 */
package com.brareto.shehenaclient.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class ConfirmNewPassword_ViewBinding implements Unbinder {
  private ConfirmNewPassword target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View btnSureView;

  @UiThread
  public ConfirmNewPassword_ViewBinding(ConfirmNewPassword activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmNewPassword_ViewBinding(final ConfirmNewPassword target, View source) {
    this.target = target;

    View view;
    target.ed_new_pass = Utils.findRequiredViewAsType(source, R.id.ed_new_pass, "field 'ed_new_pass'", EditText.class);
    target.ed_conf_new_pass = Utils.findRequiredViewAsType(source, R.id.ed_conf_new_pass, "field 'ed_conf_new_pass'", EditText.class);
    // The button is found once, then cast, because one view serves both as a field and as the
    // click source. The description string names both in any error.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'Conf_Pass'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Conf_Pass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmNewPassword target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_new_pass = null;
    target.ed_conf_new_pass = null;
    target.btn_sure = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
