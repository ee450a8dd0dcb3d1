/*
 * Sets the head-to-head fragment's pager, progress view and tab strip in the constructor and nulls
 * all three in unbind. pager must be a ViewPager and tabs a PagerSlidingTabStrip. progress is
 * taken as any View.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

/**
 * ButterKnife binding of Head2HeadFragment's @BindView fields; each lookup throws if the layout lacks the id
 * or the view has another type.
 */
public class Head2HeadFragment_ViewBinding implements Unbinder {
  private Head2HeadFragment target;

  public Head2HeadFragment_ViewBinding(Head2HeadFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
  }

  @Override
  public void unbind() {
    Head2HeadFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.progress = null;
    target.tabs = null;
  }
}
