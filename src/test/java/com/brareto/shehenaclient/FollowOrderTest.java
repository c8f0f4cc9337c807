/*
 * Follows a placed order after booking: its progress screen with steps and a call to the provider,
 * and cancelling it with a note, blank notes or an error reply. It also covers requests and
 * archive screens left early, offline or answered with errors, rating an archived order's
 * provider, leaving the congratulation screen, and the state text for each processing code. Orders
 * are placed by calling ServiceApi synchronously. The screens are then reached through side-menu
 * rows 3 for current requests and 4 for the archive.
 */
package com.brareto.shehenaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Adapter.RequestsAdapter;
import com.brareto.shehenaclient.Fragment.AddRateFragment;
import com.brareto.shehenaclient.Fragment.CancelDoneFragment;
import com.brareto.shehenaclient.Fragment.CancleRequestFragment;
import com.brareto.shehenaclient.Fragment.CongratulationFragment;
import com.brareto.shehenaclient.Fragment.FragmentOrderNumberFragment;
import com.brareto.shehenaclient.Fragment.HomeFragment;
import com.brareto.shehenaclient.Fragment.RateDoneFragment;
import com.brareto.shehenaclient.Fragment.RequestsFragment;
import com.brareto.shehenaclient.Models.CurrentOrdersAndArchive.CurrentOrdersDataResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.Utils.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class FollowOrderTest extends AppFlow {
    /**
     * Set by each test, usually through openMain.
     */
    MainActivity main;

    /**
     * Looked up on every call, since each navigation replaces the content fragment.
     */
    private View screen() {
        return content(main).getView();
    }

    /**
     * Unlike the booking helper, this waits only for rows and never accepts an empty list.
     */
    private RecyclerView list() {
        RecyclerView list = screen().findViewById(R.id.rv_recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Places an order as the booking screens do, then opens its progress from the requests list. */
    private void openPlacedOrder() throws Exception {
        // execute runs on the test thread and returns only after the backend answers, so the order
        // exists before any screen loads. A status of "1" marks it as accepted.
        assertEquals("1", RetroWeb.getClient().create(ServiceApi.class).addOrder("1", "2", "[]", "24.69", "46.685",
                "العليا", "2026-12-20", "10:30", "cash").execute().body().getStatus());
        main = openMain();
        // Menu row 3 opens current requests, and the new order is their first row.
        tapRow(main.findViewById(R.id.rv_menu), 3);
        tapRow(list(), 0);
        assertEquals(FragmentOrderNumberFragment.class, content(main).getClass());
    }

    private void openCancel(String notes) throws Exception {
        openPlacedOrder();
        screen().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertEquals(CancleRequestFragment.class, content(main).getClass());
        ((Spinner) screen().findViewById(R.id.sp_cancel)).setSelection(1);
        idle();
        ((EditText) screen().findViewById(R.id.ed_notes)).setText(notes);
    }

    @Test
    public void progressShowsTheStepsAndCallsTheProvider() throws Exception {
        openPlacedOrder();
        assertEquals("1002", ((TextView) screen().findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("مقدم خدمة", ((TextView) screen().findViewById(R.id.tv_name)).getText().toString());
        LinearLayout steps = screen().findViewById(R.id.ll_steps);
        // Seven step boxes exist, and a freshly placed order has only the first checked.
        assertEquals(7, steps.getChildCount());
        assertTrue(((CheckBox) steps.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) steps.getChildAt(1)).isChecked());

        screen().findViewById(R.id.btn_call).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Requests from a support fragment carry the fragment's index in the upper 16 bits, so
        // only the low 16 bits are compared with the app's code.
        assertEquals(Constant.RequestCode.Call, request.requestCode & 0xffff);
        // Permission is granted before the result arrives, because the granted branch places the
        // call at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The call intent dials the provider's phone through a tel: URI.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0500000002", call.getDataString());
    }

    @Test
    public void cancellingAPlacedOrderArchivesItAsCancelled() throws Exception {
        openCancel("تأخر كثيراً");
        screen().findViewById(R.id.btn_sure).performClick();
        waitFor(() -> content(main) instanceof CancelDoneFragment);

        JsonObject order = backend.find("orders", "order_num", "1002");
        // Processing code 7 marks a cancelled order; the state-text test maps code 7 to canceled.
        assertEquals(7, order.get("order_processing").getAsInt());
        assertEquals(main.getString(R.string.reason2), order.get("reason").getAsString());
        assertEquals("تأخر كثيراً", order.get("note").getAsString());
        // Afterwards current requests are empty, showing no data. The archive holds two rows, the
        // cancelled order second.
        tapRow(main.findViewById(R.id.rv_menu), 3);
        waitFor(() -> screen().findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        tapRow(main.findViewById(R.id.rv_menu), 4);
        RecyclerView archive = list();
        waitFor(() -> archive.getAdapter().getItemCount() == 2);
        idle();
        View row = archive.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1002", ((TextView) row.findViewById(R.id.tv_request_num)).getText().toString());
        assertEquals(main.getString(R.string.canceled), ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void blankNotesAreRefusedOnTheirField() throws Exception {
        // Notes of only spaces count as blank. The error goes on the field, and no dialog is ever
        // shown, since nothing is sent.
        openCancel("   ");
        screen().findViewById(R.id.btn_sure).performClick();
        assertEquals(main.getString(R.string.enter_notes), ((EditText) screen().findViewById(R.id.ed_notes)).getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCancelAnsweredWithAnErrorStaysOnItsScreen() throws Exception {
        openCancel("تأخر كثيراً");
        // With every path answering an error, the screen must stay, show the general message and
        // close the dialog it opened for the request.
        backendAnswersErrors();
        screen().findViewById(R.id.btn_sure).performClick();
        waitFor(() -> runningRequests() == 0);

        assertEquals(main.getString(R.string.SomeThingWentWrong), toast());
        assertEquals(CancleRequestFragment.class, content(main).getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void requestsLeftBeforeTheirLoadFailsShowNothing() {
        main = openMain();
        // No server answers at this address, so the list's request fails. The fragment is replaced
        // by home before the failure arrives, and home must remain.
        System.setProperty("backend.url", "http://127.0.0.1:1/api/");
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, new RequestsFragment()).commitNow();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, new HomeFragment()).commitNow();
        waitFor(() -> runningRequests() == 0);
        idle();
        assertEquals(HomeFragment.class, content(main).getClass());
    }

    @Test
    public void archiveResumedOnlineHidesNoWifiAndAnErrorShowsNoData() {
        prefs.storeLoginStatus(true);
        prefs.storeUserId("1");
        // The start intent comes from the launcher so that MainActivity gets what a real start
        // passes. A controller is kept so the activity can be paused and resumed.
        Intent start = shadowOf(launch()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        main = controller.get();
        online(false);
        tapRow(main.findViewById(R.id.rv_menu), 4);
        assertEquals(View.VISIBLE, screen().findViewById(R.id.ll_no_Wifi).getVisibility());

        online(true);
        backendAnswersErrors();
        // Resuming reloads the archive. Back online, the no-Wi-Fi layout hides, and the error
        // reply leaves the no-data layout visible.
        controller.pause().resume();
        waitFor(() -> runningRequests() == 0);
        idle();
        assertEquals(View.GONE, screen().findViewById(R.id.ll_no_Wifi).getVisibility());
        assertEquals(View.VISIBLE, screen().findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void ratingTheProviderOfAnArchivedOrder() throws Exception {
        main = openMain();
        tapRow(main.findViewById(R.id.rv_menu), 4);
        tapRow(list(), 0);
        assertEquals(AddRateFragment.class, content(main).getClass());
        assertEquals("مقدم خدمة", ((TextView) screen().findViewById(R.id.tv_name)).getText().toString());

        screen().findViewById(R.id.btn_send).performClick();
        // Sending without a rating is refused with a toast before any request.
        assertEquals(main.getString(R.string.choose_rate), toast());
        idle();
        ((RatingBar) screen().findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) screen().findViewById(R.id.ed_comment)).setText("وصل في الموعد");
        screen().findViewById(R.id.btn_send).performClick();
        waitFor(() -> content(main) instanceof RateDoneFragment);

        // The provider's rates are read synchronously. The seed's 2 plus this one make 3, and the
        // rating 4 is stored as "4.0".
        String rates = new Gson().toJson(RetroWeb.getClient().create(ServiceApi.class).getRates("2").execute().body());
        assertTrue(rates, rates.contains("\"rates_count\":3"));
        assertTrue(rates, rates.contains("\"rate\":\"4.0\",\"comment\":\"وصل في الموعد\""));
        idle();
        // Tapping the done screen's rate area leads home.
        screen().findViewById(R.id.rl_rate).performClick();
        idle();
        assertEquals(HomeFragment.class, content(main).getClass());
    }

    @Test
    public void congratulationLeadsToRatingAndHome() {
        main = openMain();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, new CongratulationFragment()).commit();
        idle();
        // The rate button opens the rate screen. After going back, that screen's back text leads
        // home.
        screen().findViewById(R.id.btn_rate).performClick();
        idle();
        assertEquals(AddRateFragment.class, content(main).getClass());

        main.onBackPressed();
        idle();
        screen().findViewById(R.id.tv_back).performClick();
        idle();
        assertEquals(HomeFragment.class, content(main).getClass());
    }

    @Test
    public void requestRowsShowEachProcessingCodesText() {
        RequestsAdapter adapter = new RequestsAdapter(RuntimeEnvironment.getApplication(), false);
        int[] states = {R.string.waiting, R.string.the_accept, R.string.on_away, R.string.arrival,
                R.string.start_work, R.string.end, R.string.complete, R.string.canceled};
        // Codes 0 to 8 are added, one row each. The states list has 8 entries, so codes 0 to 7 get
        // fixed texts and code 8 falls back to the server's order_status text.
        for (int code = 0; code <= 8; code++) {
            adapter.addItem(new Gson().fromJson("{\"order_processing\":" + code + ",\"order_status\":\"من الخادم\"}",
                    CurrentOrdersDataResponse.class));
        }
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int code = 0; code <= 8; code++) {
            // A fresh holder for each position keeps one row's text from leaking into the next
            // check.
            RequestsAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, code);
            String expected = code < states.length ? RuntimeEnvironment.getApplication().getString(states[code]) : "من الخادم";
            assertEquals(expected, ((TextView) holder.itemView.findViewById(R.id.tv_state)).getText().toString());
        }
    }
}
