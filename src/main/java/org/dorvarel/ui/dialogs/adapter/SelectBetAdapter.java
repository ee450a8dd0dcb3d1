/*
 * A pager adapter with one page per BetSectionModel of a match, each page titled with its
 * section's name. Each page fragment is built from the match id and the page position alone. The
 * sections list supplies only the page count and the titles.
 */
package org.dorvarel.ui.dialogs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.ui.fragment.bets.SimpleBetFragment;

/**
 * One page per bet section of a match, each showing that section's bets to pick one.
 */
public class SelectBetAdapter extends FragmentStatePagerAdapter {

    private final int matchId;
    /**
     * Held by reference and read on every getCount and getPageTitle call, so a change to the list
     * must be followed by notifyDataSetChanged on the pager.
     */
    private final List<BetSectionModel> sections;

    public SelectBetAdapter(int matchId, List<BetSectionModel> sections, FragmentManager fm) {
        super(fm);
        this.matchId = matchId;
        this.sections = sections;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this when it needs a fragment for a position, and a new fragment is
        // created each time.
        return SimpleBetFragment.newInstance(matchId, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position).getSection().getName();
    }

    @Override
    public int getCount() {
        return sections.size();
    }
}
