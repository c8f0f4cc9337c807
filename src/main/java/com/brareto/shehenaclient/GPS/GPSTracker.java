package com.brareto.shehenaclient.GPS;

import android.content.Context;
import android.location.Location;

public class GPSTracker {
    public GPSTracker(Context context, GPSTrakerListner listner) {
    }

    public Location getLocation() {
        return null;
    }

    public boolean canGetLocation() {
        return false;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }
}
