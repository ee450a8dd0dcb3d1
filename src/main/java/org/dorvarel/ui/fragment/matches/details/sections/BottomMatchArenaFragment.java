/*
 * Shows the bet pages for one match at the bottom of its details screen. For some sports it shows
 * a bets tab and a results tab instead. onViewCreated asks the details interactor to load the
 * match by the id from the arguments, and onFetched stores the model. If the sport shows results
 * in the footer, onFetched builds a results adapter; otherwise updateMatches rebuilds the bet
 * pages. While started, the fragment also rebuilds bet pages from live timer messages on EventBus,
 * and every view change is posted through one Handler. The parent fragment must implement
 * MatchRefreshProdiver; enable and disable requests reach it only when they name the page now
 * shown.
 */
package org.dorvarel.ui.fragment.matches.details.sections;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.BetExpansionUpdatedMessage;
import org.dorvarel.bus.MatchTimerUpdateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.SportsHelper;
import org.dorvarel.model.remote.entity.analytics.TrackEventType;
import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.bets.SubMatchModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.results.ResultsService;
import org.dorvarel.services.scores.SubscoreService;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.matches.details.MatchRefreshProdiver;
import org.dorvarel.ui.fragment.matches.details.adapter.BetResultsTabsAdapter;
import org.dorvarel.ui.fragment.matches.details.adapter.BetTabsAdapter;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.utils.SharedPrefs;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passed as the OnFetchedListener to load, and implements MatchRefreshProdiver so callers can
 * route swipe-refresh calls through it to the parent.
 */
public class BottomMatchArenaFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>, MatchRefreshProdiver {

