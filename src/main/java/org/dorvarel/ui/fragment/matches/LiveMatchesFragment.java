/*
 * Shows live matches grouped by sport. Once an actual profile with general and favourite info
 * arrives, onUserReady builds a SportMatchesAdapter keyed on the favourite sport ids, wires the
 * RecyclerView and asks LiveMatchesInteractor for the LIVE filter. Results come back through
 * onFetched, which sorts the sports with SortUtil.processSports. When the list is not empty, it
 * scrolls to a sport named in remote config and posts a tour hint for that row after a delay.
 * Pull-to-refresh invalidates and reloads the same LIVE request, and tapping a sport closes any
 * tour and posts a navigation message to the leagues screen.
 */
package org.dorvarel.ui.fragment.matches;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.bus.TourCloseMessage;
import org.dorvarel.bus.TourMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.LiveMatchesInteractor;
import org.dorvarel.model.remote.entity.matches.MatchesModel;
import org.dorvarel.model.remote.entity.matches.MatchesSportModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.FilterController;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.matches.adapter.SportMatchesAdapter;
import org.dorvarel.ui.tour.Tour;
import org.dorvarel.ui.tour.TourHelper;
import org.dorvarel.ui.tour.TourHelperPosition;
import org.dorvarel.ui.tour.TourHelperSign;
import org.dorvarel.ui.views.CustomNotScrolledLayoutManager;
import org.greenrobot.eventbus.EventBus;

import tourguide.tourguide.Overlay;

/**
 * Acts as its own fetch listener, item click listener and refresh listener, so each of those
 * callbacks arrives on this fragment.
 */
