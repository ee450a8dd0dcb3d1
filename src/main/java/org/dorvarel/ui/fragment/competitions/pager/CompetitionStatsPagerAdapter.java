/*
 * Builds a fixed two-page pager for one participant. Position 0 yields a CompetitionMyStatsTab and
 * any other position a CompetitionRankingTab, both created with the participant id given to the
 * constructor. Page titles come from string resources read through the stored context.
 */
package org.dorvarel.ui.fragment.competitions.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.competitions.tabs.CompetitionMyStatsTab;
import org.dorvarel.ui.fragment.competitions.tabs.CompetitionRankingTab;

public class CompetitionStatsPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private int participantId;

    public CompetitionStatsPagerAdapter(FragmentManager fm, Context context, int participantId) {
        super(fm);
        this.context = context;
        this.participantId = participantId;
    }

    @Override
    public Fragment getItem(int position) {
        // Only 0 is tested, so every other position falls to the ranking tab; getCount keeps the
        // pager to positions 0 and 1.
        if (position == 0) {

            return CompetitionMyStatsTab.newInstance(participantId);
        } else {

            return CompetitionRankingTab.newInstance(participantId);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getResources().getString(R.string.my_stats);
        } else {
            return context.getResources().getString(R.string.rankings_tab_title);
        }
    }

    /**
     * Must stay in step with the two branches in getItem and getPageTitle. A larger count would
     * add pages that all show the ranking tab.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
