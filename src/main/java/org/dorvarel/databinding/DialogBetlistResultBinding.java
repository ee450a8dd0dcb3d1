/*
 * Holds typed references to the nineteen required child views of the dialog_betlist_result layout,
 * among them a RecyclerView and the custom GradientTextView and AlphaPressButton views, plus the
 * ConstraintLayout root. The two inflate overloads create the layout and pass its root to bind;
 * bind can also be called on a view tree inflated elsewhere. bind looks the children up one by one
 * in a fixed order and constructs the binding only when all are present. A caller therefore gets
 * either every field non-null or an exception and no binding.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;
import org.dorvarel.ui.views.AlphaPressButton;
import org.dorvarel.ui.views.GradientTextView;

public final class DialogBetlistResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView balance;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final ImageView betcoin;

  @NonNull
  public final RecyclerView bets;

  @NonNull
  public final Button close;

  @NonNull
  public final LinearLayout consolationPrize;

  @NonNull
  public final TextView consolationPrizeAmount;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView label;

  @NonNull
  public final TextView multiplyBetcoinsBonus;

  @NonNull
  public final LinearLayout multiplyBonusDetails;

  @NonNull
  public final AppCompatTextView multiplyBonusTitle;

  @NonNull
  public final GradientTextView odds;

  @NonNull
  public final GradientTextView placed;

  @NonNull
  public final TextView placedLabel;

  @NonNull
  public final LinearLayout stats;

  @NonNull
  public final AlphaPressButton videoButton;

  @NonNull
  public final ImageView videoRewardIcon;

  private DialogBetlistResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView balance, @NonNull LinearLayout balanceContainer,
      @NonNull ImageView betcoin, @NonNull RecyclerView bets, @NonNull Button close,
      @NonNull LinearLayout consolationPrize, @NonNull TextView consolationPrizeAmount,
      @NonNull ConstraintLayout dialogContainer, @NonNull ImageView imageView,
      @NonNull ImageView label, @NonNull TextView multiplyBetcoinsBonus,
      @NonNull LinearLayout multiplyBonusDetails, @NonNull AppCompatTextView multiplyBonusTitle,
      @NonNull GradientTextView odds, @NonNull GradientTextView placed,
      @NonNull TextView placedLabel, @NonNull LinearLayout stats,
      @NonNull AlphaPressButton videoButton, @NonNull ImageView videoRewardIcon) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceContainer = balanceContainer;
    this.betcoin = betcoin;
    this.bets = bets;
    this.close = close;
    this.consolationPrize = consolationPrize;
    this.consolationPrizeAmount = consolationPrizeAmount;
    this.dialogContainer = dialogContainer;
    this.imageView = imageView;
    this.label = label;
    this.multiplyBetcoinsBonus = multiplyBetcoinsBonus;
    this.multiplyBonusDetails = multiplyBonusDetails;
    this.multiplyBonusTitle = multiplyBonusTitle;
    this.odds = odds;
    this.placed = placed;
    this.placedLabel = placedLabel;
    this.stats = stats;
    this.videoButton = videoButton;
    this.videoRewardIcon = videoRewardIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetlistResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetlistResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call so that the inflater returns the layout's own root for
    // bind; with true it would return the parent instead. When attachToParent is true, a null
    // parent throws a NullPointerException at addView below.
    View root = inflater.inflate(R.layout.dialog_betlist_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetlistResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so after a break id names exactly the
    // view that failed. If the layout lacks consolationPrizeAmount, the first six lookups succeed,
    // id holds R.id.consolationPrizeAmount, and the exception reads "Missing required view with
    // ID: " followed by that id's resource name.
    missingId: {
      id = R.id.balance;
      GradientTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceContainer;
      LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.betcoin;
      ImageView betcoin = ViewBindings.findChildViewById(rootView, id);
      if (betcoin == null) {
        break missingId;
      }

      id = R.id.bets;
      RecyclerView bets = ViewBindings.findChildViewById(rootView, id);
      if (bets == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Some ids use underscores while their fields are camel case, as with consolation_prize here
      // and dialog_container and placed_label below. R.id references are checked at compile time,
      // so renaming one of these ids in the layout breaks its line until it is updated.
      id = R.id.consolation_prize;
      LinearLayout consolationPrize = ViewBindings.findChildViewById(rootView, id);
      if (consolationPrize == null) {
        break missingId;
      }

      id = R.id.consolationPrizeAmount;
      TextView consolationPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (consolationPrizeAmount == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.multiplyBetcoinsBonus;
      TextView multiplyBetcoinsBonus = ViewBindings.findChildViewById(rootView, id);
      if (multiplyBetcoinsBonus == null) {
        break missingId;
      }

      id = R.id.multiplyBonusDetails;
      LinearLayout multiplyBonusDetails = ViewBindings.findChildViewById(rootView, id);
      if (multiplyBonusDetails == null) {
        break missingId;
      }

      id = R.id.multiplyBonusTitle;
      AppCompatTextView multiplyBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiplyBonusTitle == null) {
        break missingId;
      }

      id = R.id.odds;
      GradientTextView odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      id = R.id.placed;
      GradientTextView placed = ViewBindings.findChildViewById(rootView, id);
      if (placed == null) {
        break missingId;
      }

      id = R.id.placed_label;
      TextView placedLabel = ViewBindings.findChildViewById(rootView, id);
      if (placedLabel == null) {
        break missingId;
      }

      id = R.id.stats;
      LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.videoButton;
      AlphaPressButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.videoRewardIcon;
      ImageView videoRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoRewardIcon == null) {
        break missingId;
      }

      // The root cast is put off until all nineteen lookups pass, so a root of another type fails
      // with a ClassCastException here instead of a missing-view error.
      return new DialogBetlistResultBinding((ConstraintLayout) rootView, balance, balanceContainer,
          betcoin, bets, close, consolationPrize, consolationPrizeAmount, dialogContainer,
          imageView, label, multiplyBetcoinsBonus, multiplyBonusDetails, multiplyBonusTitle, odds,
          placed, placedLabel, stats, videoButton, videoRewardIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
