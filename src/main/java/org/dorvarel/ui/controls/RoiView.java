package org.dorvarel.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A user's ROI in percent with an arrow for its latest change: green and up when it rose, red
 * and down when it fell, no arrow when unchanged.
 */
public class RoiView extends AppCompatTextView {

    public RoiView(Context context) {
        super(context);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public RoiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public void setValue(double roi, double change) {
        String value = String.format(Locale.getDefault(), "%.1f%%", roi);
        if (change > 0) {
            setText("\u25B2 " + value);
            setTextColor(Color.parseColor("#2ECC71"));
        } else if (change < 0) {
            setText("\u25BC " + value);
            setTextColor(Color.parseColor("#E53935"));
        } else {
            setText(value);
            setTextColor(Color.WHITE);
        }
    }
}
