/*
 * Resolves RankingsTab's three ranking layouts, the progress view and the content container from
 * the inflated view into the fragment's fields. Each lookup is a required one. unbind clears those
 * fields once.
 */
package org.dorvarel.ui.fragment.user.rankings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class RankingsTab_ViewBinding implements Unbinder {
  private RankingsTab target;

  public RankingsTab_ViewBinding(RankingsTab target, View source) {
    this.target = target;

    target.daily = Utils.findRequiredViewAsType(source, R.id.daily, "field 'daily'", LinearLayout.class);
    target.monthly = Utils.findRequiredViewAsType(source, R.id.monthly, "field 'monthly'", LinearLayout.class);
    target.weekly = Utils.findRequiredViewAsType(source, R.id.weekly, "field 'weekly'", LinearLayout.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    RankingsTab target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daily = null;
    target.monthly = null;
    target.weekly = null;
    target.progress = null;
    target.container = null;
  }
}
