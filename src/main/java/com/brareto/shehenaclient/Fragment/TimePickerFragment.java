/*
 * Shows a time in 12-hour form: the current time when the view is set up, and the picker's time
 * each time the set button is pressed.
 */
package com.brareto.shehenaclient.Fragment;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.R;

import java.util.Calendar;

public class TimePickerFragment extends BaseFragment {

    /**
     * Calendar.HOUR_OF_DAY gives 0–23, the range showTime expects.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void init(View view) {
        // initialize the variables
       calendar = Calendar.getInstance();
        // get the time
        showTime(calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_time_picker;
    }

    private Calendar calendar;
    @BindView(R.id.textView1)
    TextView time;
    @BindView(R.id.timePicker1)
    TimePicker timePicker1;
    @BindView(R.id.set_button)
    Button set_button;
    /**
     * Rewritten by each showTime call.
     */
    private String format = "";

    public void setTime() {
        // TimePicker's getCurrentHour returns 0–23 whatever the display mode.
        showTime(timePicker1.getCurrentHour(),
                timePicker1.getCurrentMinute());
    }

    /**
     * Converts a 0–23 hour for display: 0 becomes 12 AM, 12 stays 12 PM, 15 becomes 3 PM and 9
     * stays 9 AM. Minutes are not zero-padded, so 15:05 shows as "3 : 5 PM".
     */
    public void showTime(int hour, int min) {

        if (hour == 0) {

            hour += 12;

            format = "AM";
        } else if (hour == 12) {

            format = "PM";

        } else if (hour > 12) {

            hour -= 12;

            format = "PM";

        } else {

            format = "AM";
        }
        time.setText(new StringBuilder().append(hour).append(" : ")
                .append(min).append(" ").append(format));

    }

    @Override
    protected String SetTitle() {
        return getString(R.string.choose_time);
    }

    @Override
    public void onClick(View view) {

    }
    @OnClick(R.id.set_button)
    void Set() {
       setTime();
    }
}
