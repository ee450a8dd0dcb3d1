/*
 * Supplies the challenge screen's tabs: position 0 is the public arena, position 1 is the invites
 * arena, and every later position is the stats fragment. The page count and titles both come from
 * the titles array, which updateTitles can rewrite in place.
 */
package org.dorvarel.ui.fragment.challenges.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import org.dorvarel.model.remote.entity.challenge.ChallengeCategory;
import org.dorvarel.ui.fragment.challenges.ChallengeArenaFragment;
import org.dorvarel.ui.fragment.challenges.ChallengesStatsFragment;
import org.dorvarel.ui.fragment.followers.UpdateTabTitleListener;

public class ChallengePagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private UpdateTabTitleListener titleListener;

    public ChallengePagerAdapter(FragmentManager fm, String[] titles, UpdateTabTitleListener titleListener) {
        super(fm);
        this.titles = titles;
        this.titleListener = titleListener;
    }

    /**
     * Indices outside the array are ignored. The stored array is the one passed to the
     * constructor, so the caller's array changes too.
     */
    public void updateTitles(String title, int index) {
        if (index >= 0 && index < titles.length) {
            titles[index] = title;
        }
    }

    /**
     * Called when the pager needs a new fragment for a position, so each call builds a fresh
     * instance.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ChallengeArenaFragment.newInstance(ChallengeCategory.PUBLIC);
            case 1:
                return ChallengeArenaFragment.newInstance(ChallengeCategory.INVITES);
            default:
                return ChallengesStatsFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie within titles, because getCount makes its length the page count.
        return titles[position];
    }

}
