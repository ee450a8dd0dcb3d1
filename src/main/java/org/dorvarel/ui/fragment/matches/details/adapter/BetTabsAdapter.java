/*
 * Maps each bet section in the list to one pager page, titled with that section's name; every page
 * is a betting arena fragment for the same match, given its own position as the section index.
 */
package org.dorvarel.ui.fragment.matches.details.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.ui.fragment.matches.details.sections.LiveMatchBettingArenaFragment;

public class BetTabsAdapter extends FragmentStatePagerAdapter {
    private List<BetSectionModel> sections;
    private int matchId;

    public BetTabsAdapter(FragmentManager fm, int matchId, List<BetSectionModel> sections) {
        super(fm);
        this.sections = sections;
        this.matchId = matchId;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed straight through as the second argument, the same index used to
        // pick the title of this page in getPageTitle().
        return LiveMatchBettingArenaFragment.setInstance(matchId, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position)
                .getSection()
                .getName();
    }

    @Override
    public int getCount() {
        return sections.size();
    }
}
