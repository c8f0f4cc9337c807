package com.brareto.shehenaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.brareto.shehenaclient.Activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Test
    public void showsPhoneAndPassword() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View phone = activity.findViewById(R.id.ed_phone);
        assertNotNull(phone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ed_password).getVisibility());
    }
}
