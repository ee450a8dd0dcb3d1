/*
 * Connects a RacingViewHolder to the views of its item layout. The constructor looks up four
 * required views by id and stores them in the holder's fields. It then attaches a debounced click
 * listener to the container view, which calls the holder's onMatchContainerClick. unbind reverses
 * this by clearing the fields and the listener. It can succeed once per binding, since a second
 * call finds the target already null and throws.
 */
package org.dorvarel.ui.fragment.score.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ScoreMatchesAdapter$RacingViewHolder_ViewBinding implements Unbinder {
  private ScoreMatchesAdapter.RacingViewHolder target;

  private View containerView;

  public ScoreMatchesAdapter$RacingViewHolder_ViewBinding(
      final ScoreMatchesAdapter.RacingViewHolder target, View source) {
    this.target = target;

    target.arenaName = Utils.findRequiredViewAsType(source, R.id.arenaName, "field 'arenaName'",
        TextView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'",
        ImageView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'matchDate'",
        TextView.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.matchTime, "field 'matchTime'",
        TextView.class);
    // The container is needed only as a click source, so it is kept in containerView for unbind to
    // detach its listener.
    View view = Utils.findRequiredView(source, R.id.container, "method 'onMatchContainerClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatchContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreMatchesAdapter.RacingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arenaName = null;
    target.sportIcon = null;
    target.matchDate = null;
    target.matchTime = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
