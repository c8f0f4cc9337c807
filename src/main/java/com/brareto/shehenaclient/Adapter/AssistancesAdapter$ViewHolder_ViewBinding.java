/*
 * Connects the assistant row's two labels and its count field to the view holder's fields, finding
 * each by id in the row view. On unbind it nulls all three, so the holder stops referring to those
 * views.
 */
package com.brareto.shehenaclient.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class AssistancesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssistancesAdapter.ViewHolder target;

  @UiThread
  public AssistancesAdapter$ViewHolder_ViewBinding(AssistancesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the layout lacks that id or
    // holds a different view type there.
    target.tv_help_name = Utils.findRequiredViewAsType(source, R.id.tv_help_name, "field 'tv_help_name'", TextView.class);
    target.tv_help_job = Utils.findRequiredViewAsType(source, R.id.tv_help_job, "field 'tv_help_job'", TextView.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistancesAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here. The target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_help_name = null;
    target.tv_help_job = null;
    target.et_count = null;
  }
}
