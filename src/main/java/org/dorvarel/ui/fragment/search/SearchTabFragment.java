/*
 * Shows one sport's search tab. Once the user's favourites have been fetched, it subscribes to the
 * injected controller for its sport and builds the list adapter. Each successful search then
 * becomes sections for teams, leagues and matches: a title, up to three items and a view-all row.
 * Taps on items or view-all rows post NavigateMessage events on the default EventBus. They carry
 * an id, or the last term and the sport id. newInstance writes the sport id that onCreate reads,
 * and onDestroyView removes the controller subscription.
 */
package org.dorvarel.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteLeaguesInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteTeamsInteractor;
import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.search.adapter.SearchItemRecycleViewAdapter;
import org.dorvarel.ui.fragment.search.model.AllSearchResultModel;
import org.dorvarel.ui.fragment.search.model.SearchItemHolder;
import org.dorvarel.ui.fragment.search.model.SearchResultItemHolder;
import org.dorvarel.ui.fragment.search.model.SearchResultItemType;
import org.dorvarel.utils.KeyboardUtil;
import org.greenrobot.eventbus.EventBus;

public class SearchTabFragment extends BaseFragmentWithProfileInfo implements SearchController.SearchResultsListener, SearchItemRecycleViewAdapter.OnViewAllClickListener {

    @Inject
    SearchTabController searchTabController;
    @Inject
    SendFavoriteTeamsInteractor sendFavoriteTeamsInteractor;
    @Inject
    SendFavoriteLeaguesInteractor sendFavoriteLeaguesInteractor;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Read from the "sportId" argument in onCreate. It is passed to the controller subscription
     * and to every view-all bundle.
     */
    private int sportId;

    /**
     * Stays null until onUserReady runs with fetched true.
     */
    private SearchItemRecycleViewAdapter adapter;

    /**
     * The term of the last successful search. It stays null until one finishes, and
     * onViewAllButtonClick sends it as "term".
     */
    private String searchTerm;

