package org.dorvarel.ui.fragment.challenges;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

/**
 * Binds ChallengesFragment's @BindView fields (the tab strip and the pager of fragment_challenge),
 * in the shape of the app's other ButterKnife bindings; ButterKnife finds it by name at runtime.
 */
public class ChallengesFragment_ViewBinding implements Unbinder {
  private ChallengesFragment target;

  public ChallengesFragment_ViewBinding(ChallengesFragment target, View source) {
    this.target = target;

    target.pages = Utils.findRequiredViewAsType(source, R.id.pages, "field 'pages'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChallengesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pages = null;
    target.viewPager = null;
  }
}
