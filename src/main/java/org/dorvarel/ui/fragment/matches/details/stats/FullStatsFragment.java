/*
 * Shows a match header with teams, league, date, score and icons above a tabbed pager of stat
 * pages, and shrinks that header as the app bar collapses. newInstance puts the match id in the
 * arguments. onCreate injects the two interactors, onCreateView reads the id, and onViewCreated
 * binds views, registers the offset listener and requests match details. A successful details
 * response fills the header and then starts the stats header request, whose listener turns the
 * enabled stat keys into ordered tabs for TabsAdapter. The offset callback and both fetch
 * callbacks return early when isActive() is false.
 */
package org.dorvarel.ui.fragment.matches.details.stats;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.StatsHeaderInteractor;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.matches.stats.StatHeaderResponseModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.DimensionsUtil;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;

public class FullStatsFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> {
    @BindView(R.id.sportIcon)
    ImageView sportIcon;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.leagueName)
    TextView leagueName;
    @BindView(R.id.homeTeamIcon)
    ImageView homeTeamIcon;
    @BindView(R.id.awayTeamIcon)
    ImageView awayTeamIcon;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.materialup_viewpager)
    ViewPager viewPager;
    @BindView(R.id.materialup_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;
    @Inject
    StatsHeaderInteractor statsHeaderInteractor;

    /**
     * Match id read from the "matchId" argument in onCreateView. It is used for both requests and
     * passed to every tab.
     */
    private int id;
    /**
     * Total app bar scroll range. It is read from the app bar on each offset call while it is
     * still zero, and kept once it is nonzero.
     */
    private int mMaxScrollSize;
    private boolean mIsAvatarShown = true;

    /**
     * Largest downward shift of the date: 16dp converted to pixels in onViewCreated.
     */
    private int dateYrange;
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;

    /**
     * The id travels in the arguments bundle so it survives fragment recreation. onCreateView
     * reads it back under the same key.
     */
    public static FullStatsFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("matchId", id);
        FullStatsFragment fragment = new FullStatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FullStatsFragment() {
    }

    /**
     * Injection runs here, before onViewCreated uses either interactor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        id = getArguments().getInt("matchId");
        View view = inflater.inflate(R.layout.fragment_full_stats, container, false);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        Log.d("APPBARTEST", "VIEW CREATED + BOUND!");
        appBarLayout.addOnOffsetChangedListener(this);
        dateYrange = DimensionsUtil.getPixelsFromDp(getActivity(), 16);
        // The fragment itself is the details listener, so the result arrives in onFetched below.
        matchesDetailsRequestInteractor.load(this, id);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        if (!isActive()) {
            return;
        }

        Log.d("APPBARTEST", "PERC = "+verticalOffset+" TOTAL = "+appBarLayout.getTotalScrollRange());


        if (mMaxScrollSize == 0) {
            mMaxScrollSize = appBarLayout.getTotalScrollRange();
        }

        // collapse fraction in whole percent steps
        int abs = Math.abs(verticalOffset);
        // Integer division truncates the collapse to whole percent before it becomes a 0..1
        // fraction. With range 300, offset -150 gives 15000/300 = 50, so 0.5. Offset -2 gives
        // 200/300 = 0, so nothing changes yet.
        float percentage = abs * 100 / mMaxScrollSize / 100f;
        // When fully collapsed, icons, date and score shrink to 75% and names to 85%. At 0.5 the
        // scales are 0.875 and 0.925, and the date moves down by half of dateYrange.
        float scale = 1f - 0.25f * percentage;
        float scaleName = 1f - 0.15f * percentage;
        Log.d("APPBARTEST", "SCALE = "+scale+" TRANS Y = "+dateYrange * percentage);

        date.setTranslationY(dateYrange * percentage);
        homeTeamIcon.setScaleX(scale);
        homeTeamIcon.setScaleY(scale);
        awayTeamIcon.setScaleX(scale);
        awayTeamIcon.setScaleY(scale);
        date.setScaleX(scale);
        date.setScaleY(scale);
        score.setScaleX(scale);
        score.setScaleY(scale);

        homeTeamName.setScaleX(scaleName);
        homeTeamName.setScaleY(scaleName);
        awayTeamName.setScaleX(scaleName);
        awayTeamName.setScaleY(scaleName);
    }

    private void displayTabs(List<StatType> statTypes) {
        viewPager.setAdapter(new TabsAdapter(getActivity(),getChildFragmentManager(), id, statTypes));

        // Three or fewer tabs, including an empty list, set the strip to expand. With more tabs,
        // the strip's own setting is left as is.
        if (statTypes.size() <= 3) {
            tabLayout.setShouldExpand(true);
        }
        // The strip is linked after the adapter is set, so it sees the pager with its pages.
        tabLayout.setViewPager(viewPager);
    }

    private void displayScreen(MatchDetailsDataModel match) {
        homeTeamName.setText(match.getHomeTeam().getName());
        awayTeamName.setText(match.getAwayTeam().getName());
        leagueName.setText(match.getLeague().getName());
        date.setText(DateHelper.getDateTime(match.getDate()));
        // Any state other than SCHEDULED shows the score as home:away through FormatHelper.
        // Scheduled matches show VS.
        if (match.getState() != MatchState.SCHEDULED)
            score.setText(FormatHelper.getCommonScore(match.getScoreHome(), match.getScoreAway(), false, ":"));
        else
            score.setText("VS");
        PicassoHelper.with(getActivity()).setImageView(homeTeamIcon).setImageUrl(match.getHomeTeam().getPhotoUrl()).load();
        PicassoHelper.with(getActivity()).setImageView(awayTeamIcon).setImageUrl(match.getAwayTeam().getPhotoUrl()).load();
        PicassoHelper.with(getActivity()).setImageView(sportIcon).setImageUrl(match.getSport().getPhotoUrl()).load();
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> responseMessage) {
        if (!isActive()) {
            return;
        }

        // A failed fetch or a null model leaves the header unfilled and does not start the stats
        // header request.
        if (responseMessage.getStat() != FetchStat.SUCCESS || responseMessage.getModel() == null) {
            return;
        }

        displayScreen(responseMessage.getModel().getMatchInfo().getMatch());
        // invalidate(id) runs before load for the same id, and the result goes to
        // statHeaderListener. Tabs are therefore built only after match details succeed.
        statsHeaderInteractor.invalidate(id);
        statsHeaderInteractor.load(statHeaderListener, id);
    }


    /**
     * Turns the response's key-to-flag map into the tab list. A failed response or null model
     * builds no tabs.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<StatHeaderResponseModel, Integer> statHeaderListener = new BaseCachedSharedInteractor.OnFetchedListener<StatHeaderResponseModel, Integer>() {

        @Override
        public void onFetched(FetchedResponseMessage<StatHeaderResponseModel, Integer> responseMessage) {
            if (!isActive())
                return;

            if (responseMessage.getStat() == FetchStat.SUCCESS && responseMessage.getModel() != null) {

                List<StatType> sortedTabs = new ArrayList<>();

                Map<String, Boolean> response = responseMessage.getModel().getResponse();

                // Keys mapped to false are skipped, and so are keys for which StatType.fromString
                // returns null.
                for (String key : response.keySet()) {
                    if (!response.get(key))
                        continue;
                    StatType statType = StatType.fromString(key);
                    if (statType != null)
                        sortedTabs.add(statType);
                }

                // Tabs are ordered by ascending priority whatever the map's key order.
                // Collections.sort is stable, so equal priorities keep their iteration order.
                Collections.sort(sortedTabs, new Comparator<StatType>() {
                    @Override
                    public int compare(StatType o1, StatType o2) {
                        return Integer.valueOf(o1.getPriority()).compareTo(Integer.valueOf(o2.getPriority()));
                    }
                });

                displayTabs(sortedTabs);
            }
        }

    };

}
