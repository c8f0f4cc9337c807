package com.brareto.shehenaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.brareto.shehenaclient.Activities.LoginActivity;
import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Activities.SplashActivity;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Utils.GlobalPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.OkHttpClient;

/**
 * Runs the app under Robolectric against the backend stand-in, which is started once and reset to
 * its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFlow {
    static final String CLIENT_PHONE = "0500000001";
    static final String CLIENT_PASSWORD = "secret1";
    static Backend backend;
    GlobalPreferences prefs;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        backend.reset();
        System.setProperty("backend.url", backend.url());
        prefs = new GlobalPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Lets the test's requests finish and runs what they and the test left posted (such as
     * ButterKnife re-enabling clicks), so that nothing reaches the next test.
     */
    @After
    public void settle() {
        waitFor(() -> runningRequests() == 0);
        idle();
    }

    /** The app's requests that have not yet handed their answer to the main looper. */
    static int runningRequests() {
        return ((OkHttpClient) RetroWeb.getClient().callFactory()).dispatcher().runningCallsCount();
    }

    /** Idles the main looper, where Retrofit answers, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Points the app at paths the stand-in doesn't serve, so each request gets an HTTP error. */
    static void backendAnswersErrors() {
        System.setProperty("backend.url", backend.url() + "down/");
    }

    /** Takes the device off the network, or puts it back on. */
    static void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the launcher as a user starts the app. */
    static Activity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Opens the login screen from the launcher, types the phone and password and taps login. */
    static LoginActivity tryLogin(String phone, String password) {
        LoginActivity login = next(launch(), LoginActivity.class);
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_password, password);
        login.findViewById(R.id.btn_log).performClick();
        return login;
    }

    static MainActivity logIn(String phone, String password) {
        return awaitNext(tryLogin(phone, password), MainActivity.class);
    }

    /** Opens the app with the seeded client logged in, as LoginActivity leaves the session. */
    MainActivity openMain() {
        prefs.storeLoginStatus(true);
        prefs.storeUserId("1");
        MainActivity main = next(launch(), MainActivity.class);
        idle();
        return main;
    }

    static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps the row at the position of a RecyclerView. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Shows the activity that {@code from} started last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until {@code from} starts an activity, then shows it. */
    static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** The text of the latest Toaster message. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.msg)).getText().toString();
    }

    /** Puts the device at the point, with location allowed. */
    static void atLocation(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Taps the view at its centre. */
    static void tapCentre(View view) {
        tapAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
