package org.dorvarel.ui.views;

import android.widget.TextView;

/**
 * Lets a screen restyle each tab of a PagerSlidingTabStrip; position is the tab's page.
 */
public interface TabFormatter {
    void applyFormat(TextView textView, int position);
}
