/*
 * Sets a bold sans-serif typeface in both constructors after the superclass has applied the XML
 * attributes, so a typeface or textStyle given in a layout is replaced.
 */
package org.dorvarel.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in the app's display font (bold sans-serif).
 */
public class FontText extends AppCompatTextView {

    public FontText(Context context) {
        super(context);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }

    public FontText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
