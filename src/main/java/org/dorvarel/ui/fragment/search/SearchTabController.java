/*
 * Runs searches for sport tabs and reports each finished one to the listener subscribed for that
 * sport. A call to search marks earlier requests for the same sport as canceled, records a new
 * request in pendingRequests, and starts matches, teams and leagues loads with the same term,
 * limit and sport id. Each of the three callbacks finds the request again by sport id and term,
 * stores its part of the result or its failure status, and counts down. When the count reaches
 * zero, the sport's requests are cleared and the listener gets the combined model. Listeners are
 * held weakly, one per sport, and the singleton's state is shared by all its users.
 */
package org.dorvarel.ui.fragment.search;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.search.LeaguesSearchInteractor;
import org.dorvarel.model.remote.api.rest.search.MatchesSearchInteractor;
import org.dorvarel.model.remote.api.rest.search.TeamsSearchInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.leagues.SearchLeaguesResponseModel;
import org.dorvarel.model.remote.entity.search.MatchSearchResultModel;
import org.dorvarel.model.remote.entity.teams.search.SearchTeamResponseModel;
import org.dorvarel.ui.fragment.search.model.AllSearchResultModel;
import org.dorvarel.utils.HashCoder;

@Singleton
public class SearchTabController implements SearchController {
    /**
     * Number of sub-requests per search (matches, teams, leagues); each request's countdown starts
     * at this value.
     */
    private static final int REQUEST_RESULTS_COUNT = 3;
    /**
     * Result limit sent with each of the three sub-requests.
     */
    private static final int MAX_RESULTS = 3;

    private final MatchesSearchInteractor matchesSearchInteractor;
    private final LeaguesSearchInteractor searchLeagueInteractor;
    private final TeamsSearchInteractor teamsSearchInteractor;

    /**
     * One weakly held listener per sport id. A later subscribe for the same id replaces the
     * earlier one, and a listener that has been collected gets no callbacks.
     */
    private final Map<Integer, WeakReference<SearchResultsListener>> subscribers;
    /**
     * Searches whose sub-requests are still outstanding. Equality is term plus sport id, so the
     * set holds at most one request per pair.
     */
    private final Set<SearchRequest> pendingRequests;

    /**
     * State for one search: its term and sport, the model the three callbacks fill, how many
     * callbacks are still due, whether a newer search replaced it, and the status to report.
     */
    private static class SearchRequest {

        private String searchTerm;

        private int sportId;

        private AllSearchResultModel allSearchResultModel;

        private int pendingRequests;

        private boolean canceled;

        private FetchStat fetchStat;

        public SearchRequest(String searchTerm, int sportId) {
            this.searchTerm = searchTerm;
            this.sportId = sportId;
            pendingRequests = REQUEST_RESULTS_COUNT;
            // Status starts as SUCCESS and is overwritten by any sub-request that fails, so the
            // last failure reported wins.
            fetchStat = FetchStat.SUCCESS;
        }

        public FetchStat getFetchStat() {
            return fetchStat;
        }

        public void setFetchStat(FetchStat fetchStat) {
            this.fetchStat = fetchStat;
        }

        public AllSearchResultModel getAllSearchResultModel() {
            return allSearchResultModel;
        }

        public void setAllSearchResultModel(AllSearchResultModel allSearchResultModel) {
            this.allSearchResultModel = allSearchResultModel;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        public int getPendingRequests() {
            return pendingRequests;
        }

        public void setPendingRequests(int pendingRequests) {
            this.pendingRequests = pendingRequests;
        }

        public String getSearchTerm() {
            return searchTerm;
        }

        public void setSearchTerm(String searchTerm) {
            this.searchTerm = searchTerm;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        /**
         * Built from the same two fields that equals compares, which keeps HashSet lookups and
         * removals consistent.
         */
        @Override
        public int hashCode() {
            return HashCoder.hashCode(searchTerm, sportId);
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof SearchRequest)) {
                return false;
            }
            final SearchRequest other = (SearchRequest) obj;
            return hasEqualParams(other.sportId, other.searchTerm);
        }

        /**
         * Two null terms match; otherwise String.equals decides, and the sport ids must also be
         * equal.
         */
        public boolean hasEqualParams(int sportId, String searchTerm) {
            return this.sportId == sportId && ((this.searchTerm == null && searchTerm == null) ||
                    (this.searchTerm != null && this.searchTerm.equals(searchTerm)));
        }
    }

