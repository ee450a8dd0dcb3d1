package org.dorvarel.ui.fragment.search;

import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.ui.fragment.search.model.AllSearchResultModel;

/**
 * Runs term searches per sport and reports them to the listener subscribed for that sport.
 */
public interface SearchController {

    void search(String searchTerm, int sportId);

    void subscribe(int sportId, SearchResultsListener searchResultsListener);

    void unsubscribe(SearchResultsListener searchResultsListener);

    /** Forgets every search in flight, so their results are never delivered. */
    void clearAll();

    interface SearchResultsListener {

        void onSearchStarted();

        void onSearchFinished(AllSearchResultModel allSearchResultModel, FetchStat fetchStat);
    }
}
