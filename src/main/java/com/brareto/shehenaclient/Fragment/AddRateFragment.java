package com.brareto.shehenaclient.Fragment;

import android.support.v4.app.Fragment;

public class AddRateFragment extends Fragment {
}