    @BindView(R.id.pages)
    PagerSlidingTabStrip pages;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.no_bets)
    TextView noBets;
    @BindView(R.id.betExpandButton)
    AppCompatImageView betExpandButton;

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    @Inject
    SubscoreService subscoreService;

    @Inject
    AnalyticsService analyticsService;

    @Inject
    ResultsService resultsService;

    /**
     * Match id read from the arguments in onCreate; it goes to the loader and to every tabs
     * adapter built here.
     */
    private int id;
    /**
     * Made in onCreate, which runs on the main thread, so posted runnables run on the main looper
     * where views may be touched.
     */
    private Handler handler;
    /**
     * Parent fragment, set on attach and cleared in onDestroyView; every use checks it for null
     * first.
     */
    private MatchRefreshProdiver matchRefreshProdiver;
    /**
     * Last successfully fetched details. While it is null, getMatchUpdate ignores messages and
     * updateCurrentSubmatch clears the submatch.
     */
    private MatchDetailsModel matchDetailsModel;

    /**
     * Stores the id under the "id" key that onCreate reads back. A fragment built without these
     * arguments gets null from getArguments and fails in onCreate.
     */
    public static BottomMatchArenaFragment newInstance(int id) {
        BottomMatchArenaFragment fragment = new BottomMatchArenaFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component fills the @Inject fields right after super.onCreate, so they are ready
        // before onViewCreated calls load and sendTrackEvent.
        super.onCreate(savedInstanceState);

        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);

        id = getArguments().getInt("id");
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bet_tabs, container, false);
    }

    @Override
    protected void onFragmentAttached(Context context) {
        super.onFragmentAttached(context);
        setControllingMenus(false);
        try {
            // The catch rethrows with a clearer message when the parent has the wrong type. A
            // missing parent casts to null without throwing, and the null checks cover that case.
            matchRefreshProdiver = ((MatchRefreshProdiver) getParentFragment());
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment() + " should implement MatchRefreshProvider");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before updateBetExpandIcon and the pager listener touch them.
        bindView(view);
        updateBetExpandIcon();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (matchRefreshProdiver == null) {
                    return;
                }
                // Any drag or settle asks the parent to disable swipe refresh with
                // PAGE_IRRELEVANT. Returning to idle leaves that setting unchanged; onDestroyView
                // turns it back on.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    matchRefreshProdiver.disableSwipeRefresh(MatchRefreshProdiver.PAGE_IRRELEVANT);
                }
            }
        });

        // The result arrives later in onFetched, which checks isActive because the view may be
        // gone by then.
        matchesDetailsRequestInteractor.load(this, id);
        analyticsService.sendTrackEvent(TrackEventType.OPEN_MATCH_ARENA);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This guard is needed because EventBus throws when an object registers twice. Live
        // updates arrive only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Gives swipe refresh back to the parent and drops the reference, so later forwarding
        // calls do nothing.
        if (matchRefreshProdiver != null) {
            matchRefreshProdiver.enableSwipeRefresh(MatchRefreshProdiver.PAGE_IRRELEVANT);
            matchRefreshProdiver = null;
        }
    }

    /**
     * Runs on the main thread. Only sports without results in the footer take live bet lists; for
     * other sports the tabs from onFetched stay as they are. A message without bets changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMatchUpdate(MatchTimerUpdateMessage matchTimerUpdateMessage) {
        Log.d("UPDATE_MATCH", "MESSAGE GOT IN LIVE MATCH BETTING ARENA");
        if (matchDetailsModel != null) {


            if (!SportsHelper.providesResultsInFooter(matchDetailsModel.getMatchInfo().getMatch().getSport().getId())) {
                if (matchTimerUpdateMessage.getBets() != null) {
                    updateMatches(matchTimerUpdateMessage.getBets());
                }
            }
        }

    }


    @OnClick(R.id.betExpandButton)
    public void onExpandButtonClicked() {
        // Flips the stored preference, broadcasts the new value to any subscriber, then swaps the
        // icon to match.
        boolean newShouldExpandAllBetGroups = !SharedPrefs.shouldExpandAllBetGroups(getContext());
        SharedPrefs.setShouldExpandAllBetGroups(getContext(), newShouldExpandAllBetGroups);
        EventBus.getDefault().post(new BetExpansionUpdatedMessage(newShouldExpandAllBetGroups));
        updateBetExpandIcon();
    }

    private void updateBetExpandIcon() {
        // The collapse icon shows while all groups are set to expand, and the expand icon
        // otherwise.
        if (SharedPrefs.shouldExpandAllBetGroups(getContext())) {
            betExpandButton.setImageResource(R.drawable.collapse_bets);
        } else {
            betExpandButton.setImageResource(R.drawable.expand_bets);
        }
    }


    @Override
    public void onFetched(final FetchedResponseMessage<MatchDetailsModel, Integer> responseMessage) {
        // Failed fetches are ignored and leave the current pages as they are. isActive is checked
        // again inside each posted runnable, because the fragment can become inactive between
        // posting and running.
        if (responseMessage.getStat() == FetchStat.SUCCESS) {
            if (!isActive())
                return;

            matchDetailsModel = responseMessage.getModel();
            final int sportId = matchDetailsModel.getMatchInfo().getMatch().getSport().getId();
            final MatchState state = matchDetailsModel.getMatchInfo().getMatch().getState();

            // Example: a finished match of such a sport with 3 bet sections gets two tabs, bets
            // and results. An unfinished match with no sections gets an adapter with an empty map.
            if (SportsHelper.providesResultsInFooter(sportId)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isActive())
                            return;
                        Map<BetResultsTabsAdapter.TabType, String> m = new HashMap();
                        if (matchDetailsModel.getMatchInfo().getBets().size() > 0) {
                            m.put(BetResultsTabsAdapter.TabType.BETS, getString(R.string.bets));
                        }
                        // The results tab type comes from SportsHelper for this sport, and that
                        // tab is added only once the match is finished.
                        if (state == MatchState.FINISHED) {
                            m.put(SportsHelper.getResultsTabType(sportId), getResultsTitle(matchDetailsModel.getMatchInfo().getMatch()));
                        }

                        viewPager.setAdapter(new BetResultsTabsAdapter(getChildFragmentManager(),id, m));
                        pages.setViewPager(viewPager);
                    }
                });

            } else {
                // Sets the submatch for the page now shown before the pager is rebuilt.
                // updateMatches then restores that page when its index is in range.
                updateCurrentSubmatch(viewPager.getCurrentItem() >= 0 ? viewPager.getCurrentItem() : 0);
                updateMatches(responseMessage.getModel().getMatchInfo().getBets());
            }

        }
    }

    private String getResultsTitle(MatchDetailsDataModel match) {
        // sport 66: finished lotteries show the ball sum in the title
        if (match.getSport().getId() == 66 && match.getState() == MatchState.FINISHED) {
            // The number is the ball sum parsed from the result row. Example: a sum of 120 gives
            // the results label followed by " (120)".
            return String.format(Locale.getDefault(), "%s (%d)", getString(R.string.drawer_results),
                    resultsService.tryParseLotteryResults(match.getResultRow()).getBallSum());
        } else {
            return getString(R.string.drawer_results);
        }
    }

    /**
     * Each call replaces the adapter with a new BetTabsAdapter over the given sections. The work
     * is posted, so it runs on the main thread whether it is called from a fetch callback or a bus
     * event.
     */
    private void updateMatches(final List<BetSectionModel> bets) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isActive())
                    return;
                // A null list and an empty list both show the no-bets label, but an adapter is
                // still built from that same list.
                if (bets == null || bets.size() == 0) {
                    noBets.setVisibility(View.VISIBLE);
                } else {
                    noBets.setVisibility(View.GONE);
                }
                // This is read before setAdapter, which resets the current item. Only an index
                // above 0 and below the adapter's page count is restored.
                int itemIndex = viewPager.getCurrentItem();
                BetTabsAdapter adapter = new BetTabsAdapter(getChildFragmentManager(), id, bets);
                // Removing before adding keeps exactly one copy of pageChangeListener on the pager
                // across repeated rebuilds.
                viewPager.removeOnPageChangeListener(pageChangeListener);
                viewPager.addOnPageChangeListener(pageChangeListener);
                viewPager.setAdapter(adapter);
                pages.setViewPager(viewPager);
                if (itemIndex > 0 && itemIndex < adapter.getCount()) {
                    viewPager.setCurrentItem(itemIndex);
                }
            }
        });

    }

    /**
     * Tells the score service which submatch is shown each time a new page is selected.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateCurrentSubmatch(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void updateCurrentSubmatch(int position) {
        // Position 0 and any out-of-range position set null. Example: with 4 sections, position 2
        // passes the SubMatchModel of section 2, while position 0 or 4 passes null.
        if (matchDetailsModel != null &&
                matchDetailsModel.getMatchInfo().getBets().size() > position &&
                position > 0) {
            SubMatchModel submatch = matchDetailsModel.getMatchInfo().getBets()
                    .get(position).getSection();
            subscoreService.setSubmatch(submatch);
        } else {
            subscoreService.setSubmatch(null);
        }
    }

    @Override
    public void enableSwipeRefresh(int fromPage) {
        // Requests from pages other than the one shown are dropped; for example, page 1 asking
        // while page 0 is visible. PAGE_IRRELEVANT passes only when its value equals the current
        // index.
        if (fromPage != viewPager.getCurrentItem()) {
            return;
        }
        if (matchRefreshProdiver != null) {
            matchRefreshProdiver.enableSwipeRefresh(fromPage);
        }
    }

    @Override
    public void disableSwipeRefresh(int fromPage) {
        if (fromPage != viewPager.getCurrentItem()) {
            return;
        }
        if (matchRefreshProdiver != null) {
            matchRefreshProdiver.disableSwipeRefresh(fromPage);
        }
    }

    @Override
    public void invokeRefresh() {
        // Unlike enable and disable, refresh requests are forwarded whichever page is shown.
        if (matchRefreshProdiver != null) {
            matchRefreshProdiver.invokeRefresh();
        }
    }
}
