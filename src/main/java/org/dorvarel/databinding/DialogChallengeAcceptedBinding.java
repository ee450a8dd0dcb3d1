/*
 * Holds typed references to the views of the dialog_challenge_accepted layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and hands the new root
 * to bind. Callers that already have an inflated view call bind directly. bind looks up twenty
 * child views by id, casts the root to ConstraintLayout and passes everything to the private
 * constructor. Every field is final and set once, and a missing id makes bind throw rather than
 * return a partly filled binding.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;
import org.dorvarel.ui.views.AlphaPressButton;

public final class DialogChallengeAcceptedBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarIcon;

  @NonNull
  public final AppCompatTextView firstBetName;

  @NonNull
  public final AppCompatTextView firstBetPeriod;

  @NonNull
  public final LinearLayout firstPlayerBetContainer;

  @NonNull
  public final ImageView firstTeamIcon;

  @NonNull
  public final TextView firstTeamName;

  /**
   * Bound from the id league_icon. The ids league_icon, league_name, my_challenge_button,
   * top_level_status_imagines and top_level_status_text map to camel-case field names, so search
   * the layout by the underscore form.
   */
  @NonNull
  public final ImageView leagueIcon;

  @NonNull
  public final AppCompatTextView leagueName;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final LinearLayout matchInfo;

  @NonNull
  public final TextView matchTime;

  /**
   * Typed as AlphaPressButton, so the layout element with id my_challenge_button must be that
   * class or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AlphaPressButton myChallengeButton;

  @NonNull
  public final RoundedImageView secondAvatarIcon;

  @NonNull
  public final AppCompatTextView secondBetName;

  @NonNull
  public final AppCompatTextView secondBetPeriod;

  @NonNull
  public final LinearLayout secondPlayerBetContainer;

  @NonNull
  public final ImageView secondTeamIcon;

  @NonNull
  public final TextView secondTeamName;

  @NonNull
  public final LinearLayout topLevelStatusImagines;

  @NonNull
  public final TextView topLevelStatusText;

  /**
   * Only bind calls this, and only after every lookup has returned a view. It just stores
   * references, so the non-null guarantee on each field rests on bind's checks.
   */
  private DialogChallengeAcceptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarIcon, @NonNull AppCompatTextView firstBetName,
      @NonNull AppCompatTextView firstBetPeriod, @NonNull LinearLayout firstPlayerBetContainer,
      @NonNull ImageView firstTeamIcon, @NonNull TextView firstTeamName,
      @NonNull ImageView leagueIcon, @NonNull AppCompatTextView leagueName,
      @NonNull TextView matchDate, @NonNull LinearLayout matchInfo, @NonNull TextView matchTime,
      @NonNull AlphaPressButton myChallengeButton, @NonNull RoundedImageView secondAvatarIcon,
      @NonNull AppCompatTextView secondBetName, @NonNull AppCompatTextView secondBetPeriod,
      @NonNull LinearLayout secondPlayerBetContainer, @NonNull ImageView secondTeamIcon,
      @NonNull TextView secondTeamName, @NonNull LinearLayout topLevelStatusImagines,
      @NonNull TextView topLevelStatusText) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.firstBetName = firstBetName;
    this.firstBetPeriod = firstBetPeriod;
    this.firstPlayerBetContainer = firstPlayerBetContainer;
    this.firstTeamIcon = firstTeamIcon;
    this.firstTeamName = firstTeamName;
    this.leagueIcon = leagueIcon;
    this.leagueName = leagueName;
    this.matchDate = matchDate;
    this.matchInfo = matchInfo;
    this.matchTime = matchTime;
    this.myChallengeButton = myChallengeButton;
    this.secondAvatarIcon = secondAvatarIcon;
    this.secondBetName = secondBetName;
    this.secondBetPeriod = secondBetPeriod;
    this.secondPlayerBetContainer = secondPlayerBetContainer;
    this.secondTeamIcon = secondTeamIcon;
    this.secondTeamName = secondTeamName;
    this.topLevelStatusImagines = topLevelStatusImagines;
    this.topLevelStatusText = topLevelStatusText;
  }

  /**
   * Returns the view that bind received, already cast to ConstraintLayout. This is the view to
   * place in a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root element are not turned into
   * layout parameters. Use the three-argument overload when the container is known.
   */
  @NonNull
  public static DialogChallengeAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout parameters built for that parent,
   * and always inflates unattached. Adding it afterwards with addView keeps root as the inflated
   * view itself, whereas inflating with attachToRoot true would return the parent. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static DialogChallengeAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_challenge_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same subtree whether or not it was
    // added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView for the id. rootView must be a ConstraintLayout
   * for the cast at the end to succeed.
   */
  @NonNull
  public static DialogChallengeAcceptedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The break jumps past the return to the error path, with id still holding the failing id.
    // Example: if league_name is absent, the seven lookups before it succeed and id equals
    // R.id.league_name when control leaves the block.
    missingId: {
      id = R.id.avatarIcon;
      RoundedImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.firstBetName;
      AppCompatTextView firstBetName = ViewBindings.findChildViewById(rootView, id);
      if (firstBetName == null) {
        break missingId;
      }

      id = R.id.firstBetPeriod;
      AppCompatTextView firstBetPeriod = ViewBindings.findChildViewById(rootView, id);
      if (firstBetPeriod == null) {
        break missingId;
      }

      id = R.id.firstPlayerBetContainer;
      LinearLayout firstPlayerBetContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstPlayerBetContainer == null) {
        break missingId;
      }

      id = R.id.firstTeamIcon;
      ImageView firstTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamIcon == null) {
        break missingId;
      }

      id = R.id.firstTeamName;
      TextView firstTeamName = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamName == null) {
        break missingId;
      }

      id = R.id.league_icon;
      ImageView leagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (leagueIcon == null) {
        break missingId;
      }

      id = R.id.league_name;
      AppCompatTextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.matchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchInfo;
      LinearLayout matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }

      id = R.id.matchTime;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.my_challenge_button;
      AlphaPressButton myChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (myChallengeButton == null) {
        break missingId;
      }

      id = R.id.secondAvatarIcon;
      RoundedImageView secondAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarIcon == null) {
        break missingId;
      }

      id = R.id.secondBetName;
      AppCompatTextView secondBetName = ViewBindings.findChildViewById(rootView, id);
      if (secondBetName == null) {
        break missingId;
      }

      id = R.id.secondBetPeriod;
      AppCompatTextView secondBetPeriod = ViewBindings.findChildViewById(rootView, id);
      if (secondBetPeriod == null) {
        break missingId;
      }

      id = R.id.secondPlayerBetContainer;
      LinearLayout secondPlayerBetContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondPlayerBetContainer == null) {
        break missingId;
      }

      id = R.id.secondTeamIcon;
      ImageView secondTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamIcon == null) {
        break missingId;
      }

      id = R.id.secondTeamName;
      TextView secondTeamName = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamName == null) {
        break missingId;
      }

      id = R.id.top_level_status_imagines;
      LinearLayout topLevelStatusImagines = ViewBindings.findChildViewById(rootView, id);
      if (topLevelStatusImagines == null) {
        break missingId;
      }

      id = R.id.top_level_status_text;
      TextView topLevelStatusText = ViewBindings.findChildViewById(rootView, id);
      if (topLevelStatusText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // if the root is some other kind of view group.
      return new DialogChallengeAcceptedBinding((ConstraintLayout) rootView, avatarIcon,
          firstBetName, firstBetPeriod, firstPlayerBetContainer, firstTeamIcon, firstTeamName,
          leagueIcon, leagueName, matchDate, matchInfo, matchTime, myChallengeButton,
          secondAvatarIcon, secondBetName, secondBetPeriod, secondPlayerBetContainer, secondTeamIcon,
          secondTeamName, topLevelStatusImagines, topLevelStatusText);
    }
    // getResourceName yields the full package:type/entry name, so the message names the exact id
    // that was missing. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
