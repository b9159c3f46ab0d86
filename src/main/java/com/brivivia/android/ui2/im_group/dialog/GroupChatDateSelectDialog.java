/*
 * Wraps DatePickerDialog: it opens on today and limits the picker to a range given as "yyyy-MM-dd
 * HH:mm" strings, which millis parses. On confirm the listener gets the chosen day;
 * setSelectedDate moves the picker to a day given in the long form.
 */
package com.brivivia.android.ui2.im_group.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a day between two times ("yyyy-MM-dd HH:mm"); the day picked is told as "yyyy-MM-dd".
 */
public class GroupChatDateSelectDialog extends DatePickerDialog {

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);

    public GroupChatDateSelectDialog(Activity activity, OnDateSelectedListener listener, String minDate, String maxDate) {
        // DatePicker months start at 0, hence month + 1: month 0 becomes "01".
        super(activity, (view, year, month, day) -> listener.onDateSelected(
                String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)),
                Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        getDatePicker().setMinDate(millis(minDate));
        getDatePicker().setMaxDate(millis(maxDate));
    }

    /** Shows a day ("yyyy-MM-dd HH:mm") as picked. */
    public void setSelectedDate(String date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis(date));
        updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Parses with Locale.ROOT in the default time zone. A string that can't be parsed becomes an
     * IllegalArgumentException carrying that string, thrown from the constructor or from
     * setSelectedDate.
     */
    private static long millis(String date) {
        try {
            return FORMAT.parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }
}
