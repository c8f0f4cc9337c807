package com.brareto.shehenaclient.Fragment;

import android.support.v4.app.Fragment;

public class NotificationFragment extends Fragment {
}
