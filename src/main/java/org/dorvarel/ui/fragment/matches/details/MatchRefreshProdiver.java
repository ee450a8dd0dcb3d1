/*
 * Contract for triggering a refresh and toggling swipe-to-refresh for each page position.
 */
package org.dorvarel.ui.fragment.matches.details;

public interface MatchRefreshProdiver {
    int PAGE_IRRELEVANT = -1;

    void invokeRefresh();

    void enableSwipeRefresh(int position);

    void disableSwipeRefresh(int position);
}
