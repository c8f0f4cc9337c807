/*
 * Binds ConditionActivity's tv_terms to the R.id.tv_terms view and clears the field on unbind; the
 * one-argument constructor searches the activity's decor view.
 */
package com.brareto.shehenaclient.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class ConditionActivity_ViewBinding implements Unbinder {
  private ConditionActivity target;

  @UiThread
  public ConditionActivity_ViewBinding(ConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionActivity_ViewBinding(ConditionActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a TextView.
    target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tv_terms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionActivity target = this.target;
    // A binding can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_terms = null;
  }
}
