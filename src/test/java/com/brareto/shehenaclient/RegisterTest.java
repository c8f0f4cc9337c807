/*
 * Covers sign-up from the login screen. A full registration uses an address picked on the map, and
 * then a second login with the new credentials. A malformed email is refused on its field, and the
 * terms are shown in the chosen language. fill types every field but the address, which reaches
 * RegisterActivity only through the map screen's result intent.
 */
package com.brareto.shehenaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brareto.shehenaclient.Activities.ConditionActivity;
import com.brareto.shehenaclient.Activities.LoginActivity;
import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Activities.MapsActivity2;
import com.brareto.shehenaclient.Activities.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends AppFlow {

    private RegisterActivity openRegister() {
        LoginActivity login = next(launch(), LoginActivity.class);
        login.findViewById(R.id.tv_no_account).performClick();
        return next(login, RegisterActivity.class);
    }

    private void fill(RegisterActivity register, String email) {
        type(register, R.id.ed_name, "عميل جديد");
        type(register, R.id.ed_email, email);
        // Ten digits, enough to pass the phone-length check.
        type(register, R.id.ed_phone, "0511111111");
        type(register, R.id.ed_password, "newpass1");
    }

    @Test
    public void registersWithAddressPickedOnMapAndLogsInAgain() {
        // Places the device at these coordinates before the map opens.
        atLocation(24.6651, 46.7351);
        RegisterActivity register = openRegister();
        fill(register, "new@example.com");

        register.findViewById(R.id.ed_address).performClick();
        // The address field starts the map for a result, and the test builds that activity itself
        // from the intent.
        Intent mapIntent = shadowOf(register).getNextStartedActivityForResult().intent;
        MapsActivity2 maps = Robolectric.buildActivity(MapsActivity2.class, mapIntent).setup().get();
        TextView address = maps.findViewById(R.id.tv_address);
        idle();
        tapCentre(maps.findViewById(R.id.map));
        waitFor(() -> address.getText().length() > 0);
        maps.findViewById(R.id.btn_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(maps).getResultCode());
        Intent result = shadowOf(maps).getResultIntent();
        assertEquals("الملز، الرياض", result.getStringExtra("location"));
        // Hands the map's result back to the register screen, as the system would.
        shadowOf(register).receiveResult(mapIntent, Activity.RESULT_OK, result);
        register.findViewById(R.id.btn_register).performClick();

        awaitNext(register, MainActivity.class);
        assertEquals("الملز، الرياض", prefs.getUserAddress());
        // Only the prefix "24.66" of the 24.6651 start point is checked, so later digits may
        // differ.
        assertTrue(backend.find("users", "phone", "0511111111").get("lat").getAsString().startsWith("24.66"));

        prefs.LogOut();
        logIn("0511111111", "newpass1");
    }

    @Test
    public void malformedEmailIsRefusedOnItsField() {
        RegisterActivity register = openRegister();
        fill(register, "not-an-email");
        register.findViewById(R.id.btn_register).performClick();

        assertEquals(register.getString(R.string.email_formate), ((EditText) register.findViewById(R.id.ed_email)).getError());
        // No dialog means no request was sent.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void termsShowInTheChosenLanguage() {
        prefs.setLang("en");
        RegisterActivity register = openRegister();
        register.findViewById(R.id.tv_terms).performClick();
        ConditionActivity terms = next(register, ConditionActivity.class);
        TextView text = terms.findViewById(R.id.tv_terms);

        // The terms text arrives asynchronously, so the test waits for it.
        waitFor(() -> text.getText().length() > 0);
        assertEquals("Terms and conditions: the client keeps the order's appointment.", text.getText().toString().trim());
    }
}
