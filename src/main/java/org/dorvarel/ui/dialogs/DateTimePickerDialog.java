/*
 * Show opens the platform date picker preset to today and routes its two outcomes to the listener.
 * A set date arrives as epoch milliseconds for that date in the default time zone, and a cancel
 * arrives as onCanceled. The Builder gathers the context, mode and listener that build passes to
 * the private constructor, so show must be called on a built dialog.
 */
package org.dorvarel.ui.dialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Lets the user pick a date; the listener gets the start of the picked day (local time) in
 * milliseconds, or onCanceled when the picker is dismissed.
 */
public class DateTimePickerDialog {
    public enum Mode {
        DATE
    }

    public interface DateTimePickedListener {
        void onTimestampSelected(long timestamp);

        void onCanceled();
    }

    private final Context context;
    private final Mode mode;
    private final DateTimePickedListener listener;

    private DateTimePickerDialog(Context context, Mode mode, DateTimePickedListener listener) {
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    public void show() {
        // Calendar.getInstance holds the current moment in the default zone and locale, and its
        // year, month and day preselect today in the picker.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // Calling clear resets every field, including hour, minute, second and
                // millisecond, so the timestamp falls at midnight. Without it the current time of
                // day would leak in: a pick at 15:40 would yield 15:40 on the chosen date.
                picked.clear();
                // DatePicker reports the month zero-based, as Calendar.set expects, so it passes
                // through unchanged: (2024, 2, 5) is March 5 at 00:00:00.000 local.
                picked.set(year, month, dayOfMonth);
                listener.onTimestampSelected(picked.getTimeInMillis());
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Only a cancel, such as back, reaches onCanceled; a chosen date goes through onDateSet
        // instead.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                listener.onCanceled();
            }
        });
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        /**
         * DATE is the only constant of Mode, so a builder that never calls mode(...) still holds a
         * valid value.
         */
        private Mode mode = Mode.DATE;
        private DateTimePickedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Both picker callbacks call the listener directly without a null check, so it must be set
         * before build.
         */
        public Builder setListener(DateTimePickedListener listener) {
            this.listener = listener;
            return this;
        }

        public DateTimePickerDialog build() {
            return new DateTimePickerDialog(context, mode, listener);
        }
    }
}
