/*
 * Connects a MatchItemViewHolder to its row. Two icons, two team-name views and the date and time
 * views are found and written into the holder, and taps on the header view go to the holder's
 * onClick. unbind reverses this: it nulls all six holder fields, removes the header listener and
 * throws if the bindings were already cleared.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SearchItemRecycleViewAdapter$MatchItemViewHolder_ViewBinding implements Unbinder {
  private SearchItemRecycleViewAdapter.MatchItemViewHolder target;

  private View headerView;

  public SearchItemRecycleViewAdapter$MatchItemViewHolder_ViewBinding(
      final SearchItemRecycleViewAdapter.MatchItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The holder's field names and the view ids differ: homeIcon comes from likeIcon and awayIcon
    // from secondTeamIcon. Renaming either side means editing both this lookup and the holder's
    // @BindView annotation.
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'homeIcon'", ImageView.class);
    target.awayIcon = Utils.findRequiredViewAsType(source, R.id.secondTeamIcon, "field 'awayIcon'", ImageView.class);
    target.homeTeam = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'homeTeam'", TextView.class);
    target.awayTeam = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'awayTeam'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'date'", TextView.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.matchTime, "field 'matchTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header, "method 'onClick'");
    headerView = view;
    // The debouncing listener drops further taps until the main thread has handled the first one,
    // so a quick double tap on the header calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchItemRecycleViewAdapter.MatchItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeIcon = null;
    target.awayIcon = null;
    target.homeTeam = null;
    target.awayTeam = null;
    target.date = null;
    target.matchTime = null;

    // Removing the listener breaks the header's reference to the holder through the anonymous
    // listener.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
