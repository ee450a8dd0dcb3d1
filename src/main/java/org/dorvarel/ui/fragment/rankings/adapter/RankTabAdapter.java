/*
 * Feeds a ViewPager with three ranking tabs: day, week and month, in that order. getItem builds a
 * new RankingsTabFragment for the matching RankType, and getPageTitle returns the matching string
 * resource. Because getCount is fixed at 3, each default branch serves only position 2.
 */
package org.dorvarel.ui.fragment.rankings.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.rank.RankType;
import org.dorvarel.ui.fragment.rankings.RankingsTabFragment;

/**
 * The state pager adapter drops off-screen fragments and keeps their saved state, so getItem can
 * be called again for a position it already served.
 */
public class RankTabAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public RankTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // Position order here must match getPageTitle, or tab titles and lists disagree.
        switch (position) {
            case 0:
                return RankingsTabFragment.newInstance(RankType.DAY);

            case 1:
                return RankingsTabFragment.newInstance(RankType.WEEK);
            default:
                return RankingsTabFragment.newInstance(RankType.MONTH);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.rank_day);

            case 1:
                return context.getString(R.string.week);
            default:
                return context.getString(R.string.rank_month);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }


}
