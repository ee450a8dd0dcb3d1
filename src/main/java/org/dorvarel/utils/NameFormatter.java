package org.dorvarel.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Team names in list rows: one line, cut with an ellipsis at the end.
 */
public class NameFormatter {

    public static void setTeamNameForList(TextView view, String name) {
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(name == null ? "" : name);
    }
}
