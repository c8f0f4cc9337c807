/*
 * Connects CancleRequestFragment's confirm button, reason spinner and notes field to their views,
 * and gives the button a debounced click listener that calls Sure. unbind clears the three fields
 * and removes the button's listener. It throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class CancleRequestFragment_ViewBinding implements Unbinder {
  private CancleRequestFragment target;

  private View btnSureView;

  @UiThread
  public CancleRequestFragment_ViewBinding(final CancleRequestFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'Sure'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    // Kept so that unbind can detach the listener from this exact view after the fragment's field
    // has been nulled.
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Sure();
      }
    });
    // These two views are only looked up and cast, since they have no click handlers.
    target.sp_cancel = Utils.findRequiredViewAsType(source, R.id.sp_cancel, "field 'sp_cancel'", Spinner.class);
    target.ed_notes = Utils.findRequiredViewAsType(source, R.id.ed_notes, "field 'ed_notes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sure = null;
    target.sp_cancel = null;
    target.ed_notes = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
