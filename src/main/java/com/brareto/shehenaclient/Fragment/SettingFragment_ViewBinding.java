/*
 * ButterKnife binding for SettingFragment. The constructor finds the spinner and switch in the
 * inflated view and assigns them to the fragment's fields, and it wires the save button to
 * saveChanges. unbind clears all of these again.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * The save button has no field in the fragment, so it is kept here so that unbind can detach its
   * listener.
   */
  private View btnSaveSettings;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.sp_language = Utils.findRequiredViewAsType(source, R.id.sp_language, "field 'sp_language'", Spinner.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_saveSettings, "method 'saveChanges'");
    btnSaveSettings = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled. A
    // quick double tap therefore starts one settings request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChanges();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // target is nulled before the views are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_language = null;
    target.toggle = null;

    btnSaveSettings.setOnClickListener(null);
    btnSaveSettings = null;
  }
}
