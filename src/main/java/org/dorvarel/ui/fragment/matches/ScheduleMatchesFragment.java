/*
 * Shows scheduled matches grouped by sport, filtered by the SCHEDULED filter that the host
 * activity keeps through FilterController. Once an actual profile with general and favourite info
 * arrives, onUserReady builds the adapter keyed on favourite sport ids, wires the RecyclerView and
 * loads through ScheduledMatchesInteractor, using the current filter as the request id. Choosing a
 * filter in the MatchFilter created in onCreateView stores it with the host, clears the list and
 * loads again. onFetched accepts only responses whose id equals the current filter, so answers for
 * an older filter are dropped. Pull-to-refresh invalidates and reloads the current filter, and
 * tapping a sport navigates to leagues.
 */
package org.dorvarel.ui.fragment.matches;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.ScheduledMatchesInteractor;
import org.dorvarel.model.remote.entity.matches.MatchesModel;
import org.dorvarel.model.remote.entity.matches.MatchesSportModel;
import org.dorvarel.model.remote.entity.user.UserFavouritesInfoModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.FilterController;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.matches.adapter.SportMatchesAdapter;
import org.dorvarel.ui.fragment.matches.filter.MatchFilter;
import org.dorvarel.ui.tour.Tour;
import org.dorvarel.ui.tour.TourHelper;
import org.dorvarel.ui.views.CustomNotScrolledLayoutManager;
import org.dorvarel.ui.views.OvalFloatingButton;
import org.greenrobot.eventbus.EventBus;

public class ScheduleMatchesFragment extends BaseFragmentWithProfileInfo implements ItemClickListener<MatchesSportModel>, MatchFilter.MatchFilterSelectedListener, BaseCachedSharedInteractor.OnFetchedListener<MatchesModel, FilterController.MatchesFilter>, SwipyRefreshLayout.OnRefreshListener {

