/*
 * Connects a CompetitionMatchSlide to its inflated layout: the constructor looks up each required
 * view by id, stores it in the slide's fields and wires the two crest clicks to the slide's
 * handlers, and unbind() later clears all of it. The constructor needs a view tree containing
 * every listed id, and unbind() may be called only once.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionMatchSlide_ViewBinding implements Unbinder {
  private CompetitionMatchSlide target;

  /**
   * Kept so unbind() can detach the click listener; the slide's homeImage field is nulled
   * separately.
   */
  private View homeImageClickView;

  private View awayImageClickView;

  public CompetitionMatchSlide_ViewBinding(final CompetitionMatchSlide target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.homeImage, "field 'homeImage' and method 'onHomeClick'");
    target.homeImage = Utils.castView(view, R.id.homeImage, "field 'homeImage'", ImageView.class);
    homeImageClickView = view;
    // The debouncing listener drops a click that follows another too closely, then calls
    // onHomeClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.kickOff = Utils.findRequiredViewAsType(source, R.id.kickOff, "field 'kickOff'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.awayImage, "field 'awayImage' and method 'onAwayClick'");
    target.awayImage = Utils.castView(view, R.id.awayImage, "field 'awayImage'", ImageView.class);
    awayImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAwayClick();
      }
    });
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.awayButtons = Utils.findRequiredViewAsType(source, R.id.awayButtons, "field 'awayButtons'", LinearLayout.class);
    target.homeButtons = Utils.findRequiredViewAsType(source, R.id.homeButtons, "field 'homeButtons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompetitionMatchSlide target = this.target;
    // Nulling target just below makes a second unbind() fail here instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeImage = null;
    target.homeTeamName = null;
    target.kickOff = null;
    target.date = null;
    target.time = null;
    target.awayImage = null;
    target.awayTeamName = null;
    target.awayButtons = null;
    target.homeButtons = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the slide.
    homeImageClickView.setOnClickListener(null);
    homeImageClickView = null;
    awayImageClickView.setOnClickListener(null);
    awayImageClickView = null;
  }
}
