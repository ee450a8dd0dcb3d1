/*
 * Looks up SupportFragment's tab strip and pager by id in the given root view and stores them in
 * the fragment's fields. If a view is missing from the layout or has another type, the constructor
 * throws. A second unbind throws IllegalStateException, because target is already null by then.
 */
package org.dorvarel.ui.fragment.support;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

/**
 * Binds SupportFragment's tab strip and pager; unbind clears them.
 */
public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  @UiThread
  public SupportFragment_ViewBinding(SupportFragment target, View source) {
    this.target = target;

    target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerSlidingTabStrip = null;
    target.pager = null;
  }
}
