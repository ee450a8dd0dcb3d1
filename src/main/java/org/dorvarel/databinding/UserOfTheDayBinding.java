/*
 * Binds the user_of_the_day layout, a ConstraintLayout, to fields for an avatar container and
 * rounded image, a reward icon, a plain View named horizontalBorder, and several text views for
 * nickname, bets won and lost, prize, resets and three numbered IDs. inflate creates the tree and
 * passes its root to bind. bind finds fourteen children by ID and then reuses the root as
 * userOfDayContainer. A missing child ends in a NullPointerException naming it.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;

public final class UserOfTheDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView dailyRewardIcon;

  @NonNull
  public final TextView dayUserlevel;

  @NonNull
  public final View horizontalBorder;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView resets;

  /**
   * Held under their numbered IDs; which text each one shows is set by the layout, not by this
   * class.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView topUserAvailableHomeFragment;

  @NonNull
  public final TextView topUserBetsLostHomeFragment;

  @NonNull
  public final TextView topUserBetsWon;

  @NonNull
  public final TextView topUserNicknameHomeFragment;

  /**
   * A RoundedImageView from the makeramen library. The field keeps the ID's spelling
   * tupUserImageHomeFragment, so callers must use that exact name.
   */
  @NonNull
  public final RoundedImageView tupUserImageHomeFragment;

  /**
   * Same view as rootView: bind assigns the cast root, so this field needs no lookup and cannot
   * trigger the missing-ID path.
   */
  @NonNull
  public final ConstraintLayout userOfDayContainer;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as
   * userOfDayContainer.
   */
  private UserOfTheDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView dailyRewardIcon,
      @NonNull TextView dayUserlevel, @NonNull View horizontalBorder, @NonNull TextView prize,
      @NonNull TextView resets, @NonNull TextView textView10, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView topUserAvailableHomeFragment,
      @NonNull TextView topUserBetsLostHomeFragment, @NonNull TextView topUserBetsWon,
      @NonNull TextView topUserNicknameHomeFragment,
      @NonNull RoundedImageView tupUserImageHomeFragment,
      @NonNull ConstraintLayout userOfDayContainer) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.dailyRewardIcon = dailyRewardIcon;
    this.dayUserlevel = dayUserlevel;
    this.horizontalBorder = horizontalBorder;
    this.prize = prize;
    this.resets = resets;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.topUserAvailableHomeFragment = topUserAvailableHomeFragment;
    this.topUserBetsLostHomeFragment = topUserBetsLostHomeFragment;
    this.topUserBetsWon = topUserBetsWon;
    this.topUserNicknameHomeFragment = topUserNicknameHomeFragment;
    this.tupUserImageHomeFragment = tupUserImageHomeFragment;
    this.userOfDayContainer = userOfDayContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, and the parent only provides
    // layout params. The manual addView needs a non-null parent when attachToParent is true,
    // otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.user_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOfTheDayBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so breaking out leaves the first missing ID,
    // searched in fixed order from avatarContainer to tupUserImageHomeFragment. Once one lookup
    // fails, later views are not looked up.
    missingId: {
      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.dailyRewardIcon;
      ImageView dailyRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardIcon == null) {
        break missingId;
      }

      id = R.id.dayUserlevel;
      TextView dayUserlevel = ViewBindings.findChildViewById(rootView, id);
      if (dayUserlevel == null) {
        break missingId;
      }

      id = R.id.horizontalBorder;
      View horizontalBorder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBorder == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.resets;
      TextView resets = ViewBindings.findChildViewById(rootView, id);
      if (resets == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.topUserAvailableHomeFragment;
      TextView topUserAvailableHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (topUserAvailableHomeFragment == null) {
        break missingId;
      }

      id = R.id.topUserBetsLostHomeFragment;
      TextView topUserBetsLostHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (topUserBetsLostHomeFragment == null) {
        break missingId;
      }

      id = R.id.topUserBetsWon;
      TextView topUserBetsWon = ViewBindings.findChildViewById(rootView, id);
      if (topUserBetsWon == null) {
        break missingId;
      }

      id = R.id.topUserNicknameHomeFragment;
      TextView topUserNicknameHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (topUserNicknameHomeFragment == null) {
        break missingId;
      }

      id = R.id.tupUserImageHomeFragment;
      RoundedImageView tupUserImageHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (tupUserImageHomeFragment == null) {
        break missingId;
      }

      // Taken only after all lookups succeed, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only once every child exists.
      ConstraintLayout userOfDayContainer = (ConstraintLayout) rootView;

      return new UserOfTheDayBinding((ConstraintLayout) rootView, avatarContainer, dailyRewardIcon,
          dayUserlevel, horizontalBorder, prize, resets, textView10, textView8, textView9,
          topUserAvailableHomeFragment, topUserBetsLostHomeFragment, topUserBetsWon,
          topUserNicknameHomeFragment, tupUserImageHomeFragment, userOfDayContainer);
    }
    // Turns the numeric ID into its resource name. For example, a layout lacking prize yields a
    // message ending in id/prize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
