/*
 * Binds the twenty-five child views of the dialog_challenge_started layout to final, typed fields.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds each view by id
 * in a fixed order, stops at the first one that is absent, and otherwise builds the binding
 * through the private constructor. Editable fields, the app's own ChallengeBetView controls and a
 * plain View are mixed here, so each layout element's class must match the declared field type.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ChallengeBetView;

public final class DialogChallengeStartedBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a ConstraintLayout. The root is never one of the
   * looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed EditText rather than TextView, so callers can read, set or watch text the user types
   * here; the same holds for fictive.
   */
  @NonNull
  public final EditText amount;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final TextView buyIn;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final EditText fictive;

  /**
   * Typed as the app's ChallengeBetView, as is secondBet. Any element with id firstBet that is
   * another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ChallengeBetView firstBet;

  @NonNull
  public final RoundedImageView firstUser;

  @NonNull
  public final TextView firstUserName;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView itemBetslipTeamNames;

  @NonNull
  public final TextView league;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView myChallenges;

  @NonNull
  public final TextView prize;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView returnCoinIcon;

  @NonNull
  public final ChallengeBetView secondBet;

  @NonNull
  public final RoundedImageView secondUser;

  @NonNull
  public final TextView secondUserName;

  @NonNull
  public final ImageView sportIcon;

  /**
   * Bound from the id textView12 and typed TextView, so that element must be a TextView or a
   * subclass; the same holds for textView6.
   */
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView6;

  /**
   * Declared as plain View, so any element type with id versusIcon satisfies bind. Callers need a
   * cast to use anything beyond View methods.
   */
  @NonNull
  public final View versusIcon;

  /**
   * Called only from bind after all twenty-five lookups succeed. It performs no checks of its own,
   * so constructing it elsewhere would skip the missing-view guard.
   */
  private DialogChallengeStartedBinding(@NonNull ConstraintLayout rootView, @NonNull EditText amount,
      @NonNull LinearLayout amountContainer, @NonNull TextView buyIn,
      @NonNull TextView cancelButton, @NonNull ImageView closeButton, @NonNull TextView datetime,
      @NonNull EditText fictive, @NonNull ChallengeBetView firstBet,
      @NonNull RoundedImageView firstUser, @NonNull TextView firstUserName,
      @NonNull TextView header, @NonNull TextView itemBetslipTeamNames, @NonNull TextView league,
      @NonNull ImageView lockIcon, @NonNull TextView myChallenges, @NonNull TextView prize,
      @NonNull ProgressBar progress, @NonNull ImageView returnCoinIcon,
      @NonNull ChallengeBetView secondBet, @NonNull RoundedImageView secondUser,
      @NonNull TextView secondUserName, @NonNull ImageView sportIcon, @NonNull TextView textView12,
      @NonNull TextView textView6, @NonNull View versusIcon) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.buyIn = buyIn;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.datetime = datetime;
    this.fictive = fictive;
    this.firstBet = firstBet;
    this.firstUser = firstUser;
    this.firstUserName = firstUserName;
    this.header = header;
    this.itemBetslipTeamNames = itemBetslipTeamNames;
    this.league = league;
    this.lockIcon = lockIcon;
    this.myChallenges = myChallenges;
    this.prize = prize;
    this.progress = progress;
    this.returnCoinIcon = returnCoinIcon;
    this.secondBet = secondBet;
    this.secondUser = secondUser;
    this.secondUserName = secondUserName;
    this.sportIcon = sportIcon;
    this.textView12 = textView12;
    this.textView6 = textView6;
    this.versusIcon = versusIcon;
  }

  /**
   * Returns the root cast in bind. Show or attach this view, not a child field, when displaying
   * the dialog content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root element are not resolved
   * against any container.
   */
  @NonNull
  public static DialogChallengeStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the returned view is the layout root, then attaches
   * by hand if asked. The parent is still passed so the root gets layout parameters generated for
   * it. With attachToParent true and a null parent, addView throws.
   */
  @NonNull
  public static DialogChallengeStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_challenge_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds after any attach so the lookups see the same subtree either way.
    return bind(root);
  }

  /**
   * Lookups follow field order, and the first absent view stops the search.
   */
  @NonNull
  public static DialogChallengeStartedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The break skips the return and leaves id holding the failing id. Example: if progress is
    // absent, the sixteen lookups from amount through prize succeed, progress returns null, and
    // the message reports R.id.progress.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.buyIn;
      TextView buyIn = ViewBindings.findChildViewById(rootView, id);
      if (buyIn == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.fictive;
      EditText fictive = ViewBindings.findChildViewById(rootView, id);
      if (fictive == null) {
        break missingId;
      }

      id = R.id.firstBet;
      ChallengeBetView firstBet = ViewBindings.findChildViewById(rootView, id);
      if (firstBet == null) {
        break missingId;
      }

      id = R.id.firstUser;
      RoundedImageView firstUser = ViewBindings.findChildViewById(rootView, id);
      if (firstUser == null) {
        break missingId;
      }

      id = R.id.firstUserName;
      TextView firstUserName = ViewBindings.findChildViewById(rootView, id);
      if (firstUserName == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.itemBetslipTeamNames;
      TextView itemBetslipTeamNames = ViewBindings.findChildViewById(rootView, id);
      if (itemBetslipTeamNames == null) {
        break missingId;
      }

      id = R.id.league;
      TextView league = ViewBindings.findChildViewById(rootView, id);
      if (league == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.myChallenges;
      TextView myChallenges = ViewBindings.findChildViewById(rootView, id);
      if (myChallenges == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.returnCoinIcon;
      ImageView returnCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnCoinIcon == null) {
        break missingId;
      }

      id = R.id.secondBet;
      ChallengeBetView secondBet = ViewBindings.findChildViewById(rootView, id);
      if (secondBet == null) {
        break missingId;
      }

      id = R.id.secondUser;
      RoundedImageView secondUser = ViewBindings.findChildViewById(rootView, id);
      if (secondUser == null) {
        break missingId;
      }

      id = R.id.secondUserName;
      TextView secondUserName = ViewBindings.findChildViewById(rootView, id);
      if (secondUserName == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.versusIcon;
      // This lookup infers plain View, so only absence can fail it, not element type.
      View versusIcon = ViewBindings.findChildViewById(rootView, id);
      if (versusIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-five views were found. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogChallengeStartedBinding((ConstraintLayout) rootView, amount, amountContainer,
          buyIn, cancelButton, closeButton, datetime, fictive, firstBet, firstUser, firstUserName,
          header, itemBetslipTeamNames, league, lockIcon, myChallenges, prize, progress,
          returnCoinIcon, secondBet, secondUser, secondUserName, sportIcon, textView12, textView6,
          versusIcon);
    }
    // getResourceName turns the id into its package:type/entry name for the message, and throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so a layout missing a required view fails at bind or inflate time rather
    // than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