public class LiveMatchesFragment extends BaseFragmentWithProfileInfo implements BaseCachedSharedInteractor.OnFetchedListener<MatchesModel, FilterController.MatchesFilter>, ItemClickListener<MatchesSportModel>, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipy)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.matchesList)
    RecyclerView matchesList;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(android.R.id.empty)
    TextView empty;
    @BindView(R.id.chooseTimeButton)
    Button chooseTimeButton;
    /**
     * Created in onUserReady. onFetched calls newItems on it without a null check, so it must be
     * assigned before any successful LIVE response reaches this fragment.
     */
    private SportMatchesAdapter sportMatchesAdapter;
    /**
     * Set by LiveMatchesFragment_MembersInjector through the component's inject call in onCreate,
     * which assigns straight to these fields, so they are not private.
     */
    @Inject
    UserService userService;
    @Inject
    LiveMatchesInteractor liveMatchesInteractor;
    /**
     * The attached context itself, cast in onFragmentAttached. It decides whether the list may
     * scroll on its own and ends the tour when the hint cannot be shown.
     */
    private TourHelper tourHelper;

    public static LiveMatchesFragment newInstance() {
        return new LiveMatchesFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setControllingMenus(false);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected void onFragmentAttached(Context context) {
        super.onFragmentAttached(context);
        // A host that does not implement TourHelper fails at attach time with a ClassCastException
        // naming the context, rather than at the first tour call.
        try {
            tourHelper = (TourHelper) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + "should implement TourHelper");
        }
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
        // Both kinds are required because the adapter and the sorting in onFetched read favourite
        // sport ids from the profile.
        return Arrays.asList(UserService.InfoKind.GENERAL,UserService.InfoKind.FAVOURITES);
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean actual) {
        // A call with actual false does nothing, so the adapter, layout manager and LIVE load are
        // set up only on a call with actual true.
        if(!actual) {
            return;
        }
        chooseTimeButton.setVisibility(View.GONE);
        sportMatchesAdapter = new SportMatchesAdapter(getActivity(),userModel.getUserFavouritesInfoModel().getFavouriteSportsIds());
        sportMatchesAdapter.setListener(this);
        // The load starts before the layout manager and adapter are attached. The adapter is
        // already assigned, so a response delivered at once still has somewhere to put its items.
        liveMatchesInteractor.load(this, FilterController.MatchesFilter.LIVE);



        LinearLayoutManager layoutManager;
        // While the tour is running the list must not scroll on its own
        if(tourHelper.isTour() && !tourHelper.wasShown(Tour.LIVE_MATCHES_MATCH_SELECT)){
            layoutManager = new CustomNotScrolledLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        }else{
            layoutManager = new LinearLayoutManager(getActivity());
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(matchesList.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_divider));
        matchesList.setLayoutManager(layoutManager);
        matchesList.addItemDecoration(dividerItemDecoration);
        matchesList.setAdapter(sportMatchesAdapter);
        // The refresh listener is registered only here, so pulling the list does nothing until an
        // actual profile has arrived.
        swipyRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Invalidate comes first so the interactor drops what it holds for LIVE, and the load that
        // follows fetches again instead of handing back the earlier result. onFetched then clears
        // the refresh indicator.
        liveMatchesInteractor.invalidate(FilterController.MatchesFilter.LIVE);
        liveMatchesInteractor.load(this, FilterController.MatchesFilter.LIVE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_matches, container, false);
        // bindView fills the @BindView fields from this layout, and onUserReady and onFetched use
        // those fields directly.
        bindView(view);

        return view;
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchesModel, FilterController.MatchesFilter> responseMessage) {
        // Responses are ignored when the fragment is inactive, the fetch failed, the id is not
        // LIVE, or no profile is loaded, since sorting needs its favourite sport ids. A failed
        // LIVE fetch still stops the spinner and refresh indicator.
        if (isActive() && responseMessage.getStat() != FetchStat.SUCCESS &&
                responseMessage.getId() == FilterController.MatchesFilter.LIVE) {
            swipyRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
        }
        if (!isActive() ||
                responseMessage.getStat() != FetchStat.SUCCESS ||
                responseMessage.getId() != FilterController.MatchesFilter.LIVE ||
                getProfileIfFetched()==null)
            return;

        // The indicators are cleared here as well, since the branch above only handles responses
        // that did not succeed.
        swipyRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        MatchesModel matchesModel = responseMessage.getModel();
        // Sports from the response are reordered by SortUtil.processSports using the profile's
        // favourite sport ids, and the result replaces the adapter's items.
        sportMatchesAdapter.newItems(SortUtil.processSports(matchesModel.getResponse().getSports(),getProfileIfFetched().getUserFavouritesInfoModel().getFavouriteSportsIds()));
        // The tour starts only when the list has a row to point at.
        if(sportMatchesAdapter.getItemCount()>0){
            displayTour(responseMessage.getModel().getResponse().getSports());
        }
    }


    private void displayTour(final List<MatchesSportModel> matches) {
        // The remote config value is narrowed to int to compare with the sport ids. If no sport
        // matches, position stays 0 and the first row is used. For example, with response ids 4,
        // 9, 15 and tourSportId 9, position becomes 1.
        final int tourSportId = (int) FirebaseRemoteConfig.getInstance().getLong("tourSportId");
        int position = 0;
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i).getId().intValue() == tourSportId) {
                position = i;
                break;
            }
        }
        // The list scrolls first and the row is read 500 ms later, which gives the list time to
        // lay out the target row before its view is looked up.
        matchesList.smoothScrollToPosition(position);
        final int finalPosition = position;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The fragment may no longer be active when the delay ends, and in that case
                    // the hint is skipped.
                    if(!isActive()){
                        return;
                    }
                    View view = matchesList.getLayoutManager().findViewByPosition(finalPosition);
                    EventBus.getDefault().post(new TourMessage.Builder(Tour.LIVE_MATCHES_SPORT_SELECT)
                            .setPosition(TourHelperPosition.Left)
                            .setSign(TourHelperSign.Finger)
                            .setTitle(getString(R.string.tour_matches_sport_title))
                            .setSubtitle(getString(R.string.tour_matches_sport_desc))
                            .setStyle(Overlay.Style.Rectangle)
                            .setView(view)
                            .build());
                } catch (Exception ex) {
                    // Any exception while building or posting the hint ends the tour through the
                    // host, so the tour does not stay stuck on this step.
                    tourHelper.complete();
                }

            }
        }, 500);
    }


    @Override
    public void itemClicked(MatchesSportModel item) {
        // The tour close message is posted ahead of the navigation message.
        EventBus.getDefault().post(new TourCloseMessage());
        Bundle bundle = new Bundle();
        // The leagues target gets the sport id and isLive true under these keys. The scheduled
        // list sends the same keys with isLive false.
        bundle.putInt("id", item.getId());
        bundle.putBoolean("isLive", true);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.LEAGUES, bundle));
    }
}
