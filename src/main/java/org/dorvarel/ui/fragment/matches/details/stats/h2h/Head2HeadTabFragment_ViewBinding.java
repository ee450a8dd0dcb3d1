/*
 * Binds Head2HeadTabFragment's view fields to views in an inflated layout and clears them again.
 * The constructor looks up each field's id under source, checks its type and assigns it. unbind
 * nulls the same fields so the fragment no longer holds its views.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class Head2HeadTabFragment_ViewBinding implements Unbinder {
  private Head2HeadTabFragment target;

  public Head2HeadTabFragment_ViewBinding(Head2HeadTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or its view has another
    // type, naming the field in the message. A layout change therefore fails here rather than at
    // first use.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.homeStats = Utils.findRequiredViewAsType(source, R.id.homeStats, "field 'homeStats'", LinearLayout.class);
    target.awayStats = Utils.findRequiredViewAsType(source, R.id.awayStats, "field 'awayStats'", LinearLayout.class);
    target.progressHome = Utils.findRequiredViewAsType(source, R.id.progressHome, "field 'progressHome'", ProgressBar.class);
    target.progressAway = Utils.findRequiredViewAsType(source, R.id.progressAway, "field 'progressAway'", ProgressBar.class);
    target.progressDraw = Utils.findRequiredViewAsType(source, R.id.progressDraw, "field 'progressDraw'", ProgressBar.class);
    target.progressHomeTitle = Utils.findRequiredViewAsType(source, R.id.progressHomeTitle, "field 'progressHomeTitle'", TextView.class);
    target.progressAwayTitle = Utils.findRequiredViewAsType(source, R.id.progressAwayTitle, "field 'progressAwayTitle'", TextView.class);
    target.progressDrawTitle = Utils.findRequiredViewAsType(source, R.id.progressDrawTitle, "field 'progressDrawTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Head2HeadTabFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.homeStats = null;
    target.awayStats = null;
    target.progressHome = null;
    target.progressAway = null;
    target.progressDraw = null;
    target.progressHomeTitle = null;
    target.progressAwayTitle = null;
    target.progressDrawTitle = null;
  }
}
