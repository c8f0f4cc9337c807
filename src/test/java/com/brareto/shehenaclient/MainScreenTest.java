/*
 * Covers the main screen after login: the home categories and the notification badge, drawer
 * navigation, sharing, logout, deleting notifications, push messages and Back handling. The badge,
 * title and drawer are read through static views on MainActivity. Server answers arrive
 * asynchronously, so tests poll with waitFor and then call idle() so lists lay out their rows
 * before rows are read. openNotifications opens the bell's list and waits for its two seeded rows,
 * as the two delete tests need.
 */
package com.brareto.shehenaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.brareto.shehenaclient.Activities.LoginActivity;
import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.FCM.MyFirebaseMessagingService;
import com.brareto.shehenaclient.Fragment.AboutFragment;
import com.brareto.shehenaclient.Fragment.ArchiveFragment;
import com.brareto.shehenaclient.Fragment.ContactUsFragment;
import com.brareto.shehenaclient.Fragment.HomeFragment;
import com.brareto.shehenaclient.Fragment.NotificationFragment;
import com.brareto.shehenaclient.Fragment.ProfileFragment;
import com.brareto.shehenaclient.Fragment.RequestsFragment;
import com.brareto.shehenaclient.Fragment.SettingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class MainScreenTest extends AppFlow {

    /**
     * Reads one text view of a laid-out row. findViewHolderForAdapterPosition gives null for a row
     * not yet laid out, so callers idle first.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Creates the messaging service with the given extras and runs one start command (flags 0,
     * start id 1). The tests use it both to hand over a token and to push a titled message.
     */
    private void startService(Intent intent) {
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void afterLoginHomeListsCategoriesAndBadgeCountsNotifications() {
        MainActivity main = logIn(CLIENT_PHONE, CLIENT_PASSWORD);

        RecyclerView list = content(main).getView().findViewById(R.id.rv_recycle);
        // Waits for both answers, three categories and a filled badge, because they arrive on
        // their own.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && MainActivity.notification_count.length() > 0);
        idle();
        assertEquals("نقل أثاث", rowText(list, 0, R.id.tv_type));
        assertEquals("صيانة", rowText(list, 2, R.id.tv_type));
        // "2" matches the two seeded notifications that openNotifications expects.
        assertEquals("2", MainActivity.notification_count.getText().toString());
        assertEquals(main.getString(R.string.main), MainActivity.tv_title.getText().toString());
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        MainActivity main = openMain();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // Indexed by drawer row. Row 7 is null because it shares the app instead of opening a
        // screen, and it is checked after the loop. Row 9 is logout, tested below.
        Class<?>[] screens = {HomeFragment.class, ProfileFragment.class, NotificationFragment.class,
                RequestsFragment.class, ArchiveFragment.class, SettingFragment.class, AboutFragment.class,
                null, ContactUsFragment.class};
        for (int row = 0; row < screens.length; row++) {
            if (screens[row] != null) {
                tapRow(menu, row);
                assertEquals(screens[row], content(main).getClass());
            }
        }

        tapRow(menu, 7);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        MainActivity main = openMain();
        tapRow(main.findViewById(R.id.rv_menu), 9);

        assertFalse(prefs.getLoginStatus());
        // After LogOut, prefs gives "No Data" as the user id.
        assertEquals("No Data", prefs.getUserId());
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    /** Opens the list from the bell once the badge is filled, with its two seeded rows. */
    private static RecyclerView openNotifications(MainActivity main) {
        waitFor(() -> MainActivity.notification_count.length() > 0);
        main.findViewById(R.id.iv_notification).performClick();
        idle();
        RecyclerView list = content(main).getView().findViewById(R.id.rv_recycle);
        // Two rows are expected, the same count as the badge shows after login.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        idle();
        return list;
    }

    @Test
    public void deletingANotificationRemovesItAndTheBadgeDrops() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = openNotifications(main);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        // The second row is tapped while the first answer waits on the main looper.
        while (runningRequests() > 0) {
            Thread.sleep(20);
        }
        // Position 1 still holds the second row, because the first delete's answer has not yet
        // been applied to the list.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_close).performClick();
        // Two deletions take the badge from 2 to 0, and the backend then holds none for user "1".
        waitFor(() -> "0".equals(MainActivity.notification_count.getText().toString()));
        assertEquals(0, backend.all("notifications", "user_id", "1").size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aDeleteAnsweredWithAnErrorKeepsTheNotification() {
        MainActivity main = openMain();
        RecyclerView list = openNotifications(main);

        // Errors start after the list has loaded, so only the delete request fails, and the row
        // count and badge must stay at 2.
        backendAnswersErrors();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        waitFor(() -> runningRequests() == 0);
        assertEquals(main.getString(R.string.SomeThingWentWrong), toast());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2", MainActivity.notification_count.getText().toString());
    }

    @Test
    public void tokenFromTheServiceIsSentAtLogin() {
        startService(new Intent().putExtra("token", "device-token-1"));
        logIn(CLIENT_PHONE, CLIENT_PASSWORD);

        assertEquals("device-token-1", backend.find("users", "phone", CLIENT_PHONE).get("device_id").getAsString());
    }

    @Test
    public void pushMessageNotificationOpensTheList() {
        prefs.storeLoginStatus(true);
        prefs.storeUserId("1");
        startService(new Intent().putExtra("title", "طلب").putExtra("message", "تم قبول طلبك"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("تم قبول طلبك", shadowOf(notification).getContentText().toString());

        // The saved intent is the one inside the notification's PendingIntent. Building
        // MainActivity with it replays a tap on the notification.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        idle();
        assertEquals(NotificationFragment.class, content(main).getClass());
    }

    @Test
    public void backOnHomeClosesAndBackOnATopLevelScreenReturnsHome() {
        // English makes the layout run left to right, so the drawer opened with Gravity.LEFT is
        // the one Back should close.
        prefs.setLang("en");
        MainActivity main = openMain();
        // Opened without animation, so it is fully open before Back.
        MainActivity.drawerLayout.openDrawer(Gravity.LEFT, false);
        main.onBackPressed();
        // The one-second idle runs the delayed tasks of the closing drawer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A drawn frame lets the drawer's closing slide finish.
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        idle();
        assertFalse(MainActivity.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertFalse(main.isFinishing());
        // Archive and then profile are opened, so returning home on Back shows that top-level
        // screens are not stacked on each other.
        tapRow(main.findViewById(R.id.rv_menu), 4);
        tapRow(main.findViewById(R.id.rv_menu), 1);
        assertEquals(ProfileFragment.class, content(main).getClass());
        // The profile is loaded before Back, as a user sees it before leaving.
        waitFor(() -> runningRequests() == 0);

        main.onBackPressed();
        idle();
        assertEquals(HomeFragment.class, content(main).getClass());
        assertFalse(main.isFinishing());

        // Back on Home finishes the activity instead of closing a screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
