/*
 * Implements Butter Knife's Unbinder for MatchDetailsTabFragment. The constructor looks up each
 * annotated view by id inside the inflated source view and stores it in the matching fragment
 * field. A missing id, or a view of the wrong type, throws at bind time, naming the field. Calling
 * unbind sets every bound field back to null, which is why the fragment null-checks views such as
 * slider and swipeRefreshLayout in callbacks that can arrive later.
 */
package org.dorvarel.ui.fragment.matches.details;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import org.dorvarel.R;

public class MatchDetailsTabFragment_ViewBinding implements Unbinder {
  private MatchDetailsTabFragment target;

  public MatchDetailsTabFragment_ViewBinding(MatchDetailsTabFragment target, View source) {
    this.target = target;

    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", ViewGroup.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerTabStrip.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.sliderContainer, "field 'container'", ViewGroup.class);
    target.progressSlider = Utils.findRequiredView(source, R.id.progressSlider, "field 'progressSlider'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MatchDetailsTabFragment target = this.target;
    // A second unbind call throws, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the views are not kept after
    // unbinding.
    target.background = null;
    target.bottomContainer = null;
    target.tabs = null;
    target.slider = null;
    target.circleIndicator = null;
    target.container = null;
    target.progressSlider = null;
    target.swipeRefreshLayout = null;
  }
}
