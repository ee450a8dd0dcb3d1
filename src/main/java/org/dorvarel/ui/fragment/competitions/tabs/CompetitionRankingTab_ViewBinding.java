/*
 * Connects CompetitionRankingTab's view fields to the views in its layout, and sends clicks on the
 * players count and the top prize button to onTopPrizeButtonClick. The constructor fills all
 * eighteen fields and throws on any id that is missing or has a different view type, so it must
 * run on the inflated ranking layout before the tab reads any of those fields. unbind sets all
 * eighteen fields to null and removes both listeners, so the tab's view fields stay null until a
 * new binding is created.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;

public class CompetitionRankingTab_ViewBinding implements Unbinder {
  /**
   * The tab whose fields are written. Clearing it in unbind is what makes a second unbind call
   * throw.
   */
  private CompetitionRankingTab target;

  /**
   * Keeps the players view so its listener can be removed in unbind after the tab's players field
   * has been cleared.
   */
  private View view7f0a02de;

  /**
   * Keeps the top prize button, which the tab does not store in any field, so unbind can still
   * reach it.
   */
  private View view7f0a05a1;

  public CompetitionRankingTab_ViewBinding(CompetitionRankingTab target, View source) {
    this.target = target;

    View view;
    target.titleSlotWinners = Utils.findRequiredViewAsType(source, R.id.title_slot_winners, "field 'titleSlotWinners'", TextView.class);
    // This id comes from a library's R class rather than org.dorvarel.R. The layout must use that
    // exact id, or the lookup throws.
    target.progressBar = Utils.findRequiredViewAsType(source, io.bidmachine.ads.networks.facebook.R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    target.topInfoContainer = Utils.findRequiredViewAsType(source, R.id.top_info_container, "field 'topInfoContainer'", ConstraintLayout.class);
    target.errorGroup = Utils.findRequiredViewAsType(source, R.id.error_group, "field 'errorGroup'", Group.class);
    target.userPlace = Utils.findRequiredViewAsType(source, R.id.user_place, "field 'userPlace'", ConstraintLayout.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.competitionNumber = Utils.findRequiredViewAsType(source, R.id.competition_number, "field 'competitionNumber'", TextView.class);
    target.betAmount = Utils.findRequiredViewAsType(source, R.id.bet_amount, "field 'betAmount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The players view serves both as a bound field and as a click source, so it is found once and
    // then used for both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.players, "field 'players' and method 'onTopPrizeButtonClick'");
    target.players = Utils.castView(view, R.id.players, "field 'players'", TextView.class);
    view7f0a02de = view;
    // This listener captures target and calls the tab directly. Repeated clicks that come too
    // close together are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopPrizeButtonClick();
      }
    });
    target.listMegaUsers = Utils.findRequiredViewAsType(source, R.id.list_mega_users, "field 'listMegaUsers'", RecyclerView.class);
    target.listSlotUsers = Utils.findRequiredViewAsType(source, R.id.list_slot_users, "field 'listSlotUsers'", RecyclerView.class);
    target.participantPlace = Utils.findRequiredViewAsType(source, R.id.winner_place, "field 'participantPlace'", TextView.class);
    target.participantIconCountry = Utils.findRequiredViewAsType(source, R.id.icon_country, "field 'participantIconCountry'", ImageView.class);
    // The view in the layout must be a RoundedImageView, or the lookup fails with a type error.
    target.participantPlayerIcon = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'participantPlayerIcon'", RoundedImageView.class);
    target.participantRankLevel = Utils.findRequiredViewAsType(source, R.id.rankLevel, "field 'participantRankLevel'", TextView.class);
    target.participantName = Utils.findRequiredViewAsType(source, R.id.participant_name, "field 'participantName'", TextView.class);
    target.participantCoefContainer = Utils.findRequiredViewAsType(source, R.id.coef_container, "field 'participantCoefContainer'", TextView.class);
    // Only a click listener is bound for this id. There is no field for it.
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
    CompetitionRankingTab target = this.target;
    // Throws when called twice, because this.target is already null from the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleSlotWinners = null;
    target.progressBar = null;
    target.topInfoContainer = null;
    target.errorGroup = null;
    target.userPlace = null;
    target.errorMessage = null;
    target.competitionNumber = null;
    target.betAmount = null;
    target.status = null;
    target.players = null;
    target.listMegaUsers = null;
    target.listSlotUsers = null;
    target.participantPlace = null;
    target.participantIconCountry = null;
    target.participantPlayerIcon = null;
    target.participantRankLevel = null;
    target.participantName = null;
    target.participantCoefContainer = null;

    // Removing both listeners drops their references to the tab, so the views no longer keep it
    // reachable after unbind.
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
    view7f0a05a1.setOnClickListener(null);
    view7f0a05a1 = null;
  }
}
