/*
 * Binds the child views of the dialog_create_challenge layout to typed, final fields so callers
 * can reach each one without repeated lookups. Callers either use an inflate overload, which
 * inflates the layout and passes the new root to bind, or call bind directly on a tree that is
 * already inflated. bind looks up every required child by id in a fixed order and wraps the
 * amountContainer child in its own BettingAmountBinding. It builds the object only after every
 * lookup has succeeded; the first missing id ends the lookups with a NullPointerException that
 * names that id. The fields are final, so a binding's references never change after construction.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ChallengeBetView;

/**
 * Holds one final reference per required child of the layout. The constructor is private, so
 * instances come only from bind, and every field is non-null by the time a caller receives the
 * object.
 */
public final class DialogCreateChallengeBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the view it
   * is given to ConstraintLayout, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view: bind passes the child with id amountContainer to
   * BettingAmountBinding.bind, so the views inside that child are reached through this object's
   * fields.
   */
  @NonNull
  public final BettingAmountBinding amountContainer;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final TextView buyIn;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView datetime;

  /**
   * Typed as plain View, so only View methods are available without a cast; plusIcon and
   * versusIcon are typed the same way.
   */
  @NonNull
  public final View eraseButton;

  @NonNull
  public final TextView fee;

  @NonNull
  public final ImageView feeIcon;

  /**
   * Unlike secondBet and thirdBet, which are TextViews, this one is the custom ChallengeBetView,
   * so code that treats the three alike must handle the different type.
   */
  @NonNull
  public final ChallengeBetView firstBet;

  @NonNull
  public final RoundedImageView firstUser;

  @NonNull
  public final TextView firstUserName;

  @NonNull
  public final TextView halfBet;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView itemBetslipTeamNames;

  @NonNull
  public final TextView league;

  @NonNull
  public final ImageView leftCoin;

  /**
   * Its layout id is lock_half, with an underscore, while the field uses camel case; lockMax and
   * lockThird follow the same pattern.
   */
  @NonNull
  public final ImageView lockHalf;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView lockMax;

  @NonNull
  public final ImageView lockThird;

  @NonNull
  public final TextView maxAmount;

  @NonNull
  public final TextView maxBet;

  @NonNull
  public final TextView minAmount;

  @NonNull
  public final View plusIcon;

  @NonNull
  public final TextView privateChallengeButton;

  @NonNull
  public final TextView prize;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView publicChallengeButton;

  @NonNull
  public final ImageView returnCoinIcon;

  @NonNull
  public final ImageView rightCoin;

  @NonNull
  public final TextView secondBet;

  @NonNull
  public final RoundedImageView secondUser;

  @NonNull
  public final TextView secondUserName;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView thirdBet;

  @NonNull
  public final View versusIcon;

  /**
   * Only bind calls this, passing each looked-up view in declared order. Adding a view means
   * adding a field, a parameter, an assignment, and a lookup and argument in bind, all in matching
   * positions. Many parameters share the TextView or ImageView type, so a swapped pair would still
   * compile.
   */
  private DialogCreateChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BettingAmountBinding amountContainer,
      @NonNull ConstraintLayout buttonsContainer, @NonNull TextView buyIn,
      @NonNull ImageView closeButton, @NonNull TextView datetime, @NonNull View eraseButton,
      @NonNull TextView fee, @NonNull ImageView feeIcon, @NonNull ChallengeBetView firstBet,
      @NonNull RoundedImageView firstUser, @NonNull TextView firstUserName,
      @NonNull TextView halfBet, @NonNull TextView header, @NonNull TextView itemBetslipTeamNames,
      @NonNull TextView league, @NonNull ImageView leftCoin, @NonNull ImageView lockHalf,
      @NonNull ImageView lockIcon, @NonNull ImageView lockMax, @NonNull ImageView lockThird,
      @NonNull TextView maxAmount, @NonNull TextView maxBet, @NonNull TextView minAmount,
      @NonNull View plusIcon, @NonNull TextView privateChallengeButton, @NonNull TextView prize,
      @NonNull ProgressBar progress, @NonNull TextView publicChallengeButton,
      @NonNull ImageView returnCoinIcon, @NonNull ImageView rightCoin, @NonNull TextView secondBet,
      @NonNull RoundedImageView secondUser, @NonNull TextView secondUserName,
      @NonNull SeekBar seekBar, @NonNull ImageView sportIcon, @NonNull TextView textView12,
      @NonNull TextView textView6, @NonNull TextView thirdBet, @NonNull View versusIcon) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.buttonsContainer = buttonsContainer;
    this.buyIn = buyIn;
    this.closeButton = closeButton;
    this.datetime = datetime;
    this.eraseButton = eraseButton;
    this.fee = fee;
    this.feeIcon = feeIcon;
    this.firstBet = firstBet;
    this.firstUser = firstUser;
    this.firstUserName = firstUserName;
    this.halfBet = halfBet;
    this.header = header;
    this.itemBetslipTeamNames = itemBetslipTeamNames;
    this.league = league;
    this.leftCoin = leftCoin;
    this.lockHalf = lockHalf;
    this.lockIcon = lockIcon;
    this.lockMax = lockMax;
    this.lockThird = lockThird;
    this.maxAmount = maxAmount;
    this.maxBet = maxBet;
    this.minAmount = minAmount;
    this.plusIcon = plusIcon;
    this.privateChallengeButton = privateChallengeButton;
    this.prize = prize;
    this.progress = progress;
    this.publicChallengeButton = publicChallengeButton;
    this.returnCoinIcon = returnCoinIcon;
    this.rightCoin = rightCoin;
    this.secondBet = secondBet;
    this.secondUser = secondUser;
    this.secondUserName = secondUserName;
    this.seekBar = seekBar;
    this.sportIcon = sportIcon;
    this.textView12 = textView12;
    this.textView6 = textView6;
    this.thirdBet = thirdBet;
    this.versusIcon = versusIcon;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout to satisfy the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the returned view is the layout root
    // itself and not the parent. When a parent is given, it still supplies the layout params.
    // Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_create_challenge, parent, false);
    // The parent is needed only when attachToParent is true; passing true with a null parent makes
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateChallengeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the code after the block turns into a name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with a single
    // break; only a full pass reaches the return inside it. Lookups run in the listed order, so
    // when several views are missing the exception names the earliest. For example, if both fee
    // and seekBar are absent, id holds R.id.fee when the break runs.
    missingId: {
      id = R.id.amountContainer;
      // findChildViewById searches the root's descendants for the id; null means the inflated tree
      // has no view with that id.
      View amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup and before the remaining ones, so any
      // exception it raises surfaces before any later id of this layout is checked.
      BettingAmountBinding binding_amountContainer = BettingAmountBinding.bind(amountContainer);

      id = R.id.buttonsContainer;
      // findChildViewById is generic, and the declared local type fixes the cast. A view of
      // another class under this id therefore fails here with a ClassCastException rather than
      // yielding null, and the same holds for every typed lookup below.
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buyIn;
      TextView buyIn = ViewBindings.findChildViewById(rootView, id);
      if (buyIn == null) {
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

      id = R.id.eraseButton;
      View eraseButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseButton == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.feeIcon;
      ImageView feeIcon = ViewBindings.findChildViewById(rootView, id);
      if (feeIcon == null) {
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

      id = R.id.halfBet;
      TextView halfBet = ViewBindings.findChildViewById(rootView, id);
      if (halfBet == null) {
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

      id = R.id.leftCoin;
      ImageView leftCoin = ViewBindings.findChildViewById(rootView, id);
      if (leftCoin == null) {
        break missingId;
      }

      // The R constant must match the XML id exactly, underscore included, even though the field
      // name differs.
      id = R.id.lock_half;
      ImageView lockHalf = ViewBindings.findChildViewById(rootView, id);
      if (lockHalf == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lock_max;
      ImageView lockMax = ViewBindings.findChildViewById(rootView, id);
      if (lockMax == null) {
        break missingId;
      }

      id = R.id.lock_third;
      ImageView lockThird = ViewBindings.findChildViewById(rootView, id);
      if (lockThird == null) {
        break missingId;
      }

      id = R.id.maxAmount;
      TextView maxAmount = ViewBindings.findChildViewById(rootView, id);
      if (maxAmount == null) {
        break missingId;
      }

      id = R.id.maxBet;
      TextView maxBet = ViewBindings.findChildViewById(rootView, id);
      if (maxBet == null) {
        break missingId;
      }

      id = R.id.minAmount;
      TextView minAmount = ViewBindings.findChildViewById(rootView, id);
      if (minAmount == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      View plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.privateChallengeButton;
      TextView privateChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (privateChallengeButton == null) {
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

      id = R.id.publicChallengeButton;
      TextView publicChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (publicChallengeButton == null) {
        break missingId;
      }

      id = R.id.returnCoinIcon;
      ImageView returnCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnCoinIcon == null) {
        break missingId;
      }

      id = R.id.rightCoin;
      ImageView rightCoin = ViewBindings.findChildViewById(rootView, id);
      if (rightCoin == null) {
        break missingId;
      }

      id = R.id.secondBet;
      TextView secondBet = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.thirdBet;
      TextView thirdBet = ViewBindings.findChildViewById(rootView, id);
      if (thirdBet == null) {
        break missingId;
      }

      id = R.id.versusIcon;
      View versusIcon = ViewBindings.findChildViewById(rootView, id);
      if (versusIcon == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is the layout's own root. inflate always passes
      // that root, but a caller using bind directly must pass that same view and not one of its
      // ancestors or children.
      return new DialogCreateChallengeBinding((ConstraintLayout) rootView, binding_amountContainer,
          buttonsContainer, buyIn, closeButton, datetime, eraseButton, fee, feeIcon, firstBet,
          firstUser, firstUserName, halfBet, header, itemBetslipTeamNames, league, leftCoin,
          lockHalf, lockIcon, lockMax, lockThird, maxAmount, maxBet, minAmount, plusIcon,
          privateChallengeButton, prize, progress, publicChallengeButton, returnCoinIcon, rightCoin,
          secondBet, secondUser, secondUserName, seekBar, sportIcon, textView12, textView6, thirdBet,
          versusIcon);
    }
    // This turns the numeric id back into its resource name, such as "org.dorvarel:id/seekBar", so
    // the exception names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names exactly one id: the first lookup
    // above that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