    /**
     * The "sportId" key must match the one onCreate reads. Without these arguments getArguments()
     * is null and onCreate throws.
     */
    public static SearchTabFragment newInstance(int sportId) {
        Bundle args = new Bundle();
        SearchTabFragment fragment = new SearchTabFragment();
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs an attached activity whose application context is DorvaRelApp, otherwise the cast
        // throws. The fields are injected before the arguments are read.
        DorvaRelApp app = (DorvaRelApp) getActivity().getApplicationContext();
        app.getComponent().inject(this);

        this.sportId = getArguments().getInt("sportId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_search, container, false);
        bindView(view);
        return view;
    }

    @Override
    protected void onViewReady(View rootView, Bundle savedInstanceState) {
        super.onViewReady(rootView, savedInstanceState);
        setControllingMenus(false);
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
        // Only the FAVOURITES info is asked for. onUserReady hands it to the adapter through
        // getUserFavouritesInfoModel.
        return Arrays.asList(UserService.InfoKind.FAVOURITES);
    }

    @Override
    protected void onUserReady(FullUserProfileModel user, boolean fetched) {
        // If the user was not fetched, nothing is set up: no subscription, no adapter, and the
        // progress bar is left unchanged.
        if(!fetched) {
            return;
        }
        // Shown until the first successful onSearchFinished hides it.
        progressBar.setVisibility(View.VISIBLE);
        searchTabController.subscribe(sportId, this);

        adapter = new SearchItemRecycleViewAdapter(getActivity(), this, user.getUserFavouritesInfoModel());
        list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        // Any touch on the list hides the keyboard. Returning false leaves the event unconsumed,
        // so scrolling and item clicks still work.
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtil.hideKeyboard(v);
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where injection never ran. Unsubscribe is called even when onUserReady
        // returned early without subscribing.
        if (searchTabController != null) {
            searchTabController.unsubscribe(this);
        }
    }

    @Override
    public void onSearchStarted() {
        // The list is cleared only while the bar is GONE, that is, after a finished search.
        // Repeated start events during a pending search then neither clear it again nor re-show
        // the bar.
        if(isActive() && progressBar.getVisibility() == View.GONE) {
            adapter.newItems(new ArrayList<>());
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchFinished(AllSearchResultModel allSearchResultModel, FetchStat fetchStat) {
        // A failed search, or a call while inactive, leaves the list and progress bar as they are.
        // After a failure the bar stays visible.
        if (fetchStat == FetchStat.SUCCESS && isActive()) {
            List<SearchItemHolder> holders = new ArrayList<>();
            searchTerm = allSearchResultModel.getTerm();

            // An empty category adds no rows at all. Example: 5 teams, 0 leagues and 2 matches
            // give title + 3 teams + view-all, then title + 2 matches + view-all, for 9 rows.
            if (allSearchResultModel.getTeams().size() > 0) {
                holders.add(new SearchResultItemHolder(getResources().getString(R.string.title_teams), SearchResultItemType.TITLE));
                for (int i = 0; i < Math.min(allSearchResultModel.getTeams().size(), 3); i++) {
                    holders.add(new SearchResultItemHolder(allSearchResultModel.getTeams().get(i), SearchResultItemType.TEAM));
                }
                holders.add(new SearchResultItemHolder(getResources().getString(R.string.view_all), SearchResultItemType.VIEW_ALL_TEAMS));
            }

            if (allSearchResultModel.getLeagues().size() > 0) {
                holders.add(new SearchResultItemHolder(getResources().getString(R.string.title_leagues), SearchResultItemType.TITLE));
                for (int i = 0; i < Math.min(allSearchResultModel.getLeagues().size(), 3); i++) {
                    holders.add(new SearchResultItemHolder(allSearchResultModel.getLeagues().get(i), SearchResultItemType.LEAGUE));
                }
                holders.add(new SearchResultItemHolder(getResources().getString(R.string.view_all), SearchResultItemType.VIEW_ALL_LEAGUES));
            }

            if (allSearchResultModel.getMatches().size() > 0) {
                // The matches section is titled with the scheduled-matches menu string.
                holders.add(new SearchResultItemHolder(getResources().getString(R.string.bottom_menu_scheduled_matches), SearchResultItemType.TITLE));
                for (int i = 0; i < Math.min(allSearchResultModel.getMatches().size(), 3); i++) {
                    holders.add(new SearchResultItemHolder(allSearchResultModel.getMatches().get(i), SearchResultItemType.MATCH));
                }
                holders.add(new SearchResultItemHolder(getResources().getString(R.string.view_all), SearchResultItemType.VIEW_ALL_MATCHES));
            }

            adapter.newItems(holders);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAllButtonClick(SearchResultItemType type) {
        Bundle bundle = new Bundle();
        bundle.putString("term", searchTerm);
        bundle.putInt("sportId", sportId);
        // Each view-all type posts its own target with the same term and sport id bundle.
        switch (type) {
            case VIEW_ALL_TEAMS:
                EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.SEARCH_TEAMS, bundle));
                break;
            case VIEW_ALL_LEAGUES:
                EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.SEARCH_LEAGUES, bundle));
                break;
            case VIEW_ALL_MATCHES:
                EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.SEARCH_MATCHES, bundle));
                break;
            // TITLE, item and any other types post nothing.
            default:
                break;
        }
    }

    @Override
    public void onTeamClick(TeamsDataModel team) {
        Bundle bundle = new Bundle();
        // Team details take the id under "id". Match details use "matchId" instead.
        bundle.putInt("id", team.getId());
        EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.TEAM_DETAILS , bundle));
    }

    @Override
    public void onMatchClick(MatchDetailsDataModel match) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", match.getId());
        EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.MATCH_DETAILS, bundle));
    }

    @Override
    public void onLeagueClick(LeaguesDataModel league) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", league.getId());
        // isLive is always false here, so the league opens as a non-live match list.
        bundle.putBoolean("isLive", false);
        EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.LEAGUE_MATCHES, bundle));
    }
}
