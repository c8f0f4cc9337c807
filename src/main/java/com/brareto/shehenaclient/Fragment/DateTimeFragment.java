/*
 * Adds the chosen date and time to the arguments received and passes them on. onClick copies the
 * incoming arguments into a new Bundle and adds "date" and "time". It then places TestMapFragment
 * in the content area with that bundle, on the back stack.
 */
package com.brareto.shehenaclient.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.R;

/**
 * Picks the order's date and time for the chosen sub-category, then opens the providers' map.
 */
public class DateTimeFragment extends BaseFragment {
    DatePicker datePicker;
    TimePicker timePicker;

    @Override
    protected int getViewId() {
        return R.layout.fragment_date_time;
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.choose_date);
    }

    @Override
    protected void init(View view) {
        datePicker = view.findViewById(R.id.datePicker);
        timePicker = view.findViewById(R.id.timePicker);
        view.findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Written without the locale's digits, e.g. "2026-12-05" and "09:30".
        String date = datePicker.getYear() + "-" + twoDigits(datePicker.getMonth() + 1) + "-"
                + twoDigits(datePicker.getDayOfMonth());
        // The pickers report the hour as 0 to 23, so 9:05 pm becomes "21:05" and 9:05 am "09:05".
        String time = twoDigits(timePicker.getCurrentHour()) + ":" + twoDigits(timePicker.getCurrentMinute());
        // The incoming arguments are copied, so the date and time are added without changing the
        // bundle this fragment was given.
        Bundle args = new Bundle(getArguments());
        args.putString("date", date);
        args.putString("time", time);
        TestMapFragment fragment = new TestMapFragment();
        fragment.setArguments(args);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(TestMapFragment.class.getName())
                .replace(R.id.content, fragment).commit();
    }

    /**
     * Pads 0 to 9 with a leading zero: 5 becomes "05", 12 stays "12".
     */
    private static String twoDigits(int value) {
        return (value < 10 ? "0" : "") + value;
    }
}
