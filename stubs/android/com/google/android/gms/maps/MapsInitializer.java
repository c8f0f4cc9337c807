// Stand-in for the Google Maps SDK (not available here): nothing to load.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public static int initialize(Context context) {
        return 0;
    }
}
