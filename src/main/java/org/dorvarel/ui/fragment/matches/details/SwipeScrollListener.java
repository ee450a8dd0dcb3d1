/*
 * Turns swipe-to-refresh on for one page only while its list sits at the very top, and reports
 * every scroll event to the shared refresh provider along with that page's position.
 */
package org.dorvarel.ui.fragment.matches.details;

import android.widget.AbsListView;

public class SwipeScrollListener implements AbsListView.OnScrollListener {

    private final MatchRefreshProdiver refreshProvider;
    private final int position;

    public SwipeScrollListener(MatchRefreshProdiver refreshProdiver, int position) {
        this.refreshProvider = refreshProdiver;
        this.position = position;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Top edge of the first on-screen child; a null or empty list counts as 0, which is
        // treated as being at the top.
        int topRowVerticalPosition =
                (view == null || view.getChildCount() == 0) ?
                        0 : view.getChildAt(0).getTop();
        // Example: if the first item is scrolled up 20 px, its top is -20, so refresh is disabled.
        if (firstVisibleItem == 0 && topRowVerticalPosition >= 0) {
            refreshProvider.enableSwipeRefresh(position);
        } else {
            refreshProvider.disableSwipeRefresh(position);
        }
    }
}
