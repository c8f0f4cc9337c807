/*
 * Checks start-up routing and the login screen. A launch with no stored session opens login and
 * finishes the splash, while a stored login status and user id open main instead. A valid client
 * login stores id, name and status in prefs. An empty phone number is refused on its field, a
 * wrong password shows the server's own text, and a provider's account is refused as not a client.
 */
package com.brareto.shehenaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.brareto.shehenaclient.Activities.LoginActivity;
import com.brareto.shehenaclient.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppFlow {

    @Test
    public void startOpensLoginWhenLoggedOutAndMainWhenLoggedIn() {
        Activity splash = launch();
        next(splash, LoginActivity.class);
        assertEquals(true, splash.isFinishing());

        // Status and id are stored between the two launches, so only the second launch finds a
        // session.
        prefs.storeLoginStatus(true);
        prefs.storeUserId("1");
        next(launch(), MainActivity.class);
    }

    @Test
    public void clientLogsInAndSessionIsStored() {
        logIn(CLIENT_PHONE, CLIENT_PASSWORD);
        assertEquals("1", prefs.getUserId());
        assertEquals("عميل تجريبي", prefs.getUserName());
        assertEquals(true, prefs.getLoginStatus());
    }

    @Test
    public void emptyPhoneIsRefusedOnItsField() {
        LoginActivity login = tryLogin("", CLIENT_PASSWORD);

        assertEquals(login.getString(R.string.enter_phone), ((EditText) login.findViewById(R.id.ed_phone)).getError());
        // A missing dialog means no request was started.
        assertNull("no request is sent", ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = tryLogin(CLIENT_PHONE, "wrong-password");
        waitFor(() -> toast() != null);
        assertEquals("رقم الجوال أو كلمة المرور غير صحيحة", toast());
        assertFalse(prefs.getLoginStatus());
    }

    @Test
    public void providerAccountIsNotAClient() {
        // A seeded account whose expected answer is the "not client" message. The login still
        // fails, and status stays false.
        LoginActivity login = tryLogin("0500000002", "secret2");
        waitFor(() -> toast() != null);
        assertEquals(login.getString(R.string.this_is_not_client_account), toast());
        assertFalse(prefs.getLoginStatus());
    }
}
