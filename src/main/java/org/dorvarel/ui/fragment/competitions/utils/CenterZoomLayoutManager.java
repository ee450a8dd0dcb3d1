package org.dorvarel.ui.fragment.competitions.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {
    private final float mShrinkAmount = 0.15f;
    private final float mShrinkDistance = 0.9f;
    /**
     * Starts at 0, so until the first startSmoothScrollWith call every scroll counts as more than
     * a second after one and is reduced.
     */
    private long startedSmoothScrollingAt = 0;

    public CenterZoomLayoutManager(Context context, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void startSmoothScrollWith(RecyclerView.SmoothScroller smoothScroller) {
        // Records the start time so that scrolls within the next second keep their full distance.
        startedSmoothScrollingAt = System.currentTimeMillis();
        startSmoothScroll(smoothScroller);
    }

    /*
     * Performs the regular linear scroll and then applies its own
     * adjustments:
     * 1) Once more than a second has passed since the last smooth scroll
     * was started, the scroll distance is reduced.
     * 2) Each child is scaled down the further its center is from the
     * center of the layout, simulating a carousel effect.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            if (System.currentTimeMillis() - startedSmoothScrollingAt >= 1000) {
                dx = Math.round(dx * mShrinkDistance);
            }
            final int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = getWidth() / 2.f;
            float d0 = 0.f;
            // Distance at which scaling reaches its minimum. With width 1000, midpoint is 500 and
            // d1 is 450.
            float d1 = mShrinkDistance * midpoint;
            float s0 = 1.f;
            float s1 = 1.f - mShrinkAmount;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint =
                        (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f;
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                // Linear interpolation from 1.0 at the center to 0.85 at d1 or beyond. A child
                // centered 225px from the midpoint gets 1 - 0.15 * 225/450 = 0.925.
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        } else {
            // A vertical layout never scrolls horizontally and applies no scaling.
            return 0;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler,
                                 RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // A zero-distance scroll applies the scaling to freshly laid-out children without moving
        // them.
        scrollHorizontallyBy(0, recycler, state);
    }

}
