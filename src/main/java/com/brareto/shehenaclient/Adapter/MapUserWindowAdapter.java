/*
 * Builds the custom info window for map markers from a layout that shows a name, a price followed
 * by the rial label, and a disabled rating bar. The values come from a MapDataResponse held in a
 * static field. The window is inflated anew each time the map asks for one.
 */
package com.brareto.shehenaclient.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brareto.shehenaclient.Models.Map.MapDataResponse;
import com.brareto.shehenaclient.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MapUserWindowAdapter implements GoogleMap.InfoWindowAdapter {




    private Activity context;
    /**
     * This field is static, so every instance displays the data of the most recently constructed
     * adapter.
     */
    public static MapDataResponse model;
    TextView tv_name,tv_more,tv_money;
    RatingBar ratingBar;
    View view;


    public MapUserWindowAdapter(Activity context, MapDataResponse mapDataResponse) {
        this.context = context;
        model=mapDataResponse;
    }


    @Override
    public View getInfoWindow(Marker marker) {
        View view=context.getLayoutInflater().inflate(R.layout.user_window_shahena_layout,null);
          init(view);
        return view;
    }

    private void init(View view) {
        tv_name=view.findViewById(R.id.tv_name);
        tv_more=view.findViewById(R.id.tv_more);
        tv_money=view.findViewById(R.id.tv_money);
        ratingBar=view.findViewById(R.id.ratingBar);
        // With no model the window is still returned, showing the layout's default texts.
        if(model!=null){
            tv_name.setText(model.getName());
            tv_money.setText(model.getPrice()+" "+context.getString(R.string.rial));

            ratingBar.setRating(Float.valueOf(model.getRating()));
            ratingBar.setEnabled(false);
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Because getInfoWindow never returns null, the map uses that whole window and does not
        // ask for contents.
        return null;
    }
}
