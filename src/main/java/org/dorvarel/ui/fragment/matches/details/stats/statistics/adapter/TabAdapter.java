/*
 * The page count is the size of the titles list. Each page is a StatisticsTabFragment built from
 * the match id and the page index, so title i must name whatever the tab fragment shows for index
 * i.
 */
package org.dorvarel.ui.fragment.matches.details.stats.statistics.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.dorvarel.ui.fragment.matches.details.stats.statistics.StatisticsTabFragment;

/**
 * One page per statistics group; page i shows group i under the i-th title.
 */
public class TabAdapter extends FragmentStatePagerAdapter {
    private final int matchId;
    private final List<String> titles;

    public TabAdapter(FragmentManager fm, int matchId, List<String> titles) {
        super(fm);
        this.matchId = matchId;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment each time the pager asks; FragmentStatePagerAdapter calls this
        // only for pages it is not restoring from saved state.
        return StatisticsTabFragment.newInstance(matchId, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // An empty titles list gives a pager with no pages.
        return titles.size();
    }
}
