package com.brareto.shehenaclient.Components;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid laid out from right to left, for the Arabic screens.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
