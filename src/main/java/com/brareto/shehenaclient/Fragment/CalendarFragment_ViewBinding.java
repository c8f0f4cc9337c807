/*
 * Binds CalendarFragment's single CalendarView field to the view with id calendar, and clears it
 * on unbind. Because target is nulled first, a second unbind throws IllegalStateException instead
 * of running twice.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CalendarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar = null;
  }
}
