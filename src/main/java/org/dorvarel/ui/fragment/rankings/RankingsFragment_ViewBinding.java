/*
 * Binds a RankingsFragment's tab strip, pager and progress view, and routes taps on the rewards
 * view to onRewardsClick. The rewards view is not stored on the fragment, so view7f0a0899 keeps it
 * for unbind. unbind nulls the three fields and detaches the listener, and a second unbind throws
 * because target is already null.
 */
package org.dorvarel.ui.fragment.rankings;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.NicePagerTabStrip;

public class RankingsFragment_ViewBinding implements Unbinder {
  private RankingsFragment target;

  private View view7f0a0899;

  public RankingsFragment_ViewBinding(final RankingsFragment target, View source) {
    this.target = target;

    target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'", NicePagerTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    View view;
    view = Utils.findRequiredView(source, R.id.rewards, "method 'onRewardsClick'");
    view7f0a0899 = view;
    // Debounced so rapid repeat taps do not post several rewards navigation messages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewardsClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerSlidingTabStrip = null;
    target.pager = null;
    target.progress = null;

    view7f0a0899.setOnClickListener(null);
    view7f0a0899 = null;
  }
}
