/*
 * Drives the booking flow end to end under Robolectric against the backend. The flow opens a home
 * category and a sub-category, picks date and time, taps the map for a point, chooses the nearest
 * provider, sets helper counts and payment, and confirms. It then checks the requests list and the
 * order the backend stored. Other tests cover the provider's rate dialog (listing, dismissal
 * before its answer, restoration after the process stops), the location permission request, and
 * offline, error and empty sub-category lists. The helpers share state through main and tapped, so
 * openProvider must run before tapped is read.
 */
package com.brareto.shehenaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Fragment.DriverInfoFragment;
import com.brareto.shehenaclient.Fragment.RateDialog;
import com.brareto.shehenaclient.Fragment.RequestAddedFragment;
import com.brareto.shehenaclient.Fragment.RequestsFragment;
import com.brareto.shehenaclient.Fragment.SubHomeFragment;
import com.brareto.shehenaclient.Fragment.TestMapFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class BookingTest extends AppFlow {
    /**
     * Set by openCategory or openMap; every later lookup of the current fragment goes through it.
     */
    MainActivity main;
    /**
     * Position of the marker dropped by tapping the map, recorded in openProvider and compared
     * with the lat and lng the backend stored for the order.
     */
    LatLng tapped;

    /**
     * Waits until the list has rows or the no-data layout is visible, so it returns for filled and
     * empty lists alike. Without the wait, tests would read the list before the request answers.
     */
    private RecyclerView list(int id) {
        RecyclerView list = content(main).getView().findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                || content(main).getView().findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * Logs in with the seeded session and taps a home category row. Row 0 leads to the
     * sub-category used for booking, and row 2 to one whose list comes back empty.
     */
    private void openCategory(int row) {
        main = openMain();
        tapRow(list(R.id.rv_recycle), row);
    }

    /**
     * Provider markers (map_marker) and the tapped point (social_marker) are told apart only by
     * icon resource. The scan keeps the map's ImageView children tagged with a Marker whose icon
     * matches.
     */
    private static List<View> markers(MapView map, int icon) {
        List<View> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            View child = map.getChildAt(i);
            if (child instanceof ImageView && child.getTag() instanceof Marker
                    && ((Marker) child.getTag()).getIcon().getResourceId() == icon) {
                markers.add(child);
            }
        }
        return markers;
    }

    /** Flat moving on 2026-12-20 at 10:30, up to its map. */
    private MapView openMap() {
        openCategory(0);
        tapRow(list(R.id.rv_sub_home), 0);
        // DatePicker months are zero-based, so the 11 set below is stored as month 12 in the
        // order. The next tap and idle run the transaction that replaces the date screen with the
        // map.
        View dateTime = content(main).getView();
        ((DatePicker) dateTime.findViewById(R.id.datePicker)).updateDate(2026, 11, 20);
        ((TimePicker) dateTime.findViewById(R.id.timePicker)).setCurrentHour(10);
        ((TimePicker) dateTime.findViewById(R.id.timePicker)).setCurrentMinute(30);
        dateTime.findViewById(R.id.btn_next).performClick();
        idle();

        assertEquals(TestMapFragment.class, content(main).getClass());
        // The toolbar title shows the chosen sub-category's name.
        assertEquals("نقل شقة", MainActivity.tv_title.getText().toString());
        return content(main).getView().findViewById(R.id.map);
    }

    /** The map at a point tapped beside the markers, then the nearest provider on it. */
    private View openProvider() {
        // The location is set before the map opens, so permission is already granted and a last
        // known position exists when the map starts.
        atLocation(24.6900, 46.6850);
        MapView map = openMap();
        // Two provider markers are expected from the seeded data; the wait covers their
        // asynchronous load.
        waitFor(() -> markers(map, R.mipmap.map_marker).size() == 2);
        // The tap lands a quarter in from the left and three quarters down, south of the centre.
        // That is why the dropped marker's latitude must be under the 24.69 the device reports.
        tapAt(map, map.getWidth() / 4f, map.getHeight() * 3 / 4f);
        View own = markers(map, R.mipmap.social_marker).get(0);
        tapped = ((Marker) own.getTag()).getPosition();
        assertTrue(tapped.latitude < 24.69);
        // The own marker's window leads nowhere.
        own.performClick();
        // An opened info window is appended as the map's last child, so clicking that child clicks
        // the window.
        map.getChildAt(map.getChildCount() - 1).performClick();
        idle();
        assertEquals(TestMapFragment.class, content(main).getClass());
        // Clicking the first provider marker opens its window. Clicking that window, unlike the
        // own marker's, opens the provider's details.
        markers(map, R.mipmap.map_marker).get(0).performClick();
        View window = map.getChildAt(map.getChildCount() - 1);
        assertEquals("مقدم خدمة", ((TextView) window.findViewById(R.id.tv_name)).getText().toString());
        window.performClick();
        idle();
        assertEquals(DriverInfoFragment.class, content(main).getClass());
        return content(main).getView();
    }

    @Test
    public void bookingFromAHomeCategoryListsTheNewOrder() {
        View provider = openProvider();
        assertEquals("150 ريال", ((TextView) provider.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView helpers = provider.findViewById(R.id.rv_helpers);
        // Idling lays out the helper rows so that their holders exist at positions 0 and 1.
        idle();
        TextView first = helpers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_count);
        TextView second = helpers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_count);
        // First row gets 2. The second gets 5 and is then cleared, and that cleared count must be
        // sent as "0".
        first.setText("2");
        second.setText("5");
        second.setText("");
        // The first row's holder is recycled for the second row and back.
        RecyclerView.ViewHolder recycled = helpers.findViewHolderForAdapterPosition(0);
        // Rebinding the same holder to row 1 and back to row 0 shows whether counts are kept per
        // row rather than per holder. A mix-up would change the counts sent below.
        helpers.getAdapter().bindViewHolder(recycled, 1);
        helpers.getAdapter().bindViewHolder(recycled, 0);
        // Card payment is chosen so the stored payment_type reads "card".
        provider.findViewById(R.id.rb_card).performClick();
        provider.findViewById(R.id.btn_confirm).performClick();

        // The confirmation screen appears only after the add-order request answers, hence the wait
        // rather than a single idle.
        waitFor(() -> content(main) instanceof RequestAddedFragment);
        idle();
        content(main).getView().findViewById(R.id.btn_order).performClick();
        idle();
        assertEquals(RequestsFragment.class, content(main).getClass());
        RecyclerView orders = list(R.id.rv_recycle);
        idle();
        // The backend is reset to its seed before each test, so the newly placed order is the only
        // current one.
        assertEquals(1, orders.getAdapter().getItemCount());
        View row = orders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1002", ((TextView) row.findViewById(R.id.tv_request_num)).getText().toString());
        assertEquals(main.getString(R.string.waiting), ((TextView) row.findViewById(R.id.tv_state)).getText().toString());

        // The stored order is read straight from the backend to check fields the list does not
        // show.
        JsonObject order = backend.find("orders", "order_num", "1002");
        assertEquals("2026-12-20", order.get("date").getAsString());
        assertEquals("10:30", order.get("time").getAsString());
        assertEquals("card", order.get("payment_type").getAsString());
        // The order's coordinates must equal the tapped marker's within 1e-6, not the device
        // location.
        assertEquals(tapped.latitude, order.get("lat").getAsDouble(), 1e-6);
        assertEquals(tapped.longitude, order.get("lng").getAsDouble(), 1e-6);
        // The helpers are stored as one JSON string. The checks match exact substrings, so key
        // order id, name, job, count matters as well as the values.
        String helpersSent = order.get("assistants").getAsString();
        assertTrue(helpersSent, helpersSent.contains("\"id\":\"1\",\"name\":\"علي\",\"job\":\"حمال\",\"count\":\"2\""));
        assertTrue("a cleared count is sent as 0: " + helpersSent, helpersSent.contains("\"id\":\"2\",\"name\":\"سعد\",\"job\":\"فني تركيب\",\"count\":\"0\""));
    }

    @Test
    public void rateDialogListsTheProvidersRates() {
        // Tapping the rate area opens the rate dialog, which loads the provider's rates itself.
        openProvider().findViewById(R.id.ll_rate).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rates = dialog.findViewById(R.id.rates_recycler);
        waitFor(() -> rates.getAdapter() != null);
        assertEquals(2, rates.getAdapter().getItemCount());
        assertEquals("2 تقييم", ((TextView) dialog.findViewById(R.id.tv_rate)).getText().toString());
        assertEquals("مقدم خدمة", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void rateDialogClosedBeforeItsRatesArriveLeavesTheProviderOpen() {
        // Pending transactions are run so the dialog fragment can be found by its tag, the class
        // name. The dismissal is applied before the rates request finishes.
        openProvider().findViewById(R.id.ll_rate).performClick();
        FragmentManager fragments = main.getSupportFragmentManager();
        fragments.executePendingTransactions();
        ((DialogFragment) fragments.findFragmentByTag(RateDialog.class.getName())).dismiss();
        fragments.executePendingTransactions();
        // Letting the late answer arrive after the dismissal checks that it reaches no dialog and
        // leaves the provider screen in place.
        waitFor(() -> runningRequests() == 0);
        idle();
        assertEquals(DriverInfoFragment.class, content(main).getClass());
    }

    @Test
    public void rateDialogComesBackAfterTheProcessIsStopped() {
        openProvider().findViewById(R.id.ll_rate).performClick();
        idle();
        Bundle state = new Bundle();
        // Saves state while the dialog is showing, as the system does before stopping the process.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        waitFor(() -> runningRequests() == 0);
        // Static fields start empty in a new process, so clearing them makes the restored dialog
        // rebuild from its saved state alone.
        RateDialog.storeDriverModel(null);
        RateDialog.storeProviderId(null);

        // setup with the saved bundle recreates the activity and re-adds the dialog fragment under
        // the same tag.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        Dialog dialog = ((DialogFragment) restored.getSupportFragmentManager().findFragmentByTag(RateDialog.class.getName())).getDialog();
        TextView count = dialog.findViewById(R.id.tv_rate);
        // The count fills in only once the restored dialog has fetched the rates again.
        waitFor(() -> count.length() > 0);
        assertEquals("مقدم خدمة", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2 تقييم", count.getText().toString());
    }

    @Test
    public void mapAsksForLocationAndUsesItOnceAllowed() {
        // Location was refused once before, so a rationale may be shown.
        for (String permission : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // No location is granted here, so opening the map makes it request the permission.
        MapView map = openMap();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Permission and position are set before the result is delivered, because the granted
        // branch reads the location right away.
        atLocation(24.6900, 46.6850);
        // The result is passed back with the request's own code and permissions, as the framework
        // would deliver it.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // One own marker at the device point is expected, and no request may still be running
        // before it is read.
        waitFor(() -> markers(map, R.mipmap.social_marker).size() == 1 && runningRequests() == 0);
        assertEquals(24.69, ((Marker) markers(map, R.mipmap.social_marker).get(0).getTag()).getPosition().latitude, 1e-6);
    }

    @Test
    public void subCategoriesOfflineOrAnsweredWithAnErrorStopLoading() {
        main = openMain();
        RecyclerView categories = list(R.id.rv_recycle);
        // While offline, tapping a category shows the no-Wi-Fi layout and must leave no progress
        // showing.
        online(false);
        tapRow(categories, 0);
        View screen = content(main).getView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_Wifi).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_progress).getVisibility());

        online(true);
        // Back online, but every path now answers with an HTTP error. The fragment's load is
        // called again directly to retry.
        backendAnswersErrors();
        ((SubHomeFragment) content(main)).onGetSubCategroes();
        waitFor(() -> runningRequests() == 0);
        // The general message is expected, not the connection one, and the progress must be hidden
        // again.
        assertEquals(main.getString(R.string.SomeThingWentWrong), toast());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_progress).getVisibility());
    }

    @Test
    public void emptySubCategoryListShowsNoData() {
        // Row 2's sub-category list is empty, so list returns once the no-data layout shows.
        openCategory(2);
        list(R.id.rv_sub_home);
        assertEquals(View.VISIBLE, content(main).getView().findViewById(R.id.ll_no_data).getVisibility());
    }
}
