/*
 * Hosts the challenges section as a three-page ViewPager (arena, private, my stats) under a tab
 * strip, with the pages supplied by ChallengePagerAdapter from the child fragment manager. When
 * the view is created it styles the strip, colours digits in the third tab's title red, may launch
 * the challenge intro tour and updates the shared menu bars. When built with the private flag, it
 * moves to the second page shortly afterwards. Child pages rename tabs through updateTitle, and
 * while started the fragment follows GoToMyChallengesMessage back to the first page.
 */
package org.dorvarel.ui.fragment.challenges;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.GoToMyChallengesMessage;
import org.dorvarel.services.challenge.ChallengeTourInfoProvider;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.challenges.adapter.ChallengePagerAdapter;
import org.dorvarel.ui.fragment.followers.UpdateTabTitleListener;
import org.dorvarel.ui.tour.IntroChallengeActivity;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.utils.DimensionsUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengesFragment extends BaseFragment implements UpdateTabTitleListener {
    @Inject
    ChallengeTourInfoProvider challengeTourInfoProvider;
    @BindView(R.id.pages)
    PagerSlidingTabStrip pages;
    @BindView(R.id.pager)
    ViewPager viewPager;

    private ChallengePagerAdapter adapter;
    /**
     * True only when created through newInstanceWithPrivateTabNavigation. It is read in onCreate
     * and picks the starting page in onViewCreated.
     */
    private boolean isPrivate;

    public static ChallengesFragment newInstance() {
        return new ChallengesFragment();
    }

    public static ChallengesFragment newInstanceWithPrivateTabNavigation() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPrivate", true);
        ChallengesFragment challengesFragment = new ChallengesFragment();
        challengesFragment.setArguments(bundle);
        return challengesFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // Missing arguments count as not private, and getBoolean also returns false when the key
        // is absent.
        isPrivate = getArguments() != null && getArguments().getBoolean("isPrivate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // The indicator is 2 dp thick, converted to pixels for the current screen density.
        pages.setIndicatorHeight(DimensionsUtil.getPixelsFromDp(getActivity(), 2));
        pages.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        String[] titles = {getActivity().getString(R.string.arena),
                getActivity().getString(R.string.private_title),
                getActivity().getString(R.string.my_stats)};

        // Titles are passed in page order, so index 1 is the private page selected below and index
        // 2 is the tab formatted in red. The fragment itself is the listener that children use to
        // rename tabs.
        adapter = new ChallengePagerAdapter(getChildFragmentManager(), titles, this);
        // With three pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate the child fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        pages.setViewPager(viewPager);
        // Highlights the trailing digits of the third tab's title in red
        pages.setTabFormatter((tab, position) -> {
            if (position == 2) {
                String text = tab.getText().toString();
                // count is the number of digit characters anywhere in the title. For example, "My
                // stats 12" gives count 2 and a span from index 9 to 11, which covers "12".
                int count = text.replaceAll("[^0-9]+", "").length();
                Spannable countText = new SpannableString(text);
                // A title without digits is left as plain text.
                if (count > 0) {
                    countText.setSpan(
                            new ForegroundColorSpan(Color.RED),
                            text.length() - count,
                            text.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    tab.setText(countText);
                }
            }
        });

        // Whether the tour opens rests entirely with the provider; this fragment records nothing
        // about having shown it.
        if (challengeTourInfoProvider.shouldDisplayChallengeTour()) {
            Intent intent = new Intent(getActivity(), IntroChallengeActivity.class);
            startActivity(intent);
        }
        updateMenuBars(getString(R.string.bottom_menu_matches), TabMenuItem.CHALLENGES);
        if (isPrivate) {
            // The selection is posted 130 ms later instead of being made at once. Page 1 is the
            // private title.
            viewPager.postDelayed(() -> {
                viewPager.setCurrentItem(1);
            }, 130);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNavigateToMyChallenges(GoToMyChallengesMessage message) {
        // Skips a message that arrives before the views are bound or before the pager has any
        // pages. Otherwise it selects page 0, the arena.
        if (viewPager!= null && viewPager.getChildCount()>0) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void updateTitle(String tabName, int position) {
        // The strip is given the pager again after the adapter's title changes, so it can pick up
        // the new text.
        adapter.updateTitles(tabName, position);
        pages.setViewPager(viewPager);
    }
}