    /**
     * Finds the request by the response id and the term in the response arguments; if clearAll or
     * a finished search already removed it, the response is ignored. On success the matches go
     * into the shared model, otherwise only the status is kept, and in both cases the countdown
     * moves on.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<MatchSearchResultModel>, Integer> onMatchesFetched =
            new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<MatchSearchResultModel>, Integer>() {
                @Override
                public void onFetched(FetchedResponseMessage<ResponseModel<MatchSearchResultModel>, Integer> response) {
                    SearchRequest searchRequest = getSearchRequestBySportIdAndSearchTerm(response.getId(),
                            response.getArgs().getString("term"));
                    if (searchRequest == null) {
                        return;
                    }
                    if (response.getStat() == FetchStat.SUCCESS && response.getModel().getResponse() != null) {
                        searchRequest.getAllSearchResultModel().setMatches(response.getModel().getResponse().getMatches());
                    } else {
                        searchRequest.setFetchStat(response.getStat());
                    }
                    notifySingleRequestCompleted(searchRequest);
                }
            };
    /**
     * Same flow as for matches, but the sport id comes from the response arguments, and a null
     * model also counts as a failure.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SearchTeamResponseModel>, Integer> onTeamsFetched =
            new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SearchTeamResponseModel>, Integer>() {
                @Override
                public void onFetched(FetchedResponseMessage<ResponseModel<SearchTeamResponseModel>, Integer> response) {
                    SearchRequest searchRequest = getSearchRequestBySportIdAndSearchTerm(response.getArgs().getInt("sportId"),
                            response.getArgs().getString("term"));
                    if (searchRequest == null) {
                        return;
                    }
                    if (response.getStat() == FetchStat.SUCCESS && response.getModel() != null
                            && response.getModel().getResponse() != null) {
                        searchRequest.getAllSearchResultModel().setTeams(response.getModel().getResponse().getTeams());
                    } else {
                        searchRequest.setFetchStat(response.getStat());
                    }
                    notifySingleRequestCompleted(searchRequest);
                }
            };
    /**
     * Same flow for leagues; both the sport id and the term come from the response arguments.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SearchLeaguesResponseModel>, Integer> onLeaguesFetched =
            new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SearchLeaguesResponseModel>, Integer>() {
                @Override
                public void onFetched(FetchedResponseMessage<ResponseModel<SearchLeaguesResponseModel>, Integer>
                                              response) {
                    SearchRequest searchRequest = getSearchRequestBySportIdAndSearchTerm(response.getArgs()
                                    .getInt("sportId"),
                            response.getArgs().getString("term"));
                    if (searchRequest == null) {
                        return;
                    }
                    if (response.getStat() == FetchStat.SUCCESS && response.getModel().getResponse() != null) {
                        searchRequest.getAllSearchResultModel().setLeagues(response.getModel().getResponse().getLeagues());
                    } else {
                        searchRequest.setFetchStat(response.getStat());
                    }
                    notifySingleRequestCompleted(searchRequest);
                }
            };

    @Inject
    public SearchTabController(MatchesSearchInteractor matchesSearchInteractor,
                               TeamsSearchInteractor searchTeamsInteractor,
                               LeaguesSearchInteractor searchLeagueInteractor) {
        this.matchesSearchInteractor = matchesSearchInteractor;
        this.searchLeagueInteractor = searchLeagueInteractor;
        this.teamsSearchInteractor = searchTeamsInteractor;
        subscribers = new HashMap<>();
        pendingRequests = new HashSet<>();
    }

    @Override
    public void search(String searchTerm, int sportId) {
        // Earlier searches for this sport are flagged rather than removed, so their later
        // responses can be recognised and discarded.
        List<SearchRequest> searchRequestList = getSearchRequestsBySportId(sportId);
        if (searchRequestList.size() > 0) {
            for (SearchRequest sr : searchRequestList) {
                sr.setCanceled(true);
            }
        }
        final SearchRequest searchRequest = new SearchRequest(searchTerm, sportId);
        searchRequest.setAllSearchResultModel(new AllSearchResultModel());
        searchRequest.getAllSearchResultModel().setTerm(searchTerm);
        // The sport's listener is told about the start before any request goes out.
        SearchResultsListener listener = getListenerForSportId(sportId);
        if (listener != null) {
            listener.onSearchStarted();
        }
        // Removing first replaces an existing request with the same term and sport, because add
        // would keep the old, equal element. The new request starts with a fresh countdown and a
        // fresh model.
        pendingRequests.remove(searchRequest);
        pendingRequests.add(searchRequest);

        // One bundle carries the term, limit and sport id to all three loads; the callbacks read
        // the term and sportId from the response arguments to find this request.
        Bundle bundle = new Bundle();
        bundle.putString("term", searchTerm);
        bundle.putInt("limit", MAX_RESULTS);
        bundle.putInt("sportId", sportId);
        matchesSearchInteractor.load(onMatchesFetched, sportId, bundle);
        teamsSearchInteractor.load(onTeamsFetched, sportId, bundle);
        searchLeagueInteractor.load(onLeaguesFetched, sportId, bundle);
    }

    @Override
    public void subscribe(int sportId, SearchResultsListener searchResultsListener) {
        subscribers.put(sportId, new WeakReference<>(searchResultsListener));
    }

    @Override
    public void unsubscribe(SearchResultsListener searchResultsListener) {
        // Drops every entry whose listener is the given one or has already been collected, so one
        // call can remove the listener from several sports.
        Iterator<Map.Entry<Integer, WeakReference<SearchResultsListener>>> iterator = subscribers.entrySet().iterator();
        SearchResultsListener listener;
        while (iterator.hasNext()) {
            listener = iterator.next().getValue().get();
            if (listener == null || listener == searchResultsListener) {
                iterator.remove();
            }
        }
    }

    @Override
    public void clearAll() {
        // Once the set is empty, responses still in flight find no request and are ignored, so no
        // listener hears about them.
        pendingRequests.clear();
    }

    private List<SearchRequest> getSearchRequestsBySportId(int sportId) {
        List<SearchRequest> result = new ArrayList<>();
        for (SearchRequest sr : pendingRequests) {
            if (sr.getSportId() == sportId) {
                result.add(sr);
            }
        }
        return result;
    }

    /**
     * Returns the pending request with this sport and term, or null if there is none; the equality
     * rules allow at most one.
     */
    private SearchRequest getSearchRequestBySportIdAndSearchTerm(int sportId, String term) {
        for (SearchRequest sr : pendingRequests) {
            if (sr.hasEqualParams(sportId, term)) {
                return sr;
            }
        }
        return null;
    }

