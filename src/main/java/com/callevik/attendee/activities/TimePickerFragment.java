/*
 * Shows a time picker seeded from a Calendar argument and hands the chosen time back to the parent
 * fragment. create stores the Calendar and a DateTimePicking value in the arguments, and
 * onCreateDialog reads both back. When a time is set, the hour and minute are written into that
 * same Calendar, which is passed with the picking value to the parent if it implements
 * TimePickerListener.
 */
package com.callevik.attendee.activities;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.callevik.attendee.utils.DateTimePicking;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment {

    public interface TimePickerListener {
        void onTimePicked(DateTimePicking picking, Calendar selectedTime);
    }

    /**
     * Android recreates fragments through this no-argument constructor, so all input travels in
     * the arguments set by create.
     */
    public TimePickerFragment() {
        // Required empty public constructor
    }

    public static TimePickerFragment create(Calendar initialDate, DateTimePicking picking) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("initialDate", initialDate);
        arguments.putSerializable("picking", picking);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing initialDate argument ends in an AssertionError rather than a null dereference.
        final Calendar calendar = (Calendar) getArguments().getSerializable("initialDate");
        if (calendar == null) throw new AssertionError("no calendar");
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        final DateTimePicking picking = (DateTimePicking) getArguments().getSerializable("picking");

        return new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Only hour and minute change. For example, picking 14:30 on a Calendar at
                // 09:05:42 gives 14:30:42 with the date unchanged.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                Fragment fragment = getParentFragment();
                // With no parent fragment, or one that does not implement the listener, the chosen
                // time is silently dropped.
                if (fragment instanceof TimePickerListener) {
                    ((TimePickerListener) fragment).onTimePicked(picking, calendar);
                }
            }
        }, hourOfDay, minute, DateFormat.is24HourFormat(getContext()));
    }
}
