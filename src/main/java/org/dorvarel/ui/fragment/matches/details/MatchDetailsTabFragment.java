/*
 * Hosts a match's detail screen: a ViewPager slider of match pages on top, and a bottom area whose
 * tabs are handed to a DefaultBottomMatchNavigator that this fragment forwards
 * MatchBottomNavigator calls to. The flow runs through onCreate (injection, arguments, saved tab),
 * then onCreateView (binds views and builds the navigator), then onUserReady, which builds the
 * SliderAdapter, restores the bottom tab and starts the match-details load. That load's result
 * arrives in onFetched. The first successful fetch configures and attaches the slider; later
 * fetches, from swipe-to-refresh or invokeRefresh, post a timer update and reset the sport
 * background. Fetches also request a promo banner until one response arrives, and that callback
 * logs an analytics event for live or scheduled matches.
 */
package org.dorvarel.ui.fragment.matches.details;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.MatchTimerUpdateMessage;
import org.dorvarel.bus.NavigateMatchPlacedBetsMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.analytics.GetPromoBannerForMatchInteractor;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.SportsHelper;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.promo.PromoBanner;
import org.dorvarel.services.analytics.FirebaseAnalyticsHelper;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.scores.SubscoreService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.BackPressedController;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.base.BaseActivity;
import org.dorvarel.ui.fragment.BaseAnimatedFragment;
import org.dorvarel.ui.fragment.matches.details.adapter.SliderAdapter;
import org.dorvarel.utils.LogUtil;
import org.dorvarel.utils.StateManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchDetailsTabFragment extends BaseAnimatedFragment implements
        BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>,
        MatchBottomNavigator, BackPressedController.BackPressedListener, MatchRefreshProdiver {

    /**
     * Read from the arguments. It only chooses LIVE or SCHEDULED as the adapter's starting state,
     * before the fetched state replaces it.
     */
    private boolean isLive;
    /**
     * Set in onUserReady and cleared at the end of the next onFetched that gets past the failure
     * and null-match checks. While it is true, the slider gets set up and no timer update is
     * posted.
     */
    private boolean firstFetch;
    /**
     * Match from the latest successful fetch. If a promo response arrives while this is still
     * null, the event is dropped, and because bannerTracked is already set, the banner is not
     * requested again.
     */
    private MatchDetailsDataModel currentMatch;

    private SliderAdapter sliderAdapter;
    /**
     * Created in onCreateView and null before then, which is why each forwarding method checks it.
     */
    private MatchBottomNavigator matchBottomNavigator;
    private BackPressedController backPressedController;

    /**
     * Match id from the arguments, or 0 when absent. It is used for every load, the navigator and
     * the slider adapter.
     */
    private int id;
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;
    @Inject
    GetPromoBannerForMatchInteractor getPromoBannerForMatchInteractor;
    @Inject
    BetListAppender betListAppender;
    @Inject
    SubscoreService subscoreService;
    @Inject
    UserService userService;
    @BindView(R.id.background)
    View background;
    @BindView(R.id.bottom_container)
    ViewGroup bottomContainer;
    @BindView(R.id.tabs)
    PagerTabStrip tabs;
    @BindView(R.id.slider)
    ViewPager slider;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.sliderContainer)
    ViewGroup container;
    @BindView(R.id.progressSlider)
    View progressSlider;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bottom tab to show when the view is rebuilt. It defaults to ARENA, is replaced by the saved
     * tab in onCreate, and takes the navigator's tab in onDestroyView.
     */
    private TabMenuItem current = TabMenuItem.ARENA;
    /**
     * Set once any promo response arrives, successful or not. Until then, every match-details
     * fetch requests the banner again.
     */
    private boolean bannerTracked;

    /**
     * Packs the match id, live flag and participation id into the arguments that onCreate and
     * onUserReady read back.
     */
    public static MatchDetailsTabFragment setInstance(int match, boolean isLive, int participationId) {
        Log.d("SLIDERTEST", "MAIN INSTANCE = " + match);
        MatchDetailsTabFragment f = new MatchDetailsTabFragment();
        Bundle args = new Bundle();
        args.putInt("id", match);
        args.putBoolean("isLive", isLive);
        args.putInt("participationId", participationId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        isLive = getArguments().getBoolean("isLive", false);
        id = getArguments().getInt("id", 0);
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("currentTab") != null) {
                current = (TabMenuItem) savedInstanceState.getSerializable("currentTab");
            }
        }
        setTabMenuType(TabMenuItem.MATCHES);
        // Reset for each new fragment instance, so the banner is requested again on this screen's
        // first fetch.
        bannerTracked = false;
        getPromoBannerForMatchInteractor.invalidate((long) id);
    }

    @Override
    protected void onFragmentAttached(Context context) {
        super.onFragmentAttached(context);
        // The host context must implement BackPressedController; otherwise this cast throws
        // ClassCastException.
        backPressedController = (BackPressedController) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The back listener is set only while the fragment is started and is removed again in
        // onStop.
        backPressedController.setOnBackPressedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        backPressedController.removeListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void navigateToBetHistory(NavigateMatchPlacedBetsMessage message) {
        // The message is ignored when the fragment is inactive or the view, and with it the
        // navigator, has not been built.
        if (isActive() && matchBottomNavigator != null)
            matchBottomNavigator.navigate(TabMenuItem.BET_HISTORY);
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
        return Arrays.asList(UserService.InfoKind.GENERAL, UserService.InfoKind.PROGRESS);
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean success) {
        // On failure nothing is built and no match load starts.
        if (!success) return;
        firstFetch = true;
        // Video is enabled only if the service allows it and the user has it turned on. X-zone
        // needs the remote flag "displayXZone" and a device API at or above "XZoneMinAPI"; for
        // example, a minimum of 24 on an API 23 device turns it off.
        Bundle bundle = new Bundle();
        bundle.putInt("participationId", getArguments() != null ? getArguments().getInt("participationId", 0) : 0);
        (sliderAdapter = new SliderAdapter(getChildFragmentManager(),
                userService.isVideoAvailable() && userModel.getUserModel().isVideoEnabled(),
                FirebaseRemoteConfig.getInstance().getBoolean("displayXZone") &&
                        FirebaseRemoteConfig.getInstance().getLong("XZoneMinAPI") <= Build.VERSION.SDK_INT,
                isLive ? MatchState.LIVE : MatchState.SCHEDULED,
                bundle))
                .setId(id);
        ((ViewPager.LayoutParams) (tabs.getLayoutParams())).isDecor = true;
        tabs.setTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // An empty child back stack means no tab fragment exists yet, so the saved tab is
        // navigated to. Otherwise the back stack already holds tab fragments, and only the menu
        // bar is synced. A null current shows no tab.
        if (matchBottomNavigator != null && current != null) {
            if (getChildFragmentManager().getBackStackEntryCount() == 0)
                matchBottomNavigator.navigate(current);
            else
                getMenuBarsController().updateTabMenu(current);
        }

        matchesDetailsRequestInteractor.load(this, id);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // If saving fails, the bundle is cleared and only the current tab is stored, so the
        // selected bottom tab still survives.
        try {
            super.onSaveInstanceState(outState);
            StateManager.clearIfTooLarge(outState);
            if (matchBottomNavigator != null)
                StateManager.safeSaveInstanceState(outState, "currentTab", matchBottomNavigator.getCurrent());
        } catch (Exception e) {
            outState.clear();
            if (matchBottomNavigator != null)
                StateManager.safeSaveInstanceState(outState, "currentTab", matchBottomNavigator.getCurrent());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_live_match_tab, container, false);
        bindView(view);
        // The navigator uses the child fragment manager, so tab fragments land on the back stack
        // that onBackPressed counts.
        matchBottomNavigator = new DefaultBottomMatchNavigator((BaseActivity) getActivity(), bottomContainer,
                id, getChildFragmentManager(), betListAppender, subscoreService);
        return view;
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        // A refresh reloads the details. The spinner is stopped in onFetched once the result
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            matchesDetailsRequestInteractor.load(this, id);
        });
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> message) {
        LogUtil.INSTANCE.addStartTime("MatchesDetailsInfo", "MatchesDetailsInfo matchDetailsInfo Fetched");
        // Results that arrive while the fragment is inactive are dropped before any view is
        // touched.
        if (!isActive()) return;
        if (!bannerTracked) {
            getPromoBannerForMatchInteractor.load(onPromoFetchedListener, (long) id);
        }
        // Copied locally and null-checked, because unbinding sets this field to null.
        SwipeRefreshLayout refresh = swipeRefreshLayout;
        if (refresh != null) refresh.setRefreshing(false);
        // On failure firstFetch stays true, so the next successful fetch still sets up the slider.
        if (message.getStat() != FetchStat.SUCCESS) {
            Toast.makeText(getActivity(), R.string.invalid_server_response, Toast.LENGTH_SHORT).show();
            return;
        }
        currentMatch = message.getModel().getMatchInfo().getMatch();
        if (currentMatch == null) {
            return;
        }
        int sport = currentMatch.getSport().getId();
        // The timer update is posted only for refreshes; the first fetch sets up the slider with
        // this match instead.
        if (!firstFetch)
            EventBus.getDefault().post(new MatchTimerUpdateMessage(currentMatch, message.getModel().getMatchInfo().getBets()));
        // The slider is null after unbinding, in which case the views are left untouched.
        if (slider != null) {
            progressSlider.setVisibility(View.GONE);
            background.setBackgroundResource(SportsHelper.getBackgroundForSport(sport));
            if (firstFetch) {
                sliderAdapter.update(currentMatch.getState(),
                        SportsHelper.hasStats(sport),
                        userService.isVideoAvailableForSport(sport),
                        FirebaseRemoteConfig.getInstance().getBoolean("displayXZone") &&
                                currentMatch.getXZoneCommand() != null &&
                                FirebaseRemoteConfig.getInstance().getLong("XZoneMinAPI") <= Build.VERSION.SDK_INT,
                        SportsHelper.getSlideType(sport)
                );
                // Keeps up to three pages on each side of the visible one alive.
                slider.setOffscreenPageLimit(3);
                slider.setAdapter(sliderAdapter);
                // A sport with stats whose match is live or finished opens on page 1; anything
                // else opens on page 0. For example, a scheduled match with stats opens on page 0.
                if (SportsHelper.hasStats(sport) && (currentMatch.getState() == MatchState.LIVE || currentMatch.getState() == MatchState.FINISHED))
                    slider.setCurrentItem(1);
                else slider.setCurrentItem(0);
                circleIndicator.setViewPager(slider);
                // The indicator is hidden when the slider has fewer than two pages.
                if (sliderAdapter.getCount() < 2) circleIndicator.setVisibility(View.GONE);
            }
        }
        firstFetch = false;
        getMenuBarsController().updateTitle(getString(R.string.match_arena));

        LogUtil.INSTANCE.addStartTime("MatchesDetailsInfo", "MatchesDetailsInfo Fetched render view ended");
        LogUtil.INSTANCE.logTime("MatchesDetailsInfo", true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps the navigator's tab so that the next onUserReady after the view is rebuilt
        // navigates back to it.
        current = matchBottomNavigator.getCurrent();
    }

    @Override
    public void navigate(TabMenuItem tab) {
        if (matchBottomNavigator != null) matchBottomNavigator.navigate(tab);
    }

    @Override
    public boolean isEmpty() {
        return matchBottomNavigator == null || matchBottomNavigator.isEmpty();
    }

    @Override
    public TabMenuItem getCurrent() {
        // Before the view exists, the tab kept by this fragment is reported instead.
        if (matchBottomNavigator == null) return current;
        else return matchBottomNavigator.getCurrent();
    }

    @Override
    public boolean onBackPressed() {
        // Pops only when more than one entry exists, so the first tab is never popped. With ARENA
        // then FANS, back returns to ARENA and this returns false; with only ARENA it returns
        // true.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
            return false;
        }
        return true;
    }

    @Override
    public void enableSwipeRefresh(int fromPage) {
        if (!isActive()) return;
        // The fromPage argument is ignored; any page can enable or disable refresh.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void disableSwipeRefresh(int fromPage) {
        if (!isActive()) return;
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void invokeRefresh() {
        matchesDetailsRequestInteractor.load(this, id);
    }

    /**
     * Handles the promo result. It counts an analytics event only for a successful, non-empty
     * banner while the fetched match is live or scheduled.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<PromoBanner, Long> onPromoFetchedListener = message -> {
        bannerTracked = true;
        if (!isActive()) return;
        if (message.getStat() != FetchStat.SUCCESS || message.getModel() == null ||
                currentMatch == null || (currentMatch.getState() != MatchState.LIVE && currentMatch.getState() != MatchState.SCHEDULED))
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", id);
        FirebaseAnalyticsHelper.addEvent(getContext(),
                FirebaseAnalyticsHelper.Event.CUSTOM_PROMO_SHOWN,
                bundle);
    };

}
