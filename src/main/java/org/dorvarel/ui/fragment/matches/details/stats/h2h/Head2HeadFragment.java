/*
 * Shows a match's head-to-head screen as a three-tab pager, loaded in two steps. Match details are
 * requested first through matchDataListener. On success the match is stored, and the head-to-head
 * data is requested with this fragment as the listener. onFetched then hides the progress view and
 * builds the pager, titling its tabs with the home team name, the head-to-head label and the away
 * team name taken from the stored match.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.Head2HeadInteractor;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.matches.stats.h2h.Head2HeadResponseModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.ui.views.TabFormatter;
import org.dorvarel.utils.DimensionsUtil;

public class Head2HeadFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<Head2HeadResponseModel, Integer> {

    @Inject
    Head2HeadInteractor head2HeadInteractor;

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    private int matchId;

    /**
     * Kept on the instance, so a view rebuilt later on the same fragment does not repeat the first
     * request from onViewCreated.
     */
    private boolean fetched;

    private MatchDetailsDataModel match;

    /**
     * Stores the match before starting the head-to-head load, so onFetched can read the team
     * names. On any other status nothing further loads and the progress view stays shown.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> matchDataListener = new BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> responseMessage) {
            // Results that arrive while isActive() is false are dropped.
            if (!isActive()) {
                return;
            }
            if (responseMessage.getStat() == FetchStat.SUCCESS) {
                match = responseMessage.getModel().getMatchInfo().getMatch();
                head2HeadInteractor.load(Head2HeadFragment.this, matchId);
            }
        }
    };

    public static Head2HeadFragment newInstance(int matchId) {
        Head2HeadFragment fragment = new Head2HeadFragment();
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs here, before onViewCreated or a visibility hint can reach the
        // interactors.
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        matchId = getArguments().getInt("matchId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        if (!fetched) {
            fetched = true;
            matchesDetailsRequestInteractor.load(matchDataListener, matchId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page turns visible with a view present, the match details are requested
        // again. Before onCreateView, getView() is null, so onViewCreated makes the first request.
        if (isVisibleToUser && getView() != null) {
            fetched = true;
            matchesDetailsRequestInteractor.load(matchDataListener, matchId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_h2h, container, false);
    }

    @Override
    public void onFetched(FetchedResponseMessage<Head2HeadResponseModel, Integer> responseMessage) {
        if (!isActive()) {
            return;
        }
        // Progress is hidden on any status, but the pager is built only on success with a model.
        progress.setVisibility(View.GONE);
        if (responseMessage.getStat() == FetchStat.SUCCESS && responseMessage.getModel() != null) {
            Head2HeadResponseModel model = responseMessage.getModel();
            // Title order matches the adapter's positions: 0 home, 1 head-to-head, 2 away.
            List<String> names = new ArrayList<>();
            names.add(match.getHomeTeam().getName());
            names.add(getString(R.string.head_2_head));
            names.add(match.getAwayTeam().getName());
            Head2HeadTabAdapter adapter = new Head2HeadTabAdapter(getChildFragmentManager(), names, matchId);
            pager.setAdapter(adapter);
            tabs.setShouldExpand(true);
            // The strip is attached after the adapter is set, so it can read the three titles.
            // Item 1 then opens the head-to-head tab.
            tabs.setViewPager(pager);
            pager.setCurrentItem(1);
            tabs.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            // Converts 4 dp to pixels for the screen density.
            tabs.setIndicatorHeight(DimensionsUtil.getPixelsFromDp(getActivity(), 4));
            // Long tab titles are cut with an ellipsis at the end.
            tabs.setTabFormatter(new TabFormatter() {
                @Override
                public void applyFormat(TextView textView, int tab) {
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
            });
        }
    }
}
