package com.brareto.shehenaclient.Activities;

import android.app.Activity;

public class MapsActivity2 extends Activity {
    public static String address = "", la = "", lo = "";
}
