/*
 * Shows one kind of search result as a list that fetches further pages as the user scrolls to its
 * bottom, while subclasses supply the request, the adapter and the generic title. onCreate reads
 * the sport id and starting term from the arguments. A forced onUserReady then stores the
 * favourite ids, builds the adapter, asks for the sport name and wires the scroll listener and
 * search box. A bottom scroll and a term change both call loadNextItems with onResultFetched,
 * which appends the page, advances offset and marks the end. A bottom scroll only asks for a page
 * while the progress bar is hidden.
 */
package org.dorvarel.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.sports.MultipleSportsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.search.SearchResultModel;
import org.dorvarel.model.remote.entity.sports.SportsDataModel;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.views.SearchView;

public abstract class BaseViewAllFragment<T, S> extends BaseFragmentWithProfileInfo implements SearchView.SearchTermListener {
    /**
     * Page size: it is the requested limit, the step for offset, and a page with fewer items than
     * this ends paging.
     */
    private static final int DEFAULT_LIMIT = 20;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.progress_bar)
    View progress;
    /**
     * Zero means no single sport: the title then uses the "all" string and no sport name is
     * fetched.
     */
    protected int sportId;
    /**
     * Current term; searchTermChanged replaces it, and each incoming page is checked against it.
     */
    protected String term;
    /**
     * Set only in onUserReady, before createAdapter runs there, so subclass adapters can read
     * them.
     */
    protected List<Integer> favsLeaguesIds;
    protected List<Integer> favsTeamsIds;
    private SingleItemAdapter<T> adapter;
    /**
     * Items requested so far, grown by DEFAULT_LIMIT per successful page and reset to 0 for a new
     * term.
     */
    private int offset;
    /**
     * Set once a short page arrives; after that, bottom scrolls no longer request pages.
     */
    private boolean endAchieved;
    private String sportName;
    /**
     * A positive value asks canScrollVertically about downward scrolling.
     */
    private int VERTICAL_SCROLL_DIRECTION = 1; //down

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_all_search_result, container, false);
        bindView(view);
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments, as newInstance does, or it fails here with
        // the class name as the message.
        if (getArguments() == null)
            throw new NullPointerException(getClass().getName());

        sportId = getArguments().getInt("sportId");
        term = getArguments().getString("term");
    }

    @Override
    protected void onViewReady(View view, @Nullable Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        updateMenuBars(getString(R.string.search), TabMenuItem.SEARCH);
    }

    @Override
    protected void onUserReady(@NonNull FullUserProfileModel userModel, boolean force) {
        // Only a forced update sets up the list, so favourites, adapter and listeners are built
        // from that call.
        if (!force) return;

        favsLeaguesIds = userModel.getUserFavouritesInfoModel().getFavouriteLeaguesIds();
        favsTeamsIds = userModel.getUserFavouritesInfoModel().getFavouriteTeamsIds();

        if (sportId != 0)
            getSportsInteractor().load(onSportFetched, new int[]{sportId});
        else
            sportName = getString(R.string.all);
        // If the sport lookup has not answered yet, sportName is still null and the title ends
        // after the colon until onSportFetched sets it again.
        title.setText(buildTitle());

        adapter = createAdapter();

        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter((RecyclerView.Adapter) adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // False means the list is at its bottom. A page is only requested if more may
                // exist and the progress bar is hidden, meaning no page is pending.
                if (!recyclerView.canScrollVertically(VERTICAL_SCROLL_DIRECTION))
                    if (!endAchieved && progress.getVisibility() == View.GONE) {
                        progress.setVisibility(View.VISIBLE);
                        // Paging uses a dark see-through backdrop, while a new search uses a fully
                        // transparent one.
                        progress.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_transparent));
                        // Sends the current offset; onResultFetched advances it only after a
                        // successful page.
                        loadNextItems(offset, DEFAULT_LIMIT, term, onResultFetched);
                    }
            }
        });
        searchView.setSearchTerm(term, true);
        searchView.setSearchTermListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        searchView.dismissPopup();
    }

    protected abstract MultipleSportsInteractor getSportsInteractor();

    /**
     * Must request defaultLimit items from offset for the term and report to resultListener; the
     * response args must hold the term under "term" or onResultFetched drops it.
     */
    protected abstract void loadNextItems(int offset, int defaultLimit, String term, BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<S>, Integer> resultListener);

    protected abstract SingleItemAdapter<T> createAdapter();

    protected abstract String getGenericTitle();

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<S>, Integer> onResultFetched = model -> {
        // Results that arrive after the fragment stops being active, or for a term no longer
        // searched, are dropped.
        if (!isActive() || !TextUtils.equals(term, model.getArgs().getString("term")))
            return;

        // A failed page also hides the progress bar, so scrolling can ask for it again.
        progress.setVisibility(View.GONE);
        if (model.getStat() == FetchStat.SUCCESS) {
            // The response of type S is read as a SearchResultModel holding T items.
            SearchResultModel<T> result = (SearchResultModel<T>) model.getModel().getResponse();

            adapter.addItems(result.getItems());
            // Steps by the full limit, not the count received: after two full pages offset is 40.
            offset += DEFAULT_LIMIT;

            // A 20-item page keeps paging open; a 7-item page (7 < 20) ends it.
            endAchieved = result.getItems().size() < DEFAULT_LIMIT;
        }
    };

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<SportsDataModel>>, int[]> onSportFetched = model -> {
        if (!isActive())
            return;

        if (model.getStat() == FetchStat.SUCCESS) {
            // Only one sport id was requested, so the first entry holds the wanted name.
            sportName = model.getModel().getResponse().get(0).getName();
            title.setText(buildTitle());
        }
    };

    @OnClick(R.id.back)
    protected void onBackClicked() {
        FragmentManager fragmentManager = getFragmentManager();
        // The manager can be null when the fragment is not attached, so the back click then does
        // nothing.
        if (fragmentManager != null)
            fragmentManager.popBackStack();
    }

    @Override
    public void searchTermChanged(String searchTerm) {
        if (!isActive())
            return;

        // A new term restarts from the first page.
        offset = 0;
        term = searchTerm;
        // Old-term items are removed at once; late pages for the old term are also dropped by the
        // term check in onResultFetched.
        adapter.clearAll();
        // Showing the bar also stops bottom scrolls from sending a second request until this page
        // arrives.
        progress.setVisibility(View.VISIBLE);
        progress.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));

        loadNextItems(offset, DEFAULT_LIMIT, term, onResultFetched);
    }

    private String buildTitle() {
        // With a null sportName the result is the generic title followed by ": " and nothing after
        // it.
        return String.format(Locale.getDefault(), "%s: %s",
                getGenericTitle(),
                sportName == null ? "" : sportName);
    }
}
