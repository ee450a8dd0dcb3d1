/*
 * Pager adapter that creates one LineupsTabFragment per entry in names. Every page gets the same
 * matchId, and only position 0 shows the home side. Page titles and the count both come from
 * names.
 */
package org.dorvarel.ui.fragment.matches.details.stats.lineups;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.dorvarel.ui.fragment.matches.details.stats.h2h.TeamType;

public class TabsAdapter extends FragmentStatePagerAdapter {
    private int matchId;
    private List<String> names;

    public TabsAdapter(FragmentManager fm, List<String> names, int matchId) {
        super(fm);
        this.names = names;
        this.matchId = matchId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }
    @Override
    public Fragment getItem(final int position) {
        // Position 0 is HOME and every other position is AWAY, so with three names both pages 1
        // and 2 show the away lineup.
        return LineupsTabFragment.newInstance(matchId, position == 0 ? TeamType.HOME : TeamType.AWAY);
    }
    @Override
    public int getCount() {
        return names.size();
    }
}
