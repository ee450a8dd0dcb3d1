/*
 * Gives typed access to the six views of the item_competition_user_info row under its
 * ConstraintLayout root. The inflate overloads create the row and pass its root to bind. bind
 * searches below that root for each id in turn and throws on the first absent one, so every field
 * of a binding is set and final. getRoot hands back the same root that bind received.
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

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;

/**
 * Binds item_competition_user_info: one ranked participant row (place, country, avatar, level, name, odds). Written for the include that FragmentCompetitionRankingsBinding binds; its ids are the ones the winner adapters' ButterKnife bindings look up.
 */
public final class ItemCompetitionUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coefContainer;

  @NonNull
  public final ImageView iconCountry;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final RoundedImageView playerIcon;

  @NonNull
  public final TextView rankLevel;

  @NonNull
  public final TextView winnerPlace;

  private ItemCompetitionUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coefContainer,
      @NonNull ImageView iconCountry,
      @NonNull TextView participantName,
      @NonNull RoundedImageView playerIcon,
      @NonNull TextView rankLevel,
      @NonNull TextView winnerPlace) {
    this.rootView = rootView;
    this.coefContainer = coefContainer;
    this.iconCountry = iconCountry;
    this.participantName = participantName;
    this.playerIcon = playerIcon;
    this.rankLevel = rankLevel;
    this.winnerPlace = winnerPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are dropped. A caller that needs them
    // should use the three-argument overload with the row's container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches directly; the parent only shapes the root's layout params. Setting
    // attachToParent with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_competition_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. On break it names the first view not found, in the
    // order coef_container, icon_country, participant_name, player_icon, rankLevel, winner_place.
    // If the first two both miss, the message names coef_container only.
    missingId: {
      id = R.id.coef_container;
      TextView coefContainer = ViewBindings.findChildViewById(rootView, id);
      if (coefContainer == null) {
        break missingId;
      }

      id = R.id.icon_country;
      ImageView iconCountry = ViewBindings.findChildViewById(rootView, id);
      if (iconCountry == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.player_icon;
      // The view under player_icon must be a RoundedImageView, not a plain ImageView, or this
      // assignment fails with ClassCastException.
      RoundedImageView playerIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerIcon == null) {
        break missingId;
      }

      id = R.id.rankLevel;
      TextView rankLevel = ViewBindings.findChildViewById(rootView, id);
      if (rankLevel == null) {
        break missingId;
      }

      id = R.id.winner_place;
      TextView winnerPlace = ViewBindings.findChildViewById(rootView, id);
      if (winnerPlace == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new ItemCompetitionUserInfoBinding((ConstraintLayout) rootView, coefContainer, iconCountry, participantName, playerIcon, rankLevel, winnerPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
