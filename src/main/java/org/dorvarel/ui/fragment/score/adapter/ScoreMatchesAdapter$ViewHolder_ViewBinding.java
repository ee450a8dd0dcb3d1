/*
 * Connects a match ViewHolder to its item layout. Six required views are found by id and stored in
 * the holder's fields, with the first team's icon taken from the view with id likeIcon. The header
 * view gets a debounced click listener that passes the clicked view to onMatchContainerClick.
 * unbind clears those fields and the listener, and it throws if called again once the bindings are
 * gone.
 */
package org.dorvarel.ui.fragment.score.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ScoreMatchesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreMatchesAdapter.ViewHolder target;

  private View headerView;

  public ScoreMatchesAdapter$ViewHolder_ViewBinding(final ScoreMatchesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, so the inflated layout must contain each of these ids with the expected widget class.
    target.firstTeamIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'firstTeamIcon'", ImageView.class);
    target.firstTeamName = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'firstTeamName'", TextView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'matchDate'", TextView.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.matchTime, "field 'matchTime'", TextView.class);
    target.secondTeamName = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'secondTeamName'", TextView.class);
    target.secondTeamIcon = Utils.findRequiredViewAsType(source, R.id.secondTeamIcon, "field 'secondTeamIcon'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.header, "method 'onMatchContainerClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatchContainerClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreMatchesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTeamIcon = null;
    target.firstTeamName = null;
    target.matchDate = null;
    target.matchTime = null;
    target.secondTeamName = null;
    target.secondTeamIcon = null;

    // Removing the listener drops the anonymous class's reference to target, so the holder is no
    // longer reachable through the header view once unbound.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
