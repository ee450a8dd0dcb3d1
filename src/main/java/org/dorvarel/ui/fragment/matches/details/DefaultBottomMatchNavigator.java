/*
 * Switches the lower half of a match screen between tabs by replacing the fragment in the bottom
 * container, inside a transaction that fades in and out and is added to the back stack. The BETS
 * tab is handled differently: instead of swapping a fragment, it posts a NavigateMessage on the
 * default EventBus and leaves the current tab unchanged. Before each new tab fragment is built,
 * the submatch on the shared SubscoreService is cleared. The only state this class changes is the
 * last swapped-in tab, which getCurrent reports.
 */
package org.dorvarel.ui.fragment.matches.details;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.scores.SubscoreService;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.base.BaseActivity;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.bets.BetsPage;
import org.dorvarel.ui.fragment.matches.details.bets.PlacedBetsForMatchFragment;
import org.dorvarel.ui.fragment.matches.details.sections.BottomMatchArenaFragment;
import org.dorvarel.ui.fragment.matches.details.sections.fansector.LiveMatchFanSectorFragment;
import org.dorvarel.ui.fragment.matches.details.sections.standings.LiveMatchStandingsFragment;
import org.greenrobot.eventbus.EventBus;

public class DefaultBottomMatchNavigator implements MatchBottomNavigator {

    private FragmentManager fragmentManager;

    /**
     * Last tab shown through a fragment swap. It is null until the first such swap and is never
     * BETS, because that tab returns before this field is assigned.
     */
    private TabMenuItem current;
    private BaseActivity activity;
    private ViewGroup container;
    private int matchId;

    private BetListAppender betListAppender;
    private SubscoreService subscoreService;

    public DefaultBottomMatchNavigator(BaseActivity activity, ViewGroup container, int matchId,
                                       FragmentManager fragmentManager, BetListAppender betListAppender, SubscoreService subscoreService) {
        this.activity = activity;
        this.container = container;
        this.matchId = matchId;
        this.fragmentManager = fragmentManager;
        this.betListAppender = betListAppender;
        this.subscoreService = subscoreService;
    }

    @Override
    public TabMenuItem getCurrent() {
        return current;
    }

    @Override
    public void navigate(TabMenuItem tab) {
        // When the activity reports it is not visible, the call does nothing: no message is
        // posted, no transaction runs, and current keeps its old value.
        if (!activity.isVisible()) return;
        if (tab == TabMenuItem.BETS) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("state", BetState.ALL);
            // The bet list opens when the appender holds zero bets, and the bet slip otherwise;
            // for example, a count of 2 selects BETSLIP.
            bundle.putSerializable("page", betListAppender.getBetsCount() == 0 ? BetsPage.BETLIST : BetsPage.BETSLIP);
            EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.BETS, bundle));
            return;
        }
        current = tab;
        // Each swap becomes a child back-stack entry, and MatchDetailsTabFragment counts those
        // entries to decide whether back pops a tab.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out)
                .replace(R.id.bottom_container, newInstance(tab))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Builds the fragment for a tab from matchId. Any tab without its own case falls back to the
     * arena fragment.
     */
    private BaseFragment newInstance(TabMenuItem tabMenuItem) {
        // Runs on every swap, so each new bottom fragment starts with no submatch set on the
        // shared service.
        subscoreService.setSubmatch(null);
        switch (tabMenuItem) {
            case ARENA:
                return BottomMatchArenaFragment.newInstance(matchId);
            case HISTORY:
                return LiveMatchStandingsFragment.newInstance(matchId);
            case BET_HISTORY:
                return PlacedBetsForMatchFragment.newInstance(matchId);
            case FANS:
                return LiveMatchFanSectorFragment.newInstance(matchId);
            default:
                return BottomMatchArenaFragment.newInstance(matchId);
        }
    }

    @Override
    public boolean isEmpty() {
        // Empty means no container was given, or the container currently holds no child views.
        return container == null || container.getChildCount() == 0;
    }

}