    /**
     * Null until onUserReady runs with an actual profile, which is why filterSelected checks it
     * before clearing.
     */
    private SportMatchesAdapter scheduledMatchesAdapter;
    @BindView(R.id.swipy)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.matchesList)
    RecyclerView matchesList;
    @BindView(R.id.fab_new)
    OvalFloatingButton fab;
    @BindView(R.id.progressBar)
    View progressBar;

    @Inject
    ScheduledMatchesInteractor scheduledMatchesInteractor;
    @Inject
    UserService userService;

    /**
     * The host activity, cast in onFragmentAttached. It owns the current SCHEDULED filter, and
     * every load, refresh and response check reads the filter from here, so they all use one
     * value.
     */
    private FilterController filterController;
    private TourHelper tourHelper;

    public static ScheduleMatchesFragment newInstance() {
        return new ScheduleMatchesFragment();
    }

    @Override
    protected void onFragmentAttached(Context context) {
        super.onFragmentAttached(context);
        try {
            // Both casts run on the same context, so the host must implement FilterController and
            // TourHelper. If either is missing, attach fails with a ClassCastException naming the
            // context.
            filterController = (FilterController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + "should implement FilterController");
        }
        try {
            tourHelper = (TourHelper) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " should implement TourHelper");
        }
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
        return Arrays.asList(UserService.InfoKind.GENERAL,UserService.InfoKind.FAVOURITES);
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean actual) {
        // A call with actual false leaves the list unset, so setup and the first load happen only
        // for an actual profile.
        if(!actual) {
            return;
        }
        UserFavouritesInfoModel favouritesInfo = userModel.getUserFavouritesInfoModel();
        scheduledMatchesAdapter = new SportMatchesAdapter(getActivity(),favouritesInfo.getFavouriteSportsIds());

        scheduledMatchesAdapter.setListener(this);
        LinearLayoutManager layoutManager;
        // While the tour is running the list must not scroll on its own
        if(tourHelper.isTour() && !tourHelper.wasShown(Tour.LIVE_MATCHES_MATCH_SELECT)){
            layoutManager = new CustomNotScrolledLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        }else{
            layoutManager = new LinearLayoutManager(getActivity());
        }

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(matchesList.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recyclerview_divider));
        matchesList.setLayoutManager(layoutManager);
        matchesList.addItemDecoration(dividerItemDecoration);
        matchesList.setAdapter(scheduledMatchesAdapter);
        // The load comes after setAdapter and uses the filter stored with the host as the request
        // id that onFetched compares against.
        scheduledMatchesInteractor.load(this,filterController.getFilter(FilterController.FilterType.SCHEDULED));

        swipyRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The entry for the current filter is invalidated before the load, so a refresh fetches
        // again instead of reusing what is held for that filter.
        scheduledMatchesInteractor.invalidate(filterController.getFilter(FilterController.FilterType.SCHEDULED));
        scheduledMatchesInteractor.load(this,filterController.getFilter(FilterController.FilterType.SCHEDULED));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        setControllingMenus(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheduled_matches, container, false);
        bindView(view);
        // The MatchFilter is not kept in a field. It receives the list, the floating button, this
        // fragment as its selection listener and the current filter, and it reports choices
        // through filterSelected.
        new MatchFilter(getActivity(), matchesList, fab, this,filterController.getFilter(FilterController.FilterType.SCHEDULED));
        return view;
    }


    @Override
    public void filterSelected(FilterController.MatchesFilter filter) {
        // Selections that arrive while the fragment is inactive are ignored, and the stored filter
        // stays unchanged.
        if(!isActive()) {
            return;
        }
        // The spinner stays until a response for the current filter hides it in
        // onFetched.
        progressBar.setVisibility(View.VISIBLE);
        // The filter is stored with the host before loading, and the load reads it back, so the
        // request id equals what onFetched compares against. For example, switching from filter A
        // to B stores B; a late response tagged A then fails the id check and leaves the cleared
        // list alone.
        filterController.applyFilter(FilterController.FilterType.SCHEDULED,filter);

        if (scheduledMatchesAdapter != null) {
            // Old rows are removed at once, so matches for the previous filter are not shown while
            // the new load runs.
            scheduledMatchesAdapter.clearAll();
        }
        scheduledMatchesInteractor.load(this,filterController.getFilter(FilterController.FilterType.SCHEDULED));
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchesModel, FilterController.MatchesFilter> responseMessage) {
        // Debug trace under the SLOWTEST tag. The matching processing log below marks the point
        // where a response has passed the checks.
        Log.d("SLOWTEST","RESPONSE MESSAGE GOT!");
        // A failed fetch for the current SCHEDULED filter still hides the indicators.
        if (isActive() &&
                responseMessage.getStat() != FetchStat.SUCCESS &&
                responseMessage.getId() == filterController.getFilter(FilterController.FilterType.SCHEDULED)) {
            swipyRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
        }
        // Responses that failed, responses tagged with a filter other than the current one, and
        // responses that arrive before a profile is loaded stop here. The profile supplies the
        // favourite sport ids used for sorting.
        if (!isActive() ||
                responseMessage.getStat() != FetchStat.SUCCESS ||
                responseMessage.getId() != filterController.getFilter(FilterController.FilterType.SCHEDULED) ||
                getProfileIfFetched()==null)
            return;
        UserFavouritesInfoModel favouritesInfo = getProfileIfFetched().getUserFavouritesInfoModel();
        swipyRefreshLayout.setRefreshing(false);
        Log.d("SLOWTEST","RESPONSE MESSAGE PROCESSING....");
        progressBar.setVisibility(View.GONE);
        MatchesModel matchesModel = responseMessage.getModel();
        // Sports are reordered by SortUtil.processSports with the favourite sport ids and replace
        // the adapter's items. Unlike the live list, no tour is started here.
        scheduledMatchesAdapter.newItems(SortUtil.processSports(matchesModel.getResponse().getSports(),favouritesInfo.getFavouriteSportsIds()));
    }


    @Override
    public void itemClicked(MatchesSportModel item) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getId());
        // The bundle carries the sport id and isLive false, the same keys the live list sends with
        // true. No tour close message is posted first.
        bundle.putBoolean("isLive", false);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.LEAGUES, bundle));
    }
}
