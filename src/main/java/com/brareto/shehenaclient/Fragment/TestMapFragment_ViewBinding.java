/*
 * Sets TestMapFragment's mapView field to the R.id.map view found under a given root, and clears
 * it again in unbind, following ButterKnife's Unbinder contract.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;
import com.google.android.gms.maps.MapView;

public class TestMapFragment_ViewBinding implements Unbinder {
  private TestMapFragment target;

  @UiThread
  public TestMapFragment_ViewBinding(TestMapFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if R.id.map is missing or is not a MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestMapFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
