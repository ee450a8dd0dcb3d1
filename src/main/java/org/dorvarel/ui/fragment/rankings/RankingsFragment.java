/*
 * Hosts the Leaderboard page: a ViewPager of rank tabs with a tab strip, plus a rewards button.
 * onCreateView inflates and binds the layout, injects dependencies from the application component
 * and sets the title. onViewCreated then attaches a RankTabAdapter to the pager, hides the
 * progress view and may show the leaderboard info dialog. onResume updates the menu bars each time
 * the page returns.
 */
package org.dorvarel.ui.fragment.rankings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.rest.rank.RankInteractor;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.dialogs.LeaderboardInfoDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.rankings.adapter.RankTabAdapter;
import org.dorvarel.ui.views.NicePagerTabStrip;
import org.dorvarel.utils.SharedPrefs;
import org.greenrobot.eventbus.EventBus;

/**
 * Ranking fragment. This is the top fragment for the Leaderboard page.
 */
public class RankingsFragment extends BaseFragment {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.pagerSlidingTabStrip)
    NicePagerTabStrip pagerSlidingTabStrip;
    @BindView(R.id.progress)
    View progress;

    @Inject
    RankInteractor rankInteractor;

    /**
     * The arguments bundle is empty; setting it makes getArguments return a bundle instead of
     * null.
     */
    public static RankingsFragment newInstance() {
        RankingsFragment fragment = new RankingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateMenuBars(getString(R.string.drawer_rankings), TabMenuItem.NONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rankings, container, false);
        bindView(view);

        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        setTitle(getString(R.string.leaderboard_title));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager makes the tab fragments belong to this fragment instead of
        // the activity.
        RankTabAdapter adapter = new RankTabAdapter(getActivity().getApplicationContext(), getChildFragmentManager());
        pager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not recreate them.
        pager.setOffscreenPageLimit(2);
        pagerSlidingTabStrip.setViewPager(pager);
        progress.setVisibility(View.GONE);

        // The shared preference check decides whether the info dialog appears on this visit.
        if (SharedPrefs.shouldShowLeaderboardDialog(getActivity())) {
            new LeaderboardInfoDialog(getActivity()).show();
        }
    }

    @OnClick(R.id.rewards)
    public void onRewardsClick() {
        // RANK_REWARDS is posted with no data bundle.
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.RANK_REWARDS, null));
    }

}
