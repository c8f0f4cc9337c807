/*
 * Wires CongratulationFragment's rate button and back text to their views, and makes their clicks
 * call Rate and Back through debounced listeners. The two views are also held in this object.
 * After unbind has nulled the fragment's fields, it uses them to remove the listeners. A second
 * unbind throws IllegalStateException, because target is cleared on the first.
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

public class CongratulationFragment_ViewBinding implements Unbinder {
  private CongratulationFragment target;

  private View btnRateView;
  private View tvBackView;

  @UiThread
  public CongratulationFragment_ViewBinding(final CongratulationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_rate, "field 'btn_rate' and method 'Rate'");
    target.btn_rate = Utils.castView(view, R.id.btn_rate, "field 'btn_rate'", Button.class);
    btnRateView = view;
    // The debouncing listener drops a second click that comes in right after the first, so a
    // double tap does not push two rating screens onto the back stack.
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
    // The target is read into a local first, so the null check and the field clearing can still
    // use it after this object's own reference is dropped.
    CongratulationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_rate = null;
    target.tv_back = null;

    btnRateView.setOnClickListener(null);
    btnRateView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
