/*
 * Supplies four tabs for one user id: each tab's fragment is created through its newInstance
 * factory, and its title comes from a string resource. getItem and getPageTitle map positions in
 * the same order, and getCount fixes the count at four, so positions run from 0 to 3.
 */
package org.dorvarel.ui.fragment.user;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.user.bets.BetsTab;
import org.dorvarel.ui.fragment.user.rankings.RankingsTab;
import org.dorvarel.ui.fragment.user.stats.UserStatsTab;

/**
 * The profile's four fixed tabs for one user: about, bets, rankings and stats.
 */
public class UserPagesAdapter extends FragmentStatePagerAdapter {

    /**
     * Used only to read the tab titles.
     */
    private final Context context;
    private final int userId;

    public UserPagesAdapter(Context context, FragmentManager fm, int userId) {
        super(fm);
        this.context = context;
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int position) {
        // getPageTitle keeps the same order.
        switch (position) {
            case 0:
                return AboutTab.newInstance(userId);
            case 1:
                return BetsTab.newInstance(userId);
            case 2:
                return RankingsTab.newInstance(userId);
            // Position 3, or any other value, gives the stats tab.
            default:
                return UserStatsTab.newInstance(userId);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.about);
            case 1:
                return context.getString(R.string.bets);
            case 2:
                return context.getString(R.string.rankings);
            // The default case gives the statistics title and matches getItem's default.
            default:
                return context.getString(R.string.statistics);
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
