/*
 * Connects a ProfileFragment to the views of its inflated layout. The constructor looks up each
 * required view under source by id, casts it to its widget type and stores it in a fragment field.
 * For eight of those views it also installs a debounced click listener that calls a fragment
 * method. These eight views are kept in this object's own fields so that unbind can later remove
 * their listeners. Call unbind once, after the constructor; it clears the fragment's fields and
 * the listeners, and a second call throws.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.shehenaclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards marks the bindings as cleared.
   */
  private ProfileFragment target;

  /**
   * Each of these eight fields keeps one clickable view, so unbind can detach its listener without
   * looking the view up again.
   */
  private View view2131296413;

  private View view2131296412;

  private View view2131296411;

  private View view2131296416;

  private View view2131296415;

  private View view2131296414;

  private View view2131296342;

  private View view2131296309;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: found first as a plain View, then cast for the fragment
    // field, and the same object gets the listener.
    View view;
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    // The description string names both the field and the click method, so the error Utils raises
    // for a missing id says what the lookup was for.
    view = Utils.findRequiredView(source, R.id.iv_edit_name, "field 'iv_edit_name' and method 'name'");
    target.iv_edit_name = Utils.castView(view, R.id.iv_edit_name, "field 'iv_edit_name'", ImageView.class);
    view2131296413 = view;
    // The debouncing listener lets a quick run of taps through only once, so name() is not started
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment is captured from the final constructor parameter; the call can only happen
        // until unbind removes this listener.
        target.name();
      }
    });
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_email, "field 'iv_edit_email' and method 'email'");
    target.iv_edit_email = Utils.castView(view, R.id.iv_edit_email, "field 'iv_edit_email'", ImageView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    target.ed_city = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'ed_city'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_city, "field 'iv_edit_city' and method 'City'");
    target.iv_edit_city = Utils.castView(view, R.id.iv_edit_city, "field 'iv_edit_city'", ImageView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.City();
      }
    });
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_phone, "field 'iv_edit_phone' and method 'phone'");
    target.iv_edit_phone = Utils.castView(view, R.id.iv_edit_phone, "field 'iv_edit_phone'", ImageView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    // The password field ed_paeeword pairs with iv_edit_pass, whose click calls password().
    target.ed_paeeword = Utils.findRequiredViewAsType(source, R.id.ed_paeeword, "field 'ed_paeeword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_pass, "field 'iv_edit_pass' and method 'password'");
    target.iv_edit_pass = Utils.castView(view, R.id.iv_edit_pass, "field 'iv_edit_pass'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.password();
      }
    });
    target.ed_newPassword = Utils.findRequiredViewAsType(source, R.id.ed_newPassword, "field 'ed_newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_newPass, "field 'iv_edit_newPass' and method 'newPassword'");
    target.iv_edit_newPass = Utils.castView(view, R.id.iv_edit_newPass, "field 'iv_edit_newPass'", ImageView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newPassword();
      }
    });
    // These three views, and the scroll view and two status layouts at the end, get fields only
    // and no click handler.
    target.tv_newPassword = Utils.findRequiredViewAsType(source, R.id.tv_newPassword, "field 'tv_newPassword'", TextView.class);
    target.rl_newPass = Utils.findRequiredViewAsType(source, R.id.rl_newPass, "field 'rl_newPass'", RelativeLayout.class);
    target.tv_hide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tv_hide'", TextView.class);
    // The photo view is cast to CircleImageView, and a tap on it calls Add_picture().
    view = Utils.findRequiredView(source, R.id.cv_photo, "field 'cv_photo' and method 'Add_picture'");
    target.cv_photo = Utils.castView(view, R.id.cv_photo, "field 'cv_photo'", CircleImageView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Add_picture();
      }
    });
    // The save button has no EditText of its own; its tap calls saveChanges().
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveChanges'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChanges();
      }
    });
    target.sv_profile = Utils.findRequiredViewAsType(source, R.id.sv_profile, "field 'sv_profile'", ScrollView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The id is spelled ll_no_Wifi while the field is ll_no_wifi; the lookup uses the id exactly
    // as spelled.
    target.ll_no_wifi = Utils.findRequiredViewAsType(source, R.id.ll_no_Wifi, "field 'll_no_wifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a second
    // call sees null and throws instead of clearing again.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the fragment stops holding views of the
    // layout that was bound.
    target.ed_name = null;
    target.iv_edit_name = null;
    target.ed_email = null;
    target.iv_edit_email = null;
    target.ed_city = null;
    target.iv_edit_city = null;
    target.ed_phone = null;
    target.iv_edit_phone = null;
    target.ed_paeeword = null;
    target.iv_edit_pass = null;
    target.ed_newPassword = null;
    target.iv_edit_newPass = null;
    target.tv_newPassword = null;
    target.rl_newPass = null;
    target.tv_hide = null;
    target.cv_photo = null;
    target.btn_save = null;
    target.sv_profile = null;
    target.ll_no_data = null;
    target.ll_no_wifi = null;

    // Each listener is removed before its view is dropped, because the listener holds the fragment
    // and would keep it reachable from the view.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
