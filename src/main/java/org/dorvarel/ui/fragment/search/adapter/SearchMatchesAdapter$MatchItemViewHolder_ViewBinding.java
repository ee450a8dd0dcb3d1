/*
 * Connects a SearchMatchesAdapter.MatchItemViewHolder to its row views. The constructor fills six
 * fields: two team icons, two team names, the date and the time. It then sends clicks on the
 * header view to the holder's onClick. unbind clears the fields and the listener and may run only
 * once.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SearchMatchesAdapter$MatchItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. A null value means unbind has already run.
   */
  private SearchMatchesAdapter.MatchItemViewHolder target;

  private View view7f0a03ca;

  public SearchMatchesAdapter$MatchItemViewHolder_ViewBinding(
      final SearchMatchesAdapter.MatchItemViewHolder target, View source) {
    this.target = target;

    View view;
    // homeIcon is taken from the view with id likeIcon, so the layout must contain that id along
    // with the other five.
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'homeIcon'", ImageView.class);
    target.awayIcon = Utils.findRequiredViewAsType(source, R.id.secondTeamIcon, "field 'awayIcon'", ImageView.class);
    target.homeTeam = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'homeTeam'", TextView.class);
    target.awayTeam = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'awayTeam'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'date'", TextView.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.matchTime, "field 'matchTime'", TextView.class);
    // Only the header view is clickable here. The click goes through a debouncing listener, so
    // rapid repeat taps do not each reach onClick.
    view = Utils.findRequiredView(source, R.id.header, "method 'onClick'");
    view7f0a03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchMatchesAdapter.MatchItemViewHolder target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeIcon = null;
    target.awayIcon = null;
    target.homeTeam = null;
    target.awayTeam = null;
    target.date = null;
    target.matchTime = null;

    // Removing the listener releases the captured target held by the anonymous listener.
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
  }
}
