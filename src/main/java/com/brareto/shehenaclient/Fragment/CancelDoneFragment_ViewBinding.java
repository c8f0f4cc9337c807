/*
 * Wires CancelDoneFragment's rate button and back text to their views and click handlers, and
 * undoes both on unbind. Each view is looked up once and cast to its field type. It then gets a
 * DebouncingOnClickListener that calls Rate or Back. The views are also kept in this object so
 * unbind can remove their listeners after clearing the fragment's fields.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class CancelDoneFragment_ViewBinding implements Unbinder {
  private CancelDoneFragment target;

  private View btnRateView;
  private View tvBackView;

  @UiThread
  public CancelDoneFragment_ViewBinding(final CancelDoneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_rate, "field 'btn_rate' and method 'Rate'");
    target.btn_rate = Utils.castView(view, R.id.btn_rate, "field 'btn_rate'", Button.class);
    btnRateView = view;
    // The debouncing listener drops a second click that comes in right after the first, so a quick
    // double tap does not open two rating screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Rate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'Back'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelDoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // touching already-nulled views.
    this.target = null;

    target.btn_rate = null;
    target.tv_back = null;

    // Listeners are removed from the kept views, because the fragment's own fields are already
    // null at this point.
    btnRateView.setOnClickListener(null);
    btnRateView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
