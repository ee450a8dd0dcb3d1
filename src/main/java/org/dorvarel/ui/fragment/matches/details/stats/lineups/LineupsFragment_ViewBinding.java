/*
 * Its constructor assigns LineupsFragment's tab strip, pager and progress view from the inflated
 * root. unbind nulls them again, and a binding can be unbound only once.
 */
package org.dorvarel.ui.fragment.matches.details.stats.lineups;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

/**
 * ButterKnife binding of LineupsFragment's @BindView fields; each lookup throws if the layout lacks the id
 * or the view has another type.
 */
public class LineupsFragment_ViewBinding implements Unbinder {
  private LineupsFragment target;

  public LineupsFragment_ViewBinding(LineupsFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Progress is looked up as a plain View, so any widget type with this id fits.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    LineupsFragment target = this.target;
    // Nulling target before the fields are cleared makes a repeated unbind throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree it was bound to.
    target.tabs = null;
    target.pager = null;
    target.progress = null;
  }
}
