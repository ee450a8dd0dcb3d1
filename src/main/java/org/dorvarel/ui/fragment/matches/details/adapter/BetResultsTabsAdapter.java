/*
 * Supplies a view pager with one page per entry of the given tab map: the key picks which fragment
 * is built for the page and the value is shown as the tab title, with pages ordered by the map's
 * key iteration order.
 */
package org.dorvarel.ui.fragment.matches.details.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Map;

import org.dorvarel.ui.fragment.matches.details.sections.LiveMatchBettingArenaFragment;
import org.dorvarel.ui.fragment.matches.details.sections.results.LotteryResultFragment;
import org.dorvarel.ui.fragment.matches.details.sections.results.RacingResultFragment;

public class BetResultsTabsAdapter extends FragmentStatePagerAdapter {
    private final int matchId;
    private final Map<TabType, String> tabs;
    /**
     * Snapshot of the map's keys taken once in the constructor; a position indexes into it, so
     * position 0 is whichever key the map iterates first.
     */
    private TabType[] tabsTypes;

    public BetResultsTabsAdapter(FragmentManager fm, int matchId, Map<TabType, String> tabs) {
        super(fm);
        this.matchId = matchId;
        this.tabs = tabs;
        tabsTypes = tabs.keySet()
                .toArray(new TabType[]{});
    }

    @Override
    public Fragment getItem(int position) {
        TabType tabType = tabsTypes[position];
        switch (tabType) {
            case RACING_RESULTS:
                return RacingResultFragment.newInstance(matchId);
            case LOTTERY_RESULTS:
                return LotteryResultFragment.newInstance(matchId);
        }
        // BETS, and any type not matched above, falls through to the betting arena page with
        // section index 0.
        return LiveMatchBettingArenaFragment.setInstance(matchId, 0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(tabsTypes[position]);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    public enum TabType {
        BETS,
        RACING_RESULTS,
        LOTTERY_RESULTS
    }
}
