/*
 * Drives a search screen with a text box, a list of recent and trending terms, and a pager of
 * sport tabs. After onCreate injects the dependencies and the user profile is ready, the sports
 * list is loaded and turned into tabs, with an "All" tab placed first each time. Only then is the
 * fragment registered for search term changes. Each non-empty term, and each tab switch, goes to
 * the shared SearchTabController together with the current tab's sport id. An empty term shows the
 * recents list instead, built from stored searches and fetched suggestions, which are kept in
 * fields so later callbacks can reuse them.
 */
package org.dorvarel.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.search.GetSearchSuggestionsInteractor;
import org.dorvarel.model.remote.api.rest.sports.SportsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.search.Suggestion;
import org.dorvarel.model.remote.entity.search.SuggestionResultModel;
import org.dorvarel.model.remote.entity.sports.SportsModel;
import org.dorvarel.services.search.RecentSearchesService;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.search.adapter.DynamicSearchTabsAdapter;
import org.dorvarel.ui.fragment.search.adapter.RecentSearchesAdapter;
import org.dorvarel.ui.fragment.search.model.RecentItemModel;
import org.dorvarel.ui.fragment.search.model.SearchTabsModel;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.ui.views.SearchView;
import org.dorvarel.utils.KeyboardUtil;

public class SearchFragment extends BaseFragmentWithProfileInfo
        implements SearchView.SearchTermListener, RecentSearchesAdapter.RecentClickListener {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recentList)
    RecyclerView recentList;

    @BindView(R.id.recents)
    View recentsContainer;

    @BindView(R.id.pages)
    PagerSlidingTabStrip pages;

    @BindView(R.id.pager)
    ViewPager pager;

    @Inject
    SportsInteractor sportsInteractor;

    @Inject
    SearchTabController searchTabController;

    @Inject
    RecentSearchesService recentSearchesService;

    @Inject
    GetSearchSuggestionsInteractor getSearchSuggestionsInteractor;

    /**
     * Tab data in pager order. Once sports are loaded, index 0 is the All tab with sport id 0. The
     * list stays empty until then, which makes invokeSearch do nothing.
     */
    private ArrayList<SearchTabsModel> tabsModels = new ArrayList<>();

    private RecentSearchesAdapter recentSearchesAdapter;

    /**
     * Stays null until the suggestions request succeeds; an empty term typed before that shows the
     * recents list without rebuilding it.
     */
    private List<Suggestion> topSuggestions;
    /**
     * Favourite sport ids from the user profile. They are set in onUserReady before the sports
     * request starts, so the comparator in the sports callback can use them.
     */
    private List<Integer> favSports;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After the base setup, the application component fills the @Inject fields, so they are
        // set before onCreateView and the later view callbacks use them.
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search_tabs, container, false);
        // Binds the @BindView fields to views in the inflated layout; the view callbacks below
        // depend on these fields.
        bindView(view);
        return view;
    }

    @Override
    protected void onViewReady(View rootView, Bundle savedInstanceState) {
        super.onViewReady(rootView, savedInstanceState);
        updateMenuBars(getString(R.string.search), TabMenuItem.SEARCH);
        // Starts the suggestions request as soon as the view exists, without waiting for the user
        // profile.
        setupRecents();
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean result) {
        // When the profile load did not succeed, nothing is set up: no tabs are built and the
        // search view is never given this fragment as its listener.
        if (!result) {
            return;
        }
        favSports = userModel.getUserFavouritesInfoModel().getFavouriteSportsIds();
        // The answer arrives in sportsFetchListener, which builds the tabs.
        sportsInteractor.load(sportsFetchListener, null);
        // Switching tabs reruns the current term for the newly selected sport, so each tab shows
        // results for what is typed.
        pager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(int position) {
                        invokeSearch(searchView.getCurrentSearchTerm());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {}
                }
        );
    }

    @Override
    public void searchTermChanged(final String newSearchTerm) {
        // Skips all work while isActive() reports false.
        if (!isActive()) {
            return;
        }
        // An empty term empties the controller's pending requests, so their late responses are
        // ignored, and shows the recents list instead of results.
        if (newSearchTerm.length() == 0) {
            searchTabController.clearAll();
            recentsContainer.setVisibility(View.VISIBLE);
            if (topSuggestions != null) {
                updateRecents(recentSearchesService.getRecentSearches(), topSuggestions);
            }
        } else {
            // Every non-empty term reported here is stored as a recent search before the search
            // starts.
            recentSearchesService.addToRecents(newSearchTerm);
            recentsContainer.setVisibility(View.GONE);
            invokeSearch(newSearchTerm);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After a restore, the popup is closed and the recents list's visibility is matched to the
        // term still in the box; an empty box also takes focus.
        searchView.dismissPopup();

        if (searchView.getCurrentSearchTerm().length() > 0) {
            recentsContainer.setVisibility(View.GONE);
        } else if (searchView.getCurrentSearchTerm().length() == 0) {
            recentsContainer.setVisibility(View.VISIBLE);
            searchView.catchFocus();
        }
    }

    @Override
    public void onRecentSelected(final String term) {
        // Puts the tapped recent or trending term into the search box; the fragment itself starts
        // no search here.
        searchView.setSearchTerm(term, true);
    }

    private void setupRecents() {
        // Touching the list hides the keyboard. Returning false leaves the event unconsumed, so
        // the list still scrolls and its items still get taps.
        recentList.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        KeyboardUtil.hideKeyboard(view);
                        return false;
                    }
                }
        );
        recentList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recentSearchesAdapter = new RecentSearchesAdapter(getActivity());
        recentSearchesAdapter.setRecentClickListener(this);
        recentList.setAdapter(recentSearchesAdapter);
        // Suggestions are requested with an empty string argument; the result lands in
        // onSuggestionsFetched.
        getSearchSuggestionsInteractor.load(onSuggestionsFetched, "");
    }

    /**
     * Stores the fetched suggestions and rebuilds the recents list. Failures, and results that
     * arrive while the fragment is not active, are dropped.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SuggestionResultModel>, String> onSuggestionsFetched = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SuggestionResultModel>, String>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<SuggestionResultModel>, String> fetchResponseMessage) {
            if (fetchResponseMessage.getStat() == FetchStat.SUCCESS && isActive()) {
                topSuggestions = fetchResponseMessage.getModel().getResponse().getSuggestions();
                updateRecents(recentSearchesService.getRecentSearches(), topSuggestions);
            }
        }
    };

    /**
     * Builds one flat list with section title rows and skips a section when it is empty. For
     * example, recents [a, b] and one suggestion x give: recent searches title, a, b, trending
     * title, x.
     */
    private void updateRecents(List<String> list, List<Suggestion> suggestionList) {
        List<RecentItemModel> items = new ArrayList<>();
        if (list.size() > 0) {
            items.add(new RecentItemModel(getString(R.string.recent_searches), RecentItemModel.RecentItemType.TITLE));
            for (String item : list) {
                items.add(new RecentItemModel(item, RecentItemModel.RecentItemType.ITEM));
            }
        }
        if (suggestionList.size() > 0) {
            items.add(new RecentItemModel(getString(R.string.trending), RecentItemModel.RecentItemType.TITLE));
            for (Suggestion suggestion : suggestionList) {
                items.add(new RecentItemModel(suggestion.getSearchTerm(), RecentItemModel.RecentItemType.ITEM));
            }
        }
        recentSearchesAdapter.setItems(items);
    }

    /**
     * Turns the sports response into tabs. Each sport becomes a SearchTabsModel with its id and
     * name, and the list is sorted with a comparator built from the favourite ids. The All tab
     * with id 0 is then inserted at index 0, so sorting never moves it.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<SportsModel, Void> sportsFetchListener = new BaseCachedSharedInteractor.OnFetchedListener<SportsModel, Void>() {
        @Override
        public void onFetched(FetchedResponseMessage<SportsModel, Void> fetchResponseMessage) {
            if (!isActive()) {
                return;
            }
            if (fetchResponseMessage.getStat() == FetchStat.SUCCESS) {
                tabsModels = new ArrayList<>();
                for (int i = 0; i < fetchResponseMessage.getModel().getResponse().getSports().size(); i++) {
                    final SearchTabsModel searchTabsModel = new SearchTabsModel();
                    searchTabsModel.setId(fetchResponseMessage.getModel().getResponse().getSports().get(i).getId());
                    searchTabsModel.setTabTitle(fetchResponseMessage.getModel().getResponse().getSports().get(i).getName());
                    tabsModels.add(searchTabsModel);
                }
                Collections.sort(tabsModels, new SportTabDataModelComparator(favSports));
                tabsModels.add(0, new SearchTabsModel(getString(R.string.all), 0));

                // The adapter gets the same list that invokeSearch indexes, so pager position i
                // maps to tabsModels.get(i).
                pager.setAdapter(new DynamicSearchTabsAdapter(getChildFragmentManager(), tabsModels));
                pages.setViewPager(pager);
                // The search view's listener is set only here, after the tabs exist, so
                // invokeSearch has a sport id to use.
                searchView.setSearchTermListener(SearchFragment.this);
            }
        }
    };

    /**
     * Looks up the sport id of the selected tab and passes it with the term to the controller; for
     * example, on page 0 it searches with sport id 0. Does nothing before the tabs are built.
     */
    private void invokeSearch(String searchTerm) {
        if (tabsModels == null || tabsModels.size() == 0) {
            return;
        }
        int sport = tabsModels.get(pager.getCurrentItem()).getId();
        searchTabController.search(searchTerm, sport);
    }
}
