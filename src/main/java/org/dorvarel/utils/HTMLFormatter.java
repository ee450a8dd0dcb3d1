package org.dorvarel.utils;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Fills an HTML string resource with one value and shows it in a TextView.
 */
public class HTMLFormatter {

    public static void setHtmlTextIntParam(TextView view, int stringRes, int value) {
        setHtml(view, view.getContext().getString(stringRes, value));
    }

    public static void setHtmlTextStringParam(TextView view, int stringRes, String value) {
        setHtml(view, view.getContext().getString(stringRes, value));
    }

    private static void setHtml(TextView view, String html) {
        view.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
