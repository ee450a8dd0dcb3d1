/*
 * Shows a paged, filterable list of score items in a RecyclerView, while subclasses supply the
 * fetch, the adapter and the response parsing. When the user profile is ready, onUserReady builds
 * the list, the filter button and the optional search box, then requests the first page. Every
 * request goes through loadItems and comes back to the shared scoresFetchedListener. That listener
 * replaces the adapter contents when offset is 0, appends them otherwise, and then advances offset
 * by DEFAULT_LIMIT. Filter changes and search edits reset offset to 0 before reloading, and
 * reaching the list bottom requests the next page.
 */
package org.dorvarel.ui.fragment.score;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.dialogs.DateTimePickerDialog;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.views.OvalFloatingButton;
import org.dorvarel.utils.DateHelper;

/**
 * Represents a base fragment for loading data to show in a list (check SingleItemAdapter)
 * T = list model class
 * S = key for fetch object
 * K = response model class
 */
public abstract class BaseScoreFragment<T, S, K> extends BaseFragmentWithProfileInfo implements MatchFilter.ScoreFilterSelectedListener {
    @BindView(R.id.fab_new)
    OvalFloatingButton fab;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.progressBar)
    View progress;
    @BindView(R.id.searchContainer)
    View searchContainer;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.cancel)
    View searchCancel;
    /**
     * Created in onUserReady, so it stays null until the profile has loaded successfully.
     */
    private SingleItemAdapter<T> adapter;
    /**
     * Set by each successful response: true when fewer than DEFAULT_LIMIT items came back, which
     * stops bottom-scroll paging; for example, 37 items against 100 sets it true.
     */
    private boolean endAchieved;
    private Handler handler;
    private int DEFAULT_LIMIT = 100;
    /**
     * A positive direction makes canScrollVertically test downward, so false means the list bottom
     * has been reached.
     */
    private int VERTICAL_SCROLL_DIRECTION = 1;
    /**
     * Start index of the next page: after the first page it is 100, so the next bottom-scroll asks
     * for items from 100 onward.
     */
    private int offset = 0;
    /**
     * The defaults are TODAY and the start of today; ScoreLeaguesFragment overwrites both in
     * onCreate, before the first load.
     */
    protected ScoreFilter currentFilter = ScoreFilter.TODAY;
    protected long currentTimestamp = DateHelper.startOfDay(System.currentTimeMillis());
    private MatchFilter matchFilter;
    /**
     * False until the first successful page is shown; while false, the search watcher ignores
     * edits.
     */
    private boolean initialized;


    /**
     * if derived class has search box on top
     */
    protected boolean hasSearch() {
        return false;
    }

    /**
     * filter for matches changed
     */
    @Override
    public void filterSelected(ScoreFilter scoreFilter) {
        // Resetting offset makes the next response replace the list instead of appending to it.
        this.currentFilter = scoreFilter;
        offset = 0;
        // Nothing loads until a date is picked, and cancelling leaves the list and
        // currentTimestamp unchanged.
        if (scoreFilter == ScoreFilter.SELECT_DATE) {
            new DateTimePickerDialog.Builder(getActivity())
                    .mode(DateTimePickerDialog.Mode.DATE)
                    .setListener(new DateTimePickerDialog.DateTimePickedListener() {
                        @Override
                        public void onTimestampSelected(long timestamp) {
                            Log.d("SCORETEST", "TIMESTAMP IS = " + timestamp + " SELECTED FILTER IS = " + currentFilter);
                            currentTimestamp = timestamp;
                            // The fab is relabelled here because the updateFab call at the end of
                            // filterSelected ran as soon as the dialog opened, with the previous
                            // timestamp.
                            matchFilter.updateFab(currentFilter, currentTimestamp);
                            loadItems(currentTimestamp, DEFAULT_LIMIT, 0, scoresFetchedListener);
                        }

                        @Override
                        public void onCanceled() {

                        }
                    })
                    .build().show();
        } else if (scoreFilter == ScoreFilter.TODAY) {
            currentTimestamp = DateHelper.startOfDay(System.currentTimeMillis());
            Log.d("SCORETEST", "TIMESTAMP IS = " + currentTimestamp + " SELECTED FILTER IS = " + currentFilter);
            loadItems(currentTimestamp, DEFAULT_LIMIT, 0, scoresFetchedListener);
        } else {
            // Other filters, such as LIVE, load with timestamp 0, which the default branch of
            // updateFab ignores.
            currentTimestamp = 0;
            Log.d("SCORETEST", "TIMESTAMP IS = " + currentTimestamp + " SELECTED FILTER IS = " + currentFilter);
            loadItems(currentTimestamp, DEFAULT_LIMIT, 0, scoresFetchedListener);
        }
        matchFilter.updateFab(currentFilter, currentTimestamp);
    }

    protected boolean shouldUseDivider() {
        return true;
    }

    protected abstract SingleItemAdapter<T> createAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scores, container, false);
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
        // ScoreLeaguesFragment's adapter reads favourite league ids from the profile.
        return Arrays.asList(UserService.InfoKind.FAVOURITES);
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        offset = 0;
        endAchieved = false;
        // A Handler with no looper argument binds to the calling thread's looper, and fetch
        // results are posted to it.
        handler = new Handler();
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean success) {
        if (!success) return;
        initialized = false;
        adapter = createAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(manager);
        if (shouldUseDivider()) {
            DividerItemDecoration divider = new DividerItemDecoration(
                    listView.getContext(),
                    manager.getOrientation());
            divider.setDrawable(getResources().getDrawable(R.drawable.default_divider));
            listView.addItemDecoration(divider);
        }
        listView.setLayoutManager(manager);
        listView.setAdapter((RecyclerView.Adapter) adapter);
        // MatchFilter shows the fab and labels it, and it calls filterSelected on this fragment
        // when a choice is made.
        matchFilter = new MatchFilter(getActivity(), fab, this, currentFilter, currentTimestamp);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(VERTICAL_SCROLL_DIRECTION)) {
                    // The visible progress view doubles as an in-flight flag, so no second page
                    // request starts while one is pending.
                    if (!endAchieved && progress.getVisibility() == View.GONE) {
                        progress.setVisibility(View.VISIBLE);
                        // Paging keeps the active search term; an empty box sends null.
                        String term = hasSearch() && search.getText().length() > 0 ? search.getText().toString() : null;
                        loadItems(term, currentTimestamp, DEFAULT_LIMIT, offset, scoresFetchedListener);
                    }
                }
            }
        });

        if (hasSearch()) {
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!initialized)
                        return;
                    offset = 0;
                    if (search.getText().toString().length() > 0) {
                        searchCancel.setVisibility(View.VISIBLE);
                        loadItems(search.getText().toString(), currentTimestamp, DEFAULT_LIMIT, offset, scoresFetchedListener);
                    } else {
                        loadItems(currentTimestamp, DEFAULT_LIMIT, offset, scoresFetchedListener);
                    }
                }
            });
        } else {
            searchContainer.setVisibility(View.GONE);
        }
        // initially load data
        loadItems(currentTimestamp, DEFAULT_LIMIT, 0, scoresFetchedListener);
    }

    private void loadItems(long timestamp, int limit, int offset, BaseCachedSharedInteractor.OnFetchedListener<K, S> scoresFetchedListener) {
        loadItems(null, timestamp, limit, offset, scoresFetchedListener);
    }

    /**
     * Subclasses must report the result to the given listener.
     */
    protected abstract void loadItems(String searchTerm, long timestamp, int limit, int offset, BaseCachedSharedInteractor.OnFetchedListener<K, S> scoresFetchedListener);

    /**
     * The size of the returned list decides endAchieved.
     */
    protected abstract List<T> getItemsFromResponse(FetchedResponseMessage<K, S> response);

    private final BaseCachedSharedInteractor.OnFetchedListener<K, S> scoresFetchedListener = new BaseCachedSharedInteractor.OnFetchedListener<K, S>() {
        @Override
        public void onFetched(FetchedResponseMessage<K, S> responseMessage) {
            // Only successful responses for an active fragment are applied.
            if (responseMessage.getStat() == FetchStat.SUCCESS && isActive()) {
                List<T> items = getItemsFromResponse(responseMessage);
                endAchieved = items.size() < DEFAULT_LIMIT;
                // isActive is checked again inside the runnable because the fragment may stop
                // between posting and running.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isActive()) return;
                        progress.setVisibility(View.GONE);
                        // offset is read when the runnable runs, so a reset to 0 by a filter or
                        // search change makes this page replace the list.
                        if (offset == 0) {
                            // new item load
                            adapter.newItems(items);
                        } else {
                            adapter.addItems(items);
                        }
                        initialized = true;
                        // Advanced only after the items are shown, for example 0 to 100 and then
                        // 100 to 200.
                        offset += DEFAULT_LIMIT;
                    }
                });
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        updateMenuBars(getString(R.string.live_scores), TabMenuItem.SCORES);
    }

    @OnClick(R.id.cancel)
    public void onSearchCancelClick() {
        // setText triggers the search watcher, which already reloads once initialized, so the
        // explicit load below covers only the case where the watcher returns early.
        search.setText("");
        offset = 0;
        searchCancel.setVisibility(View.GONE);
        if (!initialized)
            loadItems(currentTimestamp, DEFAULT_LIMIT, offset, scoresFetchedListener);
    }
}
