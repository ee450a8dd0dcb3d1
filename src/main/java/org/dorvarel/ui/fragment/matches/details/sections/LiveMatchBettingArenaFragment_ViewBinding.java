/*
 * Fills LiveMatchBettingArenaFragment's bet list, progress bar, container and no-bets text from
 * its inflated layout in the constructor. Unbind nulls all four again. The binding holds the
 * fragment in target only until unbind, so unbind may run only once.
 */
package org.dorvarel.ui.fragment.matches.details.sections;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the four views of fragment_match_details by id; each lookup throws if the layout lacks
 * that id or it has the wrong type.
 */
public class LiveMatchBettingArenaFragment_ViewBinding implements Unbinder {
  private LiveMatchBettingArenaFragment target;

  public LiveMatchBettingArenaFragment_ViewBinding(LiveMatchBettingArenaFragment target, View source) {
    this.target = target;

    target.bettingArenaList = Utils.findRequiredViewAsType(source, R.id.matchDetailsList, "field 'bettingArenaList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar'", ProgressBar.class);
    // container is looked up as a plain View, so this lookup checks only that the id exists, not
    // its type.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.noBets = Utils.findRequiredViewAsType(source, R.id.no_bets, "field 'noBets'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveMatchBettingArenaFragment target = this.target;
    // Calling unbind again after the reference was cleared throws here instead of touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bettingArenaList = null;
    target.progressBar = null;
    target.container = null;
    target.noBets = null;
  }
}
