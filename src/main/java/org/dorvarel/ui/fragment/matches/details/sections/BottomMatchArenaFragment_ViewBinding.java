/*
 * Binds the fragment's four view fields from the inflated layout and wires the expand button's
 * click to onExpandButtonClicked. The constructor throws if a required id is missing or has the
 * wrong view type. unbind clears every assignment and can run only once.
 */
package org.dorvarel.ui.fragment.matches.details.sections;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

public class BottomMatchArenaFragment_ViewBinding implements Unbinder {
  private BottomMatchArenaFragment target;

  private View betExpandButtonView;

  public BottomMatchArenaFragment_ViewBinding(final BottomMatchArenaFragment target, View source) {
    this.target = target;

    View view;
    target.pages = Utils.findRequiredViewAsType(source, R.id.pages, "field 'pages'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.noBets = Utils.findRequiredViewAsType(source, R.id.no_bets, "field 'noBets'", TextView.class);
    // The button is both a field and a click target, so its view is kept to remove the listener on
    // unbind.
    view = Utils.findRequiredView(source, R.id.betExpandButton, "field 'betExpandButton' and method 'onExpandButtonClicked'");
    target.betExpandButton = Utils.castView(view, R.id.betExpandButton, "field 'betExpandButton'", AppCompatImageView.class);
    betExpandButtonView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has just handled,
    // so one quick double tap does not toggle the preference twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BottomMatchArenaFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pages = null;
    target.viewPager = null;
    target.noBets = null;
    target.betExpandButton = null;

    betExpandButtonView.setOnClickListener(null);
    betExpandButtonView = null;
  }
}
