/*
 * A LinearLayout subclass whose four constructors match the platform's, so it can be built from
 * code or inflated from XML, with or without a style attribute or resource. Each constructor calls
 * init after the superclass setup.
 */
package org.dorvarel.ui.fragment.competitions.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CompetitionMatchView extends LinearLayout {
    public CompetitionMatchView(Context context) {
        super(context);
        init();
    }

    public CompetitionMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompetitionMatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CompetitionMatchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {}
}
