/*
 * Binds ConfirmationActivity's ed_code field and its confirm button, and routes button clicks to
 * Sure. unbind nulls both fields and detaches the listener.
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

public class ConfirmationActivity_ViewBinding implements Unbinder {
  private ConfirmationActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View btnSureView;

  @UiThread
  public ConfirmationActivity_ViewBinding(ConfirmationActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationActivity_ViewBinding(final ConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.btn_sure is missing. The message names both the field and the Sure handler.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'Sure'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    // Debounced, so a double tap runs Sure only once until the main thread has handled the first
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Sure();
      }
    });
    // Throws if the view is absent or is not an EditText.
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationActivity target = this.target;
    // The binding is single-use; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sure = null;
    target.ed_code = null;

    // Removing the listener drops its captured reference to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
