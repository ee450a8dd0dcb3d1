/*
 * Shows a match's lineups as two tabs named after the home and away teams. Loading runs in two
 * steps: the match details are requested first, and their listener stores the match and then
 * requests the lineups. The lineups listener then builds the tab adapter from the stored team
 * names. The first step starts from onViewCreated when the tab is already visible, or from
 * setUserVisibleHint when the view exists and no adapter has been built yet. The lineups request
 * therefore depends on the details request having succeeded.
 */
package org.dorvarel.ui.fragment.matches.details.stats.lineups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import org.dorvarel.model.remote.api.rest.matches.stats.LineupsInteractor;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.matches.stats.lineups.LineupsResponseModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

public class LineupsFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<LineupsResponseModel, Integer> {

    @Inject
    LineupsInteractor lineupsInteractor;
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.progress)
    View progress;

    /**
     * Stays null until lineups arrive, so setUserVisibleHint uses it to tell whether loading is
     * still needed.
     */
    private TabsAdapter adapter;
    private int matchId;
    /**
     * Filled by the details listener and read in onFetched for the team names.
     */
    private MatchDetailsDataModel match;

    public static LineupsFragment newInstance(int matchId) {
        final LineupsFragment fragment = new LineupsFragment();
        final Bundle b = new Bundle();
        b.putInt("matchId", matchId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        matchId = getArguments().getInt("matchId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lineups, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts a request only while the view exists and before any adapter has been built; a
        // hint that comes before the view leaves the start to onViewCreated.
        if (isVisibleToUser && getView() != null && adapter == null) {
            matchesDetailsRequestInteractor.load(onMachDataListener, matchId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        bindView(view);
        // Unlike setUserVisibleHint, this does not check adapter, so a recreated view requests
        // again while visible.
        if (getUserVisibleHint())
            matchesDetailsRequestInteractor.load(onMachDataListener, matchId);
    }

    // Team names come from the match details, so lineups are requested only after they arrive
    private final BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> onMachDataListener = new BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> responseMessage) {
            if (!isActive())
                return;

            // A non-null details model is expected to carry match info; a failed details fetch
            // stops the chain and leaves the progress view showing.
            if (responseMessage.getStat() == FetchStat.SUCCESS && responseMessage.getModel() != null) {
                match = responseMessage.getModel().getMatchInfo().getMatch();
                // LineupsFragment.this is needed because inside the anonymous class, this refers
                // to the details listener.
                lineupsInteractor.load(LineupsFragment.this, matchId);
            }
        }
    };

    @Override
    public void onFetched(FetchedResponseMessage<LineupsResponseModel, Integer> responseMessage) {
        if (!isActive())
            return;
        progress.setVisibility(View.GONE);
        // The progress view is hidden before this check, so a failure leaves an empty pager.
        if (responseMessage.getStat() != FetchStat.SUCCESS || responseMessage.getModel() == null)
            return;
        // Home first, then away, which sets the tab order.
        List<String> list = new ArrayList<>();
        list.add(match.getHomeTeam().getName());
        list.add(match.getAwayTeam().getName());
        // Uses the child fragment manager because the tab pages live inside this fragment.
        adapter = new TabsAdapter(getChildFragmentManager(), list, matchId);
        pager.setAdapter(adapter);
        tabs.setShouldExpand(true);
        tabs.setViewPager(pager);
    }
}
