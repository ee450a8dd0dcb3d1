/*
 * Looks up the ViewPager with id pager and the PagerSlidingTabStrip with id pagerSlidingTabStrip
 * in the source view and stores them in GetCoinsFragment's fields. unbind sets both fields back to
 * null.
 */
package org.dorvarel.ui.fragment.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

public class GetCoinsFragment_ViewBinding implements Unbinder {
  private GetCoinsFragment target;

  @UiThread
  public GetCoinsFragment_ViewBinding(GetCoinsFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.pagerSlidingTabStrip, "field 'tabs'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCoinsFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
  }
}
