/*
 * Binds the team-name TextView of the adapter's header-row holder, and clears it on unbind. A
 * second unbind throws IllegalStateException because target is then null.
 */
package org.dorvarel.ui.fragment.matches.details.sections.standings.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class StandingsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private StandingsAdapter.HeaderViewHolder target;

  public StandingsAdapter$HeaderViewHolder_ViewBinding(StandingsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The layout must contain a TextView under standingsTeamName, or the lookup throws.
    target.teamName = Utils.findRequiredViewAsType(source, R.id.standingsTeamName, "field 'teamName'", TextView.class);
  }

  @Override
  public void unbind() {
    StandingsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
  }
}
