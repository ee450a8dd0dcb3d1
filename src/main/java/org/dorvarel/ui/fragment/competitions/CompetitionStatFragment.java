/*
 * Shows tabbed competition stats for one participant. newInstance stores the participant id in the
 * arguments and onCreate reads it. onViewCreated binds the views and sets up a pager whose pages
 * come from CompetitionStatsPagerAdapter, with a tab strip over it.
 */
package org.dorvarel.ui.fragment.competitions;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.competitions.pager.CompetitionStatsPagerAdapter;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

public class CompetitionStatFragment extends BaseFragment {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    private int participantId;

    public static CompetitionStatFragment newInstance(int participantId) {
        final CompetitionStatFragment fragment = new CompetitionStatFragment();
        Bundle args = new Bundle();
        args.putInt("participantId", participantId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        participantId = getArguments().getInt("participantId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; binding waits for onViewCreated, the first place tabs and pager are used.
        View layout = inflater.inflate(R.layout.fragment_competition_stats, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        CompetitionStatsPagerAdapter adapter = new CompetitionStatsPagerAdapter(getChildFragmentManager(), getContext(), participantId);
        pager.setAdapter(adapter);
        // The adapter is set on the pager before the strip is given the pager; selected tab labels
        // are drawn white.
        tabs.setTabSelectedTextColor(Color.WHITE);
        tabs.setViewPager(pager);
    }
}
