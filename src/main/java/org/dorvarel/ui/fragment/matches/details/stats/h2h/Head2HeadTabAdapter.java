/*
 * Supplies the three pages of the head-to-head pager: home team, head-to-head summary and away
 * team. Each page is built as a new fragment for its position, and titles come from the names
 * list.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class Head2HeadTabAdapter extends FragmentStatePagerAdapter {

    private static final int HOME_TAB = 0;
    private static final int HEAD_2_HEAD = 1;
    private static final int AWAY_TAB = 2;
    private List<String> names;
    private int matchId;

    public Head2HeadTabAdapter(FragmentManager fm, List<String> names, int matchId) {
        super(fm);
        this.names = names;
        this.matchId = matchId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // Falls back to the position as text when names is null or too short. For example, a
        // two-entry list gives "2" as the away tab title.
        if (names != null && names.size() > position) {
            title = names.get(position);
        } else {
            title = String.valueOf(position);
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("H2HTEST", "GETTING ITEM " + position);
        Fragment fragment;
        switch (position) {
            case HOME_TAB:
                fragment = TeamTabFragment.newInstance(matchId, names.get(position), TeamType.HOME);
                break;
            case AWAY_TAB:
                fragment = TeamTabFragment.newInstance(matchId, names.get(position), TeamType.AWAY);
                break;
            // Any position other than 0 and 2, including 1, gets the head-to-head summary page.
            default:
                fragment = Head2HeadTabFragment.newInstance(matchId);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
