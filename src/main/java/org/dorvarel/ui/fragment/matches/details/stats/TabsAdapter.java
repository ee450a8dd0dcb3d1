/*
 * Supplies one pager page per StatType in the given list, in list order, plus its localized tab
 * title. Each page is a fragment for the same match. FullStatsFragment builds the adapter with the
 * priority-sorted list from the stats header response, and the tab strip reads titles through
 * getPageTitle.
 */
package org.dorvarel.ui.fragment.matches.details.stats;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.matches.details.stats.h2h.Head2HeadFragment;
import org.dorvarel.ui.fragment.matches.details.stats.highlights.HighlightsFragment;
import org.dorvarel.ui.fragment.matches.details.stats.lineups.LineupsFragment;
import org.dorvarel.ui.fragment.matches.details.stats.standings.StandingsFragment;
import org.dorvarel.ui.fragment.matches.details.stats.statistics.StatisticsFragment;

public class TabsAdapter extends FragmentPagerAdapter {
    private int matchId;
    private List<StatType> statTypes;
    private Context context;

    /**
     * Package-private, so only classes in this package construct it. The list is kept as given, so
     * the page count and order follow it.
     */
    TabsAdapter(Context context, FragmentManager fm, int matchId, List<StatType> statTypes) {
        super(fm);
        this.matchId = matchId;
        this.statTypes = statTypes;
        this.context = context;
    }

    @Override
    public int getCount() {
        return statTypes.size();
    }

    @Override
    public Fragment getItem(int i) {
        Log.d("APPBARTEST", "GETTING FRAGMENT " + i + " MATCH_ID = " + matchId);
        switch (statTypes.get(i)) {
            case HIGHLIGHTS:
                return HighlightsFragment.newInstance(matchId);
            case STATISTICS:
                return StatisticsFragment.newInstance(matchId);
            case STANDINGS:
                return StandingsFragment.newInstance(matchId);
            case LINEUPS:
                return LineupsFragment.newInstance(matchId);
            case HEAD2HEAD:
                return Head2HeadFragment.newInstance(matchId);
            // Any type not listed above gets a Head2Head page.
            default:
                return Head2HeadFragment.newInstance(matchId);
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // STATISTICS and any type not listed fall to the default and get the statistics title.
        switch (statTypes.get(position)) {
            case HIGHLIGHTS:
                return context.getString(R.string.highlights);
            case STANDINGS:
                return context.getString(R.string.standings);
            case LINEUPS:
                return context.getString(R.string.lineups);
            case HEAD2HEAD:
                return context.getString(R.string.head_2_head);
            default:
                return context.getString(R.string.statistics);
        }
    }
}
