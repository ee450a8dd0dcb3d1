/*
 * Hosts the support screen: a ViewPager filled by SupportAdapter, with a PagerSlidingTabStrip
 * linked to it as its tab bar. newInstance stores the requested tab index in the arguments.
 * onViewCreated attaches the adapter, wires the tabs, and then clamps that index into the
 * adapter's page range before selecting it. The pager and the strip are used only after
 * onCreateView has inflated and bound the layout.
 */
package org.dorvarel.ui.fragment.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.support.adapter.SupportAdapter;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.ui.views.TabFormatter;

public class SupportFragment extends BaseFragment {
    @BindView(R.id.pagerSlidingTabStrip) PagerSlidingTabStrip pagerSlidingTabStrip;
    @BindView(R.id.pager) ViewPager pager;

    /**
     * Carries the starting tab under the "tabIndex" key. The value is not checked here;
     * onViewCreated clamps it later.
     */
    public static SupportFragment newInstance(int tabIndex) {
        SupportFragment f = new SupportFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt("tabIndex", tabIndex);
        f.setArguments(arguments);
        return f;
    }

    /**
     * Public no-argument constructor, which the framework uses to recreate the fragment. Any state
     * has to travel in the arguments set by newInstance.
     */
    public SupportFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_support, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.onActivityCreated(savedInstanceState);

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        SupportAdapter adapter = new SupportAdapter(getActivity(), getChildFragmentManager());
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        // setupTabs hands the pager to the strip, so the adapter is attached first.
        setupTabs();
        if (getArguments() != null) {
            // Clamps the index to the range 0 to getCount()-1. With 3 pages, a tabIndex of 7
            // becomes 2 and -1 becomes 0; a missing key reads as 0.
            final int page = Math.min(adapter.getCount() - 1, Math.max(0, getArguments().getInt("tabIndex", 0)));
            pager.setCurrentItem(page);
            // Posted to the strip's queue so the reset runs after the current setup, putting the
            // strip's scroll position back at its start.
            pagerSlidingTabStrip.post(new Runnable() {
                @Override
                public void run() {
                    pagerSlidingTabStrip.scrollTo(0, 0);
                }
            });
        }
    }

    private void setupTabs() {
        // The resource flag is read once and captured by the formatter; a minimum tab width is
        // applied only when tabs are not meant to expand.
        final boolean shouldConfigureWidth = !getResources().getBoolean(R.bool.support_tabs_should_expand);
        pagerSlidingTabStrip.setTabFormatter(new TabFormatter() {
            // Runs for each tab's TextView and reads the minimum width in pixels on every call.
            @Override public void applyFormat(TextView textView, int i) {
                if (shouldConfigureWidth) {
                    textView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.support_tab_min_width));
                }
            }
        });
        pagerSlidingTabStrip.setViewPager(pager);
    }
}
