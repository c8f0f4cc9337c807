/*
 * Connects TimePickerFragment's fields to views in its layout and routes set_button clicks to Set,
 * then undoes both in unbind.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class TimePickerFragment_ViewBinding implements Unbinder {
  private TimePickerFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view2131296545;

  @UiThread
  public TimePickerFragment_ViewBinding(final TimePickerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type; the string names the field in that message.
    target.timePicker1 = Utils.findRequiredViewAsType(source, R.id.timePicker1, "field 'timePicker1'", TimePicker.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_button, "field 'set_button' and method 'Set'");
    target.set_button = Utils.castView(view, R.id.set_button, "field 'set_button'", Button.class);
    view2131296545 = view;
    // DebouncingOnClickListener ignores clicks that follow one it has just handled in quick
    // succession, so a rapid double tap runs Set once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Set();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker1 = null;
    target.time = null;
    target.set_button = null;

    // Detaching the listener keeps the button from calling Set on a fragment whose views have been
    // cleared.
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
