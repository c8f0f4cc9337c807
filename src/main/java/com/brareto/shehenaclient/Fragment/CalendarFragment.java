/*
 * Shows a calendar and, whenever the user picks a day, a long toast with the chosen year, month
 * and day. init attaches the listener to the bound CalendarView, and the other overrides give the
 * screen its title and layout.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CalendarView;
import android.widget.Toast;

import butterknife.BindView;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.R;

public class CalendarFragment extends BaseFragment {


    @BindView(R.id.calendar)
    CalendarView calendar;

    @Override
    protected void init(View view) {
        // The listener stays attached for the life of the view, and a selected date is only
        // reported, never stored.
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView counts months from zero, so one is added: January shows "Month: 1".
                Toast.makeText(getActivity(),
                        "Year: " + year
                                + "\nMonth: " + (month + 1)
                                + "\nDay of Month: " + dayOfMonth,Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected String SetTitle() {
       return getString(R.string.choose_date);

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void onClick(View v) {

    }
}
