package org.dorvarel.ui.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose list doesn't scroll itself (it sits inside a scrolling parent).
 */
public class CustomNotScrolledLayoutManager extends LinearLayoutManager {

    public CustomNotScrolledLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
