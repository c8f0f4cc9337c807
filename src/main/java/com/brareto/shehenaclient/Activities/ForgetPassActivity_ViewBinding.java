/*
 * Binds ForgetPassActivity's phone field and restore button, and routes button clicks to Restore.
 * unbind nulls both fields and detaches the listener.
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

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * Kept so unbind can clear the listener on the restore button.
   */
  private View btnRestoreView;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.btn_restore is missing. The message names both the field and the Restore
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_restore, "field 'btn_restore' and method 'Restore'");
    target.btn_restore = Utils.castView(view, R.id.btn_restore, "field 'btn_restore'", Button.class);
    btnRestoreView = view;
    // Debounced, so rapid taps send one recovery request until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Restore();
      }
    });
    // Throws if the view is absent or is not an EditText.
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_restore = null;
    target.ed_phone = null;

    // Clearing the listener releases the captured activity reference.
    btnRestoreView.setOnClickListener(null);
    btnRestoreView = null;
  }
}
