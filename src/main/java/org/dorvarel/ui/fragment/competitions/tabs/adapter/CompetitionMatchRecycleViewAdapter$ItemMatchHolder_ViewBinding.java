/*
 * Binds an ItemMatchHolder to its match row through ButterKnife's Unbinder contract. The
 * constructor resolves ten required views by id into the holder's fields. It also wires debounced
 * click listeners on the two team-name views: the away name goes to onSecondTeamNameClick and the
 * home name to onFirstTeamNameClick. unbind nulls every field and detaches both listeners.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionMatchRecycleViewAdapter$ItemMatchHolder_ViewBinding implements Unbinder {
  private CompetitionMatchRecycleViewAdapter.ItemMatchHolder target;

  /**
   * view7f0a03ec holds the home team name view and view7f0a00de the away one; both are kept only
   * so that unbind can remove their listeners.
   */
  private View view7f0a03ec;

  private View view7f0a00de;

  public CompetitionMatchRecycleViewAdapter$ItemMatchHolder_ViewBinding(final CompetitionMatchRecycleViewAdapter.ItemMatchHolder target,
      View source) {
    this.target = target;

    View view;
    target.titleSportIcon = Utils.findRequiredViewAsType(source, R.id.title_sport_icon, "field 'titleSportIcon'", ImageView.class);
    target.titleSport = Utils.findRequiredViewAsType(source, R.id.title_sport, "field 'titleSport'", TextView.class);
    target.awayTeamIcon = Utils.findRequiredViewAsType(source, R.id.away_team_icon, "field 'awayTeamIcon'", ImageView.class);
    // A missing view throws here, with both the field and the click method named in the message,
    // so a layout that lacks away_team_name fails when the row is bound rather than later.
    view = Utils.findRequiredView(source, R.id.away_team_name, "field 'awayTeamName' and method 'onSecondTeamNameClick'");
    target.awayTeamName = Utils.castView(view, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondTeamNameClick();
      }
    });
    target.homeTeamIcon = Utils.findRequiredViewAsType(source, R.id.home_team_icon, "field 'homeTeamIcon'", ImageView.class);
    // Uses the same lookup-and-wire pattern as the away name, but routes clicks to the home
    // handler.
    view = Utils.findRequiredView(source, R.id.home_team_name, "field 'homeTeamName' and method 'onFirstTeamNameClick'");
    target.homeTeamName = Utils.castView(view, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstTeamNameClick();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.betTypeName = Utils.findRequiredViewAsType(source, R.id.bet_type_name, "field 'betTypeName'", TextView.class);
    // coefContainer is cast to TextView, so the layout's coef_container must be a TextView or
    // castView throws.
    target.coefContainer = Utils.findRequiredViewAsType(source, R.id.coef_container, "field 'coefContainer'", TextView.class);
  }

  @Override
  public void unbind() {
    CompetitionMatchRecycleViewAdapter.ItemMatchHolder target = this.target;
    // Guards against a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleSportIcon = null;
    target.titleSport = null;
    target.awayTeamIcon = null;
    target.awayTeamName = null;
    target.homeTeamIcon = null;
    target.homeTeamName = null;
    target.time = null;
    target.date = null;
    target.betTypeName = null;
    target.coefContainer = null;

    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
  }
}
