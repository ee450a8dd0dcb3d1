/*
 * Connects LiveMatchStandingsFragment's six @BindView fields to views in an inflated layout, and
 * later clears them. The constructor looks up each id in source and casts the view, and unbind
 * sets every field to null. unbind may run only once: after it, target is null and a second call
 * throws.
 */
package org.dorvarel.ui.fragment.matches.details.sections.standings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class LiveMatchStandingsFragment_ViewBinding implements Unbinder {
  private LiveMatchStandingsFragment target;

  public LiveMatchStandingsFragment_ViewBinding(LiveMatchStandingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type. Its message includes the quoted field name.
    target.homeTeamIcon = Utils.findRequiredViewAsType(source, R.id.fragmentStandingsSecondPageHomeTeamIcon, "field 'homeTeamIcon'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.fragmentStandingsSecondPageHomeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamIcon = Utils.findRequiredViewAsType(source, R.id.fragmentStandingsSecondPageAwayTeamIcon, "field 'awayTeamIcon'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.fragmentStandingsSecondPageAwayTeamName, "field 'awayTeamName'", TextView.class);
    target.standingsList = Utils.findRequiredViewAsType(source, R.id.fragmentStandingsSecondPageListview, "field 'standingsList'", ListView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LiveMatchStandingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.homeTeamIcon = null;
    target.homeTeamName = null;
    target.awayTeamIcon = null;
    target.awayTeamName = null;
    target.standingsList = null;
    target.progressbar = null;
  }
}
