/*
 * The constructor binds StatisticsFragment's pager, progress view and tab strip from its root.
 * unbind releases them, and throws if it is called a second time.
 */
package org.dorvarel.ui.fragment.matches.details.stats.statistics;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

/**
 * ButterKnife binding of StatisticsFragment's @BindView fields; each lookup throws if the layout lacks the id
 * or the view has another type.
 */
public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // The field and the id differ here: tabStrip is looked up by R.id.tabs, so renaming that id in
    // the layout breaks the binding.
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", PagerSlidingTabStrip.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // The first unbind clears target, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they can go with the destroyed view tree.
    target.pager = null;
    target.progress = null;
    target.tabStrip = null;
  }
}
