package org.dorvarel.ui.fragment.competitions;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

/**
 * ButterKnife binding for CompetitionStatFragment (none was checked in): finds each @BindView field's view by id
 * in the given root; a missing id or wrong type throws.
 */
public class CompetitionStatFragment_ViewBinding implements Unbinder {
  private CompetitionStatFragment target;


  @UiThread
  public CompetitionStatFragment_ViewBinding(final CompetitionStatFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CompetitionStatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
