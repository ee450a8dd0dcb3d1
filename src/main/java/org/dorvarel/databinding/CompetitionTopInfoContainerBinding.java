/*
 * Holds typed references to a competition summary box: the bet amount, competition number, players
 * and status texts, plus a prize ImageView. bind looks up the five children in a fixed order and
 * stops at the first one that is absent, throwing with that id's name. inflate builds the layout
 * first and then defers to bind. bind can also wrap a root that was inflated elsewhere, without
 * inflating anything itself.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



import org.dorvarel.R;

/**
 * Binds competition_top_info_container: the included top box of the competition stats and rankings tabs (number, status, players, buy-in and the prize button). Written for the include that FragmentCompetitionMyStatsBinding and FragmentCompetitionRankingsBinding bind; its ids are the ones their tabs' ButterKnife bindings look up.
 */
public final class CompetitionTopInfoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betAmount;

  @NonNull
  public final TextView competitionNumber;

  @NonNull
  public final TextView players;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView topPrizeButton;

  /**
   * Five children are passed positionally, four of them TextViews, so a swapped argument in bind
   * would compile without complaint.
   */
  private CompetitionTopInfoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betAmount,
      @NonNull TextView competitionNumber,
      @NonNull TextView players,
      @NonNull TextView status,
      @NonNull ImageView topPrizeButton) {
    this.rootView = rootView;
    this.betAmount = betAmount;
    this.competitionNumber = competitionNumber;
    this.players = players;
    this.status = status;
    this.topPrizeButton = topPrizeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionTopInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetitionTopInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to give the root its layout params. Attaching, when it is asked for,
    // happens on the next line through addView.
    View root = inflater.inflate(R.layout.competition_top_info_container, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionTopInfoContainerBinding bind(@NonNull View rootView) {
    int id;
    // The root's own id is never checked. Only the five descendants are looked up, through
    // ViewBindings.findChildViewById.
    missingId: {
      id = R.id.bet_amount;
      TextView betAmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmount == null) {
        break missingId;
      }

      id = R.id.competition_number;
      TextView competitionNumber = ViewBindings.findChildViewById(rootView, id);
      if (competitionNumber == null) {
        break missingId;
      }

      id = R.id.players;
      TextView players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.top_prize_button;
      ImageView topPrizeButton = ViewBindings.findChildViewById(rootView, id);
      if (topPrizeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise the cast throws ClassCastException, even
      // though every lookup has already passed.
      return new CompetitionTopInfoContainerBinding((ConstraintLayout) rootView, betAmount, competitionNumber, players, status, topPrizeButton);
    }
    // Reached only by a break, with id set to the first lookup that came back null. If status and
    // players are both absent, the message names players, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
