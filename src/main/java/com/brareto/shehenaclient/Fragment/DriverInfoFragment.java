package com.brareto.shehenaclient.Fragment;

import android.support.v4.app.Fragment;

import com.brareto.shehenaclient.Models.Map.MapDataResponse;

public class DriverInfoFragment extends Fragment {
    public static MapDataResponse model;
}
