/*
 * Drives the forgotten-password flow through Robolectric, from the login screen to the phone form,
 * then the code confirmation, then the new-password screen. The three private helpers nest: each
 * one runs the one before it and returns the next screen, so every test starts at the step it
 * checks. The reset code is read from the backend's record for CLIENT_PHONE rather than fixed in
 * the test. The tests cover a full reset followed by a login with the new password, a server error
 * on the last step, a wrong code and a short phone number.
 */
package com.brareto.shehenaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.brareto.shehenaclient.Activities.ConfirmNewPassword;
import com.brareto.shehenaclient.Activities.ConfirmationActivity;
import com.brareto.shehenaclient.Activities.ForgetPassActivity;
import com.brareto.shehenaclient.Activities.LoginActivity;
import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordTest extends AppFlow {

    private ForgetPassActivity openForgetPassword() {
        LoginActivity login = next(launch(), LoginActivity.class);
        login.findViewById(R.id.tv_forget_password).performClick();
        return next(login, ForgetPassActivity.class);
    }

    /**
     * Uses awaitNext because the restore click sends a request. Here, as after the other clicks
     * that send one, the next screen is awaited rather than taken at once.
     */
    private ConfirmationActivity askForCode() {
        ForgetPassActivity forget = openForgetPassword();
        type(forget, R.id.ed_phone, CLIENT_PHONE);
        forget.findViewById(R.id.btn_restore).performClick();
        return awaitNext(forget, ConfirmationActivity.class);
    }

    private ConfirmNewPassword enterNewPassword(String password) {
        ConfirmationActivity confirmation = askForCode();
        // Types the code the backend stored as reset_code for this phone, so the test accepts
        // whatever code was issued.
        type(confirmation, R.id.ed_code, backend.find("users", "phone", CLIENT_PHONE).get("reset_code").getAsString());
        confirmation.findViewById(R.id.btn_sure).performClick();

        // Taken with next, not awaited, because the code check needs no request:
        // wrongCodeIsRefused reads its toast straight after the click.
        ConfirmNewPassword newPassword = next(confirmation, ConfirmNewPassword.class);
        type(newPassword, R.id.ed_new_pass, password);
        type(newPassword, R.id.ed_conf_new_pass, password);
        return newPassword;
    }

    @Test
    public void codeThenNewPasswordLogsInAndTheNewPasswordWorks() {
        ConfirmNewPassword newPassword = enterNewPassword("renewed1");
        newPassword.findViewById(R.id.btn_sure).performClick();
        awaitNext(newPassword, MainActivity.class);
        // User id "1" is the seeded client behind CLIENT_PHONE, the same id a plain login stores
        // in LoginTest.
        assertEquals("1", prefs.getUserId());

        // Logging out and in again with "renewed1" proves the server kept the new password, not
        // only the local session.
        prefs.LogOut();
        logIn(CLIENT_PHONE, "renewed1");
        // Passwords go in the request body, not in the URL.
        assertNull(RetroWeb.getClient().create(ServiceApi.class).getNewPassword("1", CLIENT_PASSWORD, "renewed1").request().url().query());
    }

    @Test
    public void newPasswordAnsweredWithAnErrorStaysOnItsScreen() {
        ConfirmNewPassword newPassword = enterNewPassword("renewed1");
        // Errors are switched on only after the code step, so just the new-password request fails.
        backendAnswersErrors();
        newPassword.findViewById(R.id.btn_sure).performClick();
        // The toast is read only once no request is still running, so the error answer has been
        // handled.
        waitFor(() -> runningRequests() == 0);

        assertEquals(newPassword.getString(R.string.SomeThingWentWrong), toast());
        assertNull(shadowOf(newPassword).getNextStartedActivity());
    }

    @Test
    public void wrongCodeIsRefused() {
        ConfirmationActivity confirmation = askForCode();
        type(confirmation, R.id.ed_code, "0");
        confirmation.findViewById(R.id.btn_sure).performClick();

        // Checked without waiting, which shows the code is compared on the device.
        assertEquals(confirmation.getString(R.string.confirm_code_is_false), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirmation).getNextStartedActivity());
    }

    @Test
    public void shortPhoneIsRefusedOnItsField() {
        ForgetPassActivity forget = openForgetPassword();
        // "05000" has five digits, fewer than the ten the error message names.
        type(forget, R.id.ed_phone, "05000");
        forget.findViewById(R.id.btn_restore).performClick();

        assertEquals(forget.getString(R.string.phone_must_not_be_less_than_10_numbers),
                ((EditText) forget.findViewById(R.id.ed_phone)).getError());
        // No dialog means no request was started, the same check LoginTest labels "no request is
        // sent".
        assertNull(ShadowDialog.getLatestDialog());
    }
}
