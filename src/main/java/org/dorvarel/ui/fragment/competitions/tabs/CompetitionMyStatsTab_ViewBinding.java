/*
 * Finds each view that CompetitionMyStatsTab needs in the inflated layout, stores it in the tab's
 * matching field, and sends clicks on two views to the tab's onTopPrizeButtonClick. The
 * constructor does every lookup at once, and each lookup throws if the id is missing or the view
 * has a different type, so the layout and the tab's field types must stay in step. unbind undoes
 * this by clearing every field and removing both click listeners, and it may run only once per
 * binding.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionMyStatsTab_ViewBinding implements Unbinder {
  /**
   * The tab being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CompetitionMyStatsTab target;

  /**
   * Keeps the players view so that unbind can remove its listener after target.players has already
   * been set to null.
   */
  private View view7f0a02de;

  /**
   * Keeps the top prize button, which has no field on the tab, so this is the only reference
   * unbind has to it.
   */
  private View view7f0a05a1;

  public CompetitionMyStatsTab_ViewBinding(CompetitionMyStatsTab target, View source) {
    this.target = target;

    View view;
    target.bottomInfoContainer = Utils.findRequiredViewAsType(source, R.id.bottom_info_container, "field 'bottomInfoContainer'", ConstraintLayout.class);
    target.betAmount = Utils.findRequiredViewAsType(source, R.id.bet_amount, "field 'betAmount'", TextView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.errorGroup = Utils.findRequiredViewAsType(source, R.id.error_group, "field 'errorGroup'", Group.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.competitionNumber = Utils.findRequiredViewAsType(source, R.id.competition_number, "field 'competitionNumber'", TextView.class);
    // players is both a field and a click source, so it is found as a plain View, cast for the
    // field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.players, "field 'players' and method 'onTopPrizeButtonClick'");
    target.players = Utils.castView(view, R.id.players, "field 'players'", TextView.class);
    view7f0a02de = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows too quickly after one it
    // has just handled, so a fast double tap calls onTopPrizeButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopPrizeButtonClick();
      }
    });
    target.totalOdds = Utils.findRequiredViewAsType(source, R.id.total_odds, "field 'totalOdds'", TextView.class);
    target.totalWinningOdds = Utils.findRequiredViewAsType(source, R.id.total_winning_odds, "field 'totalWinningOdds'", TextView.class);
    target.placeInSlot = Utils.findRequiredViewAsType(source, R.id.place_in_slot, "field 'placeInSlot'", TextView.class);
    target.overall = Utils.findRequiredViewAsType(source, R.id.overall, "field 'overall'", TextView.class);
    // The progress container's id is declared in another library's R class, not in org.dorvarel.R,
    // so the layout must use that exact id for this lookup to succeed.
    target.progressBarContainer = Utils.findRequiredViewAsType(source, io.bidmachine.ads.networks.facebook.R.id.progressBar, "field 'progressBarContainer'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Only a listener is attached here, and the button is never stored on the tab.
    view = Utils.findRequiredView(source, R.id.top_prize_button, "method 'onTopPrizeButtonClick'");
    view7f0a05a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopPrizeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionMyStatsTab target = this.target;
    // A repeated call fails at this point instead of calling setOnClickListener on references that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomInfoContainer = null;
    target.betAmount = null;
    target.errorMessage = null;
    target.errorGroup = null;
    target.status = null;
    target.competitionNumber = null;
    target.players = null;
    target.totalOdds = null;
    target.totalWinningOdds = null;
    target.placeInSlot = null;
    target.overall = null;
    target.progressBarContainer = null;
    target.recyclerView = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the tab reachable.
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
    view7f0a05a1.setOnClickListener(null);
    view7f0a05a1 = null;
  }
}
