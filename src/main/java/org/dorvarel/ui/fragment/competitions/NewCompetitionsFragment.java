/*
 * Inflates the shared tab-strip-and-pager layout, binds it with view binding, gives the pager a
 * three-page adapter and attaches the strip to the pager. The adapter is a non-static inner class,
 * so getPageTitle can call the fragment's getString.
 */
package org.dorvarel.ui.fragment.competitions;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.dorvarel.R;
import org.dorvarel.databinding.FragmentCompetitionStatsBinding;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.competitions.tabs.ActiveCompetitionsTab;
import org.dorvarel.ui.fragment.competitions.tabs.CompetitionHistoryTab;
import org.dorvarel.ui.fragment.competitions.tabs.CompetitionMyBetInfoTab;

/**
 * The daily competitions screen (NavigateMessage DAILY_COMPETITIONS, from the drawer and the home
 * game modes): tabs for the competitions open to enter, the user's past entries page by page, and
 * the user's competitions with their winners. It uses the same tab strip and pager layout as the
 * competition stats screen.
 */
public class NewCompetitionsFragment extends BaseFragment {

    public static NewCompetitionsFragment newInstance() {
        return new NewCompetitionsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_competition_stats, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bind() looks up the views inside the view that onCreateView already inflated; it does
        // not inflate a second copy.
        FragmentCompetitionStatsBinding binding = FragmentCompetitionStatsBinding.bind(view);
        // The child fragment manager makes the tab fragments children of this fragment, so they
        // follow its lifecycle.
        binding.pager.setAdapter(new CompetitionsPagerAdapter(getChildFragmentManager()));
        binding.tabs.setTabSelectedTextColor(Color.WHITE);
        // The adapter is set on the pager before the strip is attached to it.
        binding.tabs.setViewPager(binding.pager);
        setTitle(getString(R.string.daily_competitions_title));
    }

    private class CompetitionsPagerAdapter extends FragmentPagerAdapter {

        CompetitionsPagerAdapter(FragmentManager fm) {
            // With this behavior, only the visible tab is resumed. The other tabs created by the
            // adapter are held no further than STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the active competitions and 1 gives the history. Every other
            // position falls to the default case, and with getCount fixed at 3 only position 2
            // reaches it.
            switch (position) {
                case 0:
                    return ActiveCompetitionsTab.newInstance();
                case 1:
                    return CompetitionHistoryTab.newInstance();
                default:
                    return CompetitionMyBetInfoTab.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // This switch must stay in step with getItem, or a tab's title will not match its
            // page.
            switch (position) {
                case 0:
                    return getString(R.string.active_competitions_tab);
                case 1:
                    return getString(R.string.competition_history_tab);
                default:
                    return getString(R.string.my_competitions_tab);
            }
        }

        @Override
        public int getCount() {
            // This count bounds the positions passed to getItem and getPageTitle. Adding a tab
            // means changing all three methods.
            return 3;
        }
    }
}
