/*
 * A horizontal scroll view holding one LinearLayout of TextView tabs. setViewPager stores the
 * pager, registers a page-change listener and builds the tabs; notifyDataSetChanged rebuilds them
 * from the adapter and is run again by setShouldExpand and setTabFormatter. While the pager
 * scrolls, the listener records position and offset and invalidates, and onDraw slides the
 * indicator from the current tab toward the next. On page selection only the text colours change.
 * Until setViewPager is called, the row stays empty.
 */
package org.dorvarel.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager (titles from the adapter's getPageTitle), with an
 * indicator line under the current page. Tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setViewPager; notifyDataSetChanged and setTabSelectedTextColor check for that.
     */
    private ViewPager pager;
    /**
     * Written by onPageScrolled and read by onDraw, together with currentOffset.
     */
    private int currentPosition;
    /**
     * The fraction of the way toward the next page, from 0 up to but not including 1.
     */
    private float currentOffset;
    private int indicatorHeight;
    private int tabTextColor = Color.parseColor("#8A8FA3");
    private int tabSelectedTextColor = Color.WHITE;
    private boolean shouldExpand;
    private TabFormatter tabFormatter;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab row fill at least the strip's width, which the weighted tabs of
        // shouldExpand need in order to share it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, so the indicator would not be drawn without this.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = Math.round(3 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(Color.parseColor("#F5C542"));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        currentPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                // Keeps the current tab in view when tabs are not expanded.
                scrollToTab(position);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Text colours change only when a page is selected, not while dragging between
                // pages.
                updateTabColors(position);
            }
        });
        // Builds the tabs now that the pager and its adapter are known.
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Cleared first, so repeated calls do not duplicate tabs, and with no pager or adapter the
        // strip ends up empty.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
        if (adapter == null) {
            return;
        }
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty tab.
            tab.setText(title != null ? title : "");
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // With shouldExpand, width 0 and weight 1 share the width equally, e.g. 3 tabs in 360
            // px get 120 px each. Otherwise each tab wraps its text plus 16 dp on each side, and
            // the row can scroll.
            LinearLayout.LayoutParams params = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, params);
            if (tabFormatter != null) {
                // The formatter runs after the defaults, so it can override size, padding and
                // text. Any text colour it sets is replaced by the updateTabColors call below.
                tabFormatter.applyFormat(tab, i);
            }
        }
        updateTabColors(pager.getCurrentItem());
    }

    private void updateTabColors(int selected) {
        // Casts every child to TextView, which holds because the container only receives the tabs
        // created in notifyDataSetChanged.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? tabSelectedTextColor : tabTextColor);
        }
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null && !shouldExpand) {
            // Scrolls so the tab's left edge sits a third of the strip's width from its left,
            // clamped at 0. For example, a tab at 500 px in a 300 px strip gives a scroll to 400.
            // Nothing scrolls when tabs are expanded.
            smoothScrollTo(Math.max(0, tab.getLeft() - getWidth() / 3), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for a position outside the children, e.g. when there are no
        // tabs, and then nothing is drawn.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // For example, a current tab spanning 0–200 and a next tab spanning 200–350 at offset 0.5
        // give an indicator from 100 to 275.
        if (next != null && currentOffset > 0f) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        int height = getHeight();
        // A bar of indicatorHeight pixels along the strip's bottom edge; it defaults to 3 dp.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Layout params are chosen when tabs are built, so the tabs are rebuilt.
        notifyDataSetChanged();
    }

    public void setTabSelectedTextColor(int color) {
        this.tabSelectedTextColor = color;
        // Falls back to position 0 when no pager is set.
        updateTabColors(pager != null ? pager.getCurrentItem() : 0);
    }

    /**
     * Takes pixels, not dp.
     */
    public void setIndicatorHeight(int heightPx) {
        this.indicatorHeight = heightPx;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorColorResource(int colorRes) {
        setIndicatorColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTabFormatter(TabFormatter tabFormatter) {
        this.tabFormatter = tabFormatter;
        // Rebuilds so the formatter also applies to tabs that already exist.
        notifyDataSetChanged();
    }
}
