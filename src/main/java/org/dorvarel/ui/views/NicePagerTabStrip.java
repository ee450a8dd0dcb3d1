package org.dorvarel.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rankings screen's tab strip: tabs share the width equally.
 */
public class NicePagerTabStrip extends PagerSlidingTabStrip {

    public NicePagerTabStrip(Context context) {
        this(context, null);
    }

    public NicePagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShouldExpand(true);
    }
}
