/*
 * Looks up each of FullStatsFragment's thirteen bound views in a source view and stores it in the
 * matching fragment field. The target is held until unbind, which clears every field and may run
 * only once.
 */
package org.dorvarel.ui.fragment.matches.details.stats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

public class FullStatsFragment_ViewBinding implements Unbinder {
    private FullStatsFragment target;

    /**
     * Binding happens eagerly in the constructor, so all thirteen ids must exist in the source
     * view by then.
     */
    public FullStatsFragment_ViewBinding(FullStatsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the found view has another type.
        // The quoted text names the field in that message.
        target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.leagueName = Utils.findRequiredViewAsType(source, R.id.leagueName, "field 'leagueName'", TextView.class);
        target.homeTeamIcon = Utils.findRequiredViewAsType(source, R.id.homeTeamIcon, "field 'homeTeamIcon'", ImageView.class);
        target.awayTeamIcon = Utils.findRequiredViewAsType(source, R.id.awayTeamIcon, "field 'awayTeamIcon'", ImageView.class);
        target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
        target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.materialup_viewpager, "field 'viewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.materialup_appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        FullStatsFragment target = this.target;
        // target is cleared before the fields, so a repeat call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree. The fields
        // stay null until a new binding is created.
        target.sportIcon = null;
        target.container = null;
        target.score = null;
        target.date = null;
        target.leagueName = null;
        target.homeTeamIcon = null;
        target.awayTeamIcon = null;
        target.homeTeamName = null;
        target.awayTeamName = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.appBarLayout = null;
        target.collapsingToolbarLayout = null;
    }
}