    // Each search sends matches, teams and leagues requests; the listener is notified once all of them are done.
    private void notifySingleRequestCompleted(SearchRequest searchRequest) {
        // A canceled request leaves the set on its first late response and never notifies anyone.
        if (searchRequest.isCanceled()) {
            pendingRequests.remove(searchRequest);
            return;
        }
        // Countdown example: starting at 3, the matches and teams responses bring it to 1, and the
        // leagues response brings it to 0, which falls through to the notify step.
        searchRequest.setPendingRequests(searchRequest.getPendingRequests() - 1);
        if (searchRequest.getPendingRequests() > 0) {
            return;
        }
        // Removes every request for the sport, including canceled ones still waiting, before the
        // listener is called.
        clearPendingRequestsForSportId(searchRequest.getSportId());

        SearchResultsListener listener = getListenerForSportId(searchRequest.getSportId());
        if (listener != null) {
            clearPendingRequestsForSportId(searchRequest.getSportId());
            // The model may be partial: a section whose request failed is not filled, and the
            // reported status is that failure.
            listener.onSearchFinished(searchRequest.getAllSearchResultModel(), searchRequest.getFetchStat());
        }
    }

    /**
     * Returns null when no listener subscribed for the sport or when the listener has been
     * collected.
     */
    private SearchResultsListener getListenerForSportId(int sportId) {
        WeakReference<SearchResultsListener> ref = subscribers.get(sportId);
        if (ref == null) {
            return null;
        } else {
            return ref.get();
        }
    }

    /**
     * Removes through the iterator so the set can be changed while it is being walked.
     */
    private void clearPendingRequestsForSportId(int sportId) {
        Iterator<SearchRequest> iterator = pendingRequests.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getSportId() == sportId) {
                iterator.remove();
            }
        }
    }
}
