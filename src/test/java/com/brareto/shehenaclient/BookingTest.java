package com.brareto.shehenaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Fragment.DriverInfoFragment;
import com.brareto.shehenaclient.Fragment.RequestAddedFragment;
import com.brareto.shehenaclient.Fragment.RequestsFragment;
import com.brareto.shehenaclient.Fragment.TestMapFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class BookingTest extends AppFlow {
    MainActivity main;
    LatLng tapped;

    private RecyclerView list(int id) {
        RecyclerView list = content(main).getView().findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                || content(main).getView().findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        return list;
    }

    private void openCategory(int row) {
        atLocation(24.6900, 46.6850);
        main = openMain();
        tapRow(list(R.id.rv_recycle), row);
    }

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

    /** Flat moving on 2026-12-20 at 10:30 at a point tapped beside the markers, then the nearest
     * provider on the map. */
    private View openProvider() {
        openCategory(0);
        tapRow(list(R.id.rv_sub_home), 0);
        View dateTime = content(main).getView();
        ((DatePicker) dateTime.findViewById(R.id.datePicker)).updateDate(2026, 11, 20);
        ((TimePicker) dateTime.findViewById(R.id.timePicker)).setCurrentHour(10);
        ((TimePicker) dateTime.findViewById(R.id.timePicker)).setCurrentMinute(30);
        dateTime.findViewById(R.id.btn_next).performClick();
        idle();

        assertEquals(TestMapFragment.class, content(main).getClass());
        assertEquals("نقل شقة", MainActivity.tv_title.getText().toString());
        MapView map = content(main).getView().findViewById(R.id.map);
        waitFor(() -> markers(map, R.mipmap.map_marker).size() == 2);
        tapAt(map, map.getWidth() / 4f, map.getHeight() * 3 / 4f);
        tapped = ((Marker) markers(map, R.mipmap.social_marker).get(0).getTag()).getPosition();
        assertTrue(tapped.latitude < 24.69);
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
        idle();
        TextView first = helpers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_count);
        TextView second = helpers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_count);
        first.setText("2");
        second.setText("5");
        second.setText("");
        // The first row's holder is recycled for the second row and back.
        RecyclerView.ViewHolder recycled = helpers.findViewHolderForAdapterPosition(0);
        helpers.getAdapter().bindViewHolder(recycled, 1);
        helpers.getAdapter().bindViewHolder(recycled, 0);
        provider.findViewById(R.id.rb_card).performClick();
        provider.findViewById(R.id.btn_confirm).performClick();

        waitFor(() -> content(main) instanceof RequestAddedFragment);
        idle();
        content(main).getView().findViewById(R.id.btn_order).performClick();
        idle();
        assertEquals(RequestsFragment.class, content(main).getClass());
        RecyclerView orders = list(R.id.rv_recycle);
        idle();
        assertEquals(1, orders.getAdapter().getItemCount());
        View row = orders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1002", ((TextView) row.findViewById(R.id.tv_request_num)).getText().toString());
        assertEquals(main.getString(R.string.waiting), ((TextView) row.findViewById(R.id.tv_state)).getText().toString());

        JsonObject order = backend.find("orders", "order_num", "1002");
        assertEquals("2026-12-20", order.get("date").getAsString());
        assertEquals("10:30", order.get("time").getAsString());
        assertEquals("card", order.get("payment_type").getAsString());
        assertEquals(tapped.latitude, order.get("lat").getAsDouble(), 1e-6);
        assertEquals(tapped.longitude, order.get("lng").getAsDouble(), 1e-6);
        String helpersSent = order.get("assistants").getAsString();
        assertTrue(helpersSent, helpersSent.contains("\"id\":\"1\",\"name\":\"علي\",\"job\":\"حمال\",\"count\":\"2\""));
        assertTrue("a cleared count is sent as 0: " + helpersSent, helpersSent.contains("\"id\":\"2\",\"name\":\"سعد\",\"job\":\"فني تركيب\",\"count\":\"0\""));
    }

    @Test
    public void rateDialogListsTheProvidersRates() {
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
    public void emptySubCategoryListShowsNoData() {
        openCategory(2);
        list(R.id.rv_sub_home);
        assertEquals(View.VISIBLE, content(main).getView().findViewById(R.id.ll_no_data).getVisibility());
    }
}
