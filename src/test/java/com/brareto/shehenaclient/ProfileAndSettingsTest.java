/*
 * Covers the drawer screens other than home: profile edits, password changes, language settings,
 * about, contact and the time and calendar fragments. open(row) picks a screen by its drawer
 * position: 1 is profile, 5 settings, 6 about and 8 contact. openProfile also waits until the
 * phone field is filled from the server. Results are confirmed in the backend's stored records and
 * in prefs, and server answers in toasts.
 */
package com.brareto.shehenaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brareto.shehenaclient.Activities.LoginActivity;
import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Activities.SplashActivity;
import com.brareto.shehenaclient.Fragment.CalendarFragment;
import com.brareto.shehenaclient.Fragment.TimePickerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileAndSettingsTest extends AppFlow {

    /** Opens the screen of the drawer row. */
    private MainActivity open(int row) {
        MainActivity main = openMain();
        tapRow(main.findViewById(R.id.rv_menu), row);
        return main;
    }

    /** Opens the profile once its data has arrived. */
    private MainActivity openProfile() {
        MainActivity main = open(1);
        // A filled phone field is taken as the sign that the profile answer has arrived.
        waitFor(() -> !text(main, R.id.ed_phone).isEmpty());
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Clicks and runs what the click posted, so the next debounced click is taken. */
    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * Fills the dialog with the same new password twice and waits for it to close. It also closes
     * on a refused change, since the wrong-old-password test reads its toast after this returns.
     */
    private static void changePassword(MainActivity main, String old, String renewed) {
        tap(main, R.id.iv_edit_pass);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_oldPass)).setText(old);
        ((EditText) dialog.findViewById(R.id.ed_newPass)).setText(renewed);
        ((EditText) dialog.findViewById(R.id.ed_confNewPass)).setText(renewed);
        dialog.findViewById(R.id.btn_changePass).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void editedNameIsSavedOnTheServerAndStored() {
        MainActivity main = openProfile();
        tap(main, R.id.iv_edit_name);
        assertTrue(main.findViewById(R.id.ed_name).isEnabled());
        type(main, R.id.ed_name, "اسم جديد");
        main.findViewById(R.id.btn_save).performClick();

        // The stored name changing is the sign that the save answer came back.
        waitFor(() -> "اسم جديد".equals(prefs.getUserName()));
        assertEquals("اسم جديد", backend.find("users", "id", "1").get("name").getAsString());
        assertEquals(main.getString(R.string.save_done), toast());
    }

    @Test
    public void shortPhoneIsRefusedOnItsField() {
        MainActivity main = openProfile();
        tap(main, R.id.iv_edit_phone);
        type(main, R.id.ed_phone, "05000");
        main.findViewById(R.id.btn_save).performClick();

        assertEquals(main.getString(R.string.phone_must_not_be_less_than_10_numbers),
                ((EditText) main.findViewById(R.id.ed_phone)).getError());
        // The server still holds the old phone, so the refusal came before any request.
        assertEquals(CLIENT_PHONE, backend.find("users", "id", "1").get("phone").getAsString());
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndThenLogsIn() {
        MainActivity main = openProfile();
        changePassword(main, "wrong-old", "renewed1");
        assertEquals("كلمة المرور القديمة غير صحيحة", toast());

        changePassword(main, CLIENT_PASSWORD, "renewed1");
        assertEquals("تم تغيير كلمة المرور", toast());

        // After the dialog change, ed_paeeword is enabled, and the profile form gives a second way
        // to change the password: current "renewed1", new "renewed2".
        assertTrue(main.findViewById(R.id.ed_paeeword).isEnabled());
        type(main, R.id.ed_paeeword, "renewed1");
        tap(main, R.id.iv_edit_newPass);
        type(main, R.id.ed_newPassword, "renewed2");
        main.findViewById(R.id.btn_save).performClick();
        // Polls the backend record until the form's change lands.
        waitFor(() -> "renewed2".equals(backend.find("users", "id", "1").get("password").getAsString()));
        prefs.LogOut();
        logIn(CLIENT_PHONE, "renewed2");
    }

    @Test
    public void englishIsSavedOnTheServerAndTheAppRestarts() {
        MainActivity main = open(5);
        ((Spinner) main.findViewById(R.id.sp_language)).setSelection(1);
        // Lets the spinner deliver its selection before Save reads it.
        idle();
        main.findViewById(R.id.btn_saveSettings).performClick();

        // A started activity marks the restart that follows a successful save.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("en", backend.find("users", "id", "1").get("lang").getAsString());

        // The restart passes through the splash into a new main screen.
        MainActivity restarted = next(next(main, SplashActivity.class), MainActivity.class);
        idle();
        tapRow(restarted.findViewById(R.id.rv_menu), 5);
        // The English title shows the saved language took effect after the restart.
        assertEquals("Settings", MainActivity.tv_title.getText().toString());
        assertEquals("English", ((Spinner) restarted.findViewById(R.id.sp_language)).getSelectedItem());
        assertEquals("en", prefs.getLang());
    }

    @Test
    public void settingsAnsweredWithAnErrorStayOpen() {
        MainActivity main = open(5);
        backendAnswersErrors();
        main.findViewById(R.id.btn_saveSettings).performClick();
        waitFor(() -> runningRequests() == 0);

        assertEquals(main.getString(R.string.SettingsNotSuccessfulyUpdated), toast());
        // On error no restart is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aboutListsTheLinksAndFacebookOpensItsPage() {
        MainActivity main = open(6);
        RecyclerView links = main.findViewById(R.id.rv_social);
        // The links adapter is set only once the about data has arrived.
        waitFor(() -> links.getAdapter() != null);
        idle();
        assertEquals("تطبيق لحجز مقدمي الخدمة ومساعديهم.", text(main, R.id.tv_about));
        assertEquals(3, links.getAdapter().getItemCount());

        // The first link row is the Facebook page, opened as ACTION_VIEW with its address.
        links.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://facebook.example/client", browse.getDataString());
    }

    @Test
    public void contactNeedsATitleAndThenReachesTheServer() {
        MainActivity main = open(8);
        type(main, R.id.ed_message, "متى يصل مقدم الخدمة؟");
        main.findViewById(R.id.btn_send).performClick();
        // With a message but no title, the send is refused on the title field.
        assertEquals(main.getString(R.string.enter_title), ((EditText) main.findViewById(R.id.ed_title)).getError());

        type(main, R.id.ed_title, "استفسار");
        main.findViewById(R.id.btn_send).performClick();
        // Both fields are cleared after a successful send.
        waitFor(() -> text(main, R.id.ed_title).isEmpty());
        assertEquals("", text(main, R.id.ed_message));
        assertEquals("استفسار", backend.all("messages", "user_id", "1").get(0).get("title").getAsString());
        assertEquals("تم إرسال رسالتك", toast());
    }

    @Test
    public void timePickerShowsTwelveHourTimeAndCalendarOpens() {
        MainActivity main = openMain();
        TimePickerFragment time = new TimePickerFragment();
        // commitNow makes the fragment's views available at once for findViewById.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, time).commitNow();
        TimePicker picker = main.findViewById(R.id.timePicker1);
        picker.setCurrentHour(15);
        picker.setCurrentMinute(5);
        tap(main, R.id.set_button);
        // 15:05 is shown as 15 − 12 = 3, with the minute not padded, giving "3 : 5 PM".
        assertEquals("3 : 5 PM", text(main, R.id.textView1));

        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, new CalendarFragment()).commitNow();
        assertNotNull(main.findViewById(R.id.calendar));
    }
}
