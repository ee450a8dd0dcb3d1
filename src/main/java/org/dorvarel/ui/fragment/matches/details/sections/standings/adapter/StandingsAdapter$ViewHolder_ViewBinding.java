/*
 * Binds the adapter's match-row holder to seven views of the row layout, and clears them on
 * unbind, which may run only once. Six of the views are looked up and cast to ImageView or
 * TextView, while header stays a plain View.
 */
package org.dorvarel.ui.fragment.matches.details.sections.standings.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class StandingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StandingsAdapter.ViewHolder target;

  public StandingsAdapter$ViewHolder_ViewBinding(StandingsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.homeTeamIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'homeTeamIcon'", ImageView.class);
    target.homeTeam = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'homeTeam'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'result'", TextView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.matchTime, "field 'matchDate'", TextView.class);
    target.awayTeam = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'awayTeam'", TextView.class);
    target.awayTeamIcon = Utils.findRequiredViewAsType(source, R.id.secondTeamIcon, "field 'awayTeamIcon'", ImageView.class);
    // findRequiredView does no type check, because the field is a plain View; it only requires
    // that the id exists in the row.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
  }

  @Override
  public void unbind() {
    StandingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.homeTeamIcon = null;
    target.homeTeam = null;
    target.result = null;
    target.matchDate = null;
    target.awayTeam = null;
    target.awayTeamIcon = null;
    target.header = null;
  }
}
