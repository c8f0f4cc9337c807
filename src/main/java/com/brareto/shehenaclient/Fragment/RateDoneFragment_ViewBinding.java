/*
 * Connects a RateDoneFragment's rl_rate field to its view and routes taps on it through a
 * debounced listener to Rate(). unbind, called once, clears the field and removes the listener; a
 * second call throws.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class RateDoneFragment_ViewBinding implements Unbinder {
  private RateDoneFragment target;

  private View view2131296516;

  @UiThread
  public RateDoneFragment_ViewBinding(final RateDoneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_rate, "field 'rl_rate' and method 'Rate'");
    target.rl_rate = Utils.castView(view, R.id.rl_rate, "field 'rl_rate'", RelativeLayout.class);
    // Kept so unbind can remove the listener from this exact view.
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment is captured from the final constructor parameter and is called until unbind
        // removes this listener.
        target.Rate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateDoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_rate = null;

    // Removing the listener first stops the view from keeping the fragment reachable through it.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
