/*
 * Binds the dialog_create_challenge_private layout to typed fields. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required child by id and calls the private constructor only after every lookup
 * succeeds, so each public field is non-null for the life of the object. The amount area is held
 * as a nested BettingAmountBinding rather than a raw view. A missing id stops bind at the first
 * gap and throws, so a caller never receives a partly filled binding.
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
import org.dorvarel.ui.views.AlphaPressButton;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the view
 * tree it was built from; inflating the layout again needs a new binding.
 */
public final class DialogCreateChallengePrivateBinding implements ViewBinding {
  /**
   * The top view of the layout; kept private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw view: bind wraps the view found under the amountContainer id in a
   * BettingAmountBinding, so the children of that area are reached through this nested binding.
   */
  @NonNull
  public final BettingAmountBinding amountContainer;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final TextView buyIn;

  @NonNull
  public final AlphaPressButton cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView datetime;

  /**
   * Typed as a plain View, as are plusIcon and versusIcon, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View eraseButton;

  @NonNull
  public final TextView fee;

  @NonNull
  public final ImageView feeIcon;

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
   * Field names are the layout ids in camel case, so lockHalf, lockMax and lockThird come from the
   * ids lock_half, lock_max and lock_third that bind looks up.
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
  public final TextView prize;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AlphaPressButton publicButton;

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
   * Private so that bind is the only way to create an instance; it only stores references and
   * checks nothing, relying on bind to have found every view first.
   */
  private DialogCreateChallengePrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BettingAmountBinding amountContainer,
      @NonNull ConstraintLayout buttonsContainer, @NonNull TextView buyIn,
      @NonNull AlphaPressButton cancelButton, @NonNull ImageView closeButton,
      @NonNull TextView datetime, @NonNull View eraseButton, @NonNull TextView fee,
      @NonNull ImageView feeIcon, @NonNull ChallengeBetView firstBet,
      @NonNull RoundedImageView firstUser, @NonNull TextView firstUserName,
      @NonNull TextView halfBet, @NonNull TextView header, @NonNull TextView itemBetslipTeamNames,
      @NonNull TextView league, @NonNull ImageView leftCoin, @NonNull ImageView lockHalf,
      @NonNull ImageView lockIcon, @NonNull ImageView lockMax, @NonNull ImageView lockThird,
      @NonNull TextView maxAmount, @NonNull TextView maxBet, @NonNull TextView minAmount,
      @NonNull View plusIcon, @NonNull TextView prize, @NonNull ProgressBar progress,
      @NonNull AlphaPressButton publicButton, @NonNull ImageView returnCoinIcon,
      @NonNull ImageView rightCoin, @NonNull TextView secondBet,
      @NonNull RoundedImageView secondUser, @NonNull TextView secondUserName,
      @NonNull SeekBar seekBar, @NonNull ImageView sportIcon, @NonNull TextView textView12,
      @NonNull TextView textView6, @NonNull TextView thirdBet, @NonNull View versusIcon) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.buttonsContainer = buttonsContainer;
    this.buyIn = buyIn;
    this.cancelButton = cancelButton;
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
    this.prize = prize;
    this.progress = progress;
    this.publicButton = publicButton;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateChallengePrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateChallengePrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_challenge_private, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateChallengePrivateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block used as a forward jump: break missingId skips the return and lands on the
    // error code below, with id still set to the lookup that failed.
    missingId: {
      // id is assigned before each lookup, not after, so when a break happens it holds the id of
      // the view being searched for.
      id = R.id.amountContainer;
      View amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }
      // The nested layout is bound right after its container is found and before any later lookup,
      // so a failure inside BettingAmountBinding.bind surfaces ahead of the checks on the
      // remaining ids.
      BettingAmountBinding binding_amountContainer = BettingAmountBinding.bind(amountContainer);

      id = R.id.buttonsContainer;
      // The generic result of findChildViewById takes the declared type of the local, so a view
      // whose class does not match fails with ClassCastException here instead of yielding null.
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buyIn;
      TextView buyIn = ViewBindings.findChildViewById(rootView, id);
      if (buyIn == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AlphaPressButton cancelButton = ViewBindings.findChildViewById(rootView, id);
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

      // Unlike most ids here, lock_half, lock_max and lock_third use underscores; the fields drop
      // them, so search the layout by the id, not the field name.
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

      id = R.id.publicButton;
      AlphaPressButton publicButton = ViewBindings.findChildViewById(rootView, id);
      if (publicButton == null) {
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

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly: many neighbours share a type such as TextView, so swapping two of
      // them would still compile and put the wrong view in each field.
      return new DialogCreateChallengePrivateBinding((ConstraintLayout) rootView,
          binding_amountContainer, buttonsContainer, buyIn, cancelButton, closeButton, datetime,
          eraseButton, fee, feeIcon, firstBet, firstUser, firstUserName, halfBet, header,
          itemBetslipTeamNames, league, leftCoin, lockHalf, lockIcon, lockMax, lockThird, maxAmount,
          maxBet, minAmount, plusIcon, prize, progress, publicButton, returnCoinIcon, rightCoin,
          secondBet, secondUser, secondUserName, seekBar, sportIcon, textView12, textView6,
          thirdBet, versusIcon);
    }
    // getResourceName turns the numeric id into its type/name form, so a missing lock_half is
    // reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
    // methods; a caller that must tolerate a layout without these views has to catch this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
