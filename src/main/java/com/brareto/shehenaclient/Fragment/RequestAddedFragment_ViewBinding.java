/*
 * Connects a RequestAddedFragment's btn_order field to its button and routes taps through a
 * debounced listener to Order(). unbind, called once, clears the field and removes the listener; a
 * second call throws.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class RequestAddedFragment_ViewBinding implements Unbinder {
  private RequestAddedFragment target;

  private View view2131296305;

  @UiThread
  public RequestAddedFragment_ViewBinding(final RequestAddedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btn_order' and method 'Order'");
    target.btn_order = Utils.castView(view, R.id.btn_order, "field 'btn_order'", Button.class);
    // Kept so unbind can remove the listener from this exact button.
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment captured from the final constructor parameter, until unbind detaches
        // this listener.
        target.Order();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestAddedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_order = null;

    // The listener is removed before the view is dropped, so the button no longer keeps the
    // fragment reachable.
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
