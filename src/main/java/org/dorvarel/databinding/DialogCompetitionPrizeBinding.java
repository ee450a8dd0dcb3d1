/*
 * Holds typed references to the views of the dialog_competition_prize layout so callers can reach
 * them without looking each one up. Both inflate overloads inflate that layout and pass its root
 * to bind. bind resolves all sixteen required children by ID and then builds the instance through
 * the private constructor, so bind is the only way to get one. The children form mega and slot
 * sets of first, second and third places, each place with an amount text and a winner-info row,
 * plus two titles, an OK text and a Group.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Every field is final and set once in the constructor, so the binding always points at the same
 * views it found when bound.
 */
public final class DialogCompetitionPrizeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each place has two fields: a TextView for the amount and a LinearLayout row for the winner
   * info, with matching first, second and third names in the mega and slot sets.
   */
  @NonNull
  public final TextView firstMegaPrizeAmount;

  @NonNull
  public final LinearLayout firstMegaWinnerInfo;

  @NonNull
  public final TextView firstSlotPrizeAmount;

  @NonNull
  public final LinearLayout firstSlotWinnerInfo;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final TextView okButton;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one call on
   * this field can show or hide several views at once.
   */
  @NonNull
  public final Group prizeDialogFetchGroup;

  @NonNull
  public final TextView secondMegaPrizeAmount;

  @NonNull
  public final LinearLayout secondMegaWinnerInfo;

  @NonNull
  public final TextView secondSlotPrizeAmount;

  @NonNull
  public final LinearLayout secondSlotWinnerInfo;

  @NonNull
  public final TextView thirdMegaPrizeAmount;

  @NonNull
  public final LinearLayout thirdMegaWinnerInfo;

  @NonNull
  public final TextView thirdSlotPrizeAmount;

  @NonNull
  public final LinearLayout thirdSlotWinnerInfo;

  @NonNull
  public final TextView topTitle;

  private DialogCompetitionPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstMegaPrizeAmount, @NonNull LinearLayout firstMegaWinnerInfo,
      @NonNull TextView firstSlotPrizeAmount, @NonNull LinearLayout firstSlotWinnerInfo,
      @NonNull TextView middleTitle, @NonNull TextView okButton,
      @NonNull Group prizeDialogFetchGroup, @NonNull TextView secondMegaPrizeAmount,
      @NonNull LinearLayout secondMegaWinnerInfo, @NonNull TextView secondSlotPrizeAmount,
      @NonNull LinearLayout secondSlotWinnerInfo, @NonNull TextView thirdMegaPrizeAmount,
      @NonNull LinearLayout thirdMegaWinnerInfo, @NonNull TextView thirdSlotPrizeAmount,
      @NonNull LinearLayout thirdSlotWinnerInfo, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.firstMegaPrizeAmount = firstMegaPrizeAmount;
    this.firstMegaWinnerInfo = firstMegaWinnerInfo;
    this.firstSlotPrizeAmount = firstSlotPrizeAmount;
    this.firstSlotWinnerInfo = firstSlotWinnerInfo;
    this.middleTitle = middleTitle;
    this.okButton = okButton;
    this.prizeDialogFetchGroup = prizeDialogFetchGroup;
    this.secondMegaPrizeAmount = secondMegaPrizeAmount;
    this.secondMegaWinnerInfo = secondMegaWinnerInfo;
    this.secondSlotPrizeAmount = secondSlotPrizeAmount;
    this.secondSlotWinnerInfo = secondSlotWinnerInfo;
    this.thirdMegaPrizeAmount = thirdMegaPrizeAmount;
    this.thirdMegaWinnerInfo = thirdMegaWinnerInfo;
    this.thirdSlotPrizeAmount = thirdSlotPrizeAmount;
    this.thirdSlotWinnerInfo = thirdSlotWinnerInfo;
    this.topTitle = topTitle;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout; this is the view to place on
   * screen or into a dialog.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add it somewhere.
   */
  @NonNull
  public static DialogCompetitionPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompetitionPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is always false here because
    // LayoutInflater would otherwise return the parent rather than the inflated root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.dialog_competition_prize, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a ConstraintLayout containing all sixteen IDs. A missing ID raises a
   * NullPointerException, and a root of another type fails on the cast with a ClassCastException.
   */
  @NonNull
  public static DialogCompetitionPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this labeled block while id still holds the ID being sought.
    // The code after the block uses it for the error, and a full pass returns from inside without
    // reaching the throw.
    missingId: {
      id = R.id.first_mega_prize_amount;
      // The lookup searches the root's children, not the root itself. Checks run in this order, so
      // the first missing ID is the one reported.
      TextView firstMegaPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (firstMegaPrizeAmount == null) {
        break missingId;
      }

      id = R.id.first_mega_winner_info;
      LinearLayout firstMegaWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstMegaWinnerInfo == null) {
        break missingId;
      }

      id = R.id.first_slot_prize_amount;
      TextView firstSlotPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (firstSlotPrizeAmount == null) {
        break missingId;
      }

      id = R.id.first_slot_winner_info;
      LinearLayout firstSlotWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstSlotWinnerInfo == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.prize_dialog_fetch_group;
      Group prizeDialogFetchGroup = ViewBindings.findChildViewById(rootView, id);
      if (prizeDialogFetchGroup == null) {
        break missingId;
      }

      id = R.id.second_mega_prize_amount;
      TextView secondMegaPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (secondMegaPrizeAmount == null) {
        break missingId;
      }

      id = R.id.second_mega_winner_info;
      LinearLayout secondMegaWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondMegaWinnerInfo == null) {
        break missingId;
      }

      id = R.id.second_slot_prize_amount;
      TextView secondSlotPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (secondSlotPrizeAmount == null) {
        break missingId;
      }

      id = R.id.second_slot_winner_info;
      LinearLayout secondSlotWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondSlotWinnerInfo == null) {
        break missingId;
      }

      id = R.id.third_mega_prize_amount;
      TextView thirdMegaPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (thirdMegaPrizeAmount == null) {
        break missingId;
      }

      id = R.id.third_mega_winner_info;
      LinearLayout thirdMegaWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (thirdMegaWinnerInfo == null) {
        break missingId;
      }

      id = R.id.third_slot_prize_amount;
      TextView thirdSlotPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (thirdSlotPrizeAmount == null) {
        break missingId;
      }

      id = R.id.third_slot_winner_info;
      LinearLayout thirdSlotWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (thirdSlotWinnerInfo == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new DialogCompetitionPrizeBinding((ConstraintLayout) rootView, firstMegaPrizeAmount,
          firstMegaWinnerInfo, firstSlotPrizeAmount, firstSlotWinnerInfo, middleTitle, okButton,
          prizeDialogFetchGroup, secondMegaPrizeAmount, secondMegaWinnerInfo, secondSlotPrizeAmount,
          secondSlotWinnerInfo, thirdMegaPrizeAmount, thirdMegaWinnerInfo, thirdSlotPrizeAmount,
          thirdSlotWinnerInfo, topTitle);
    }
    // Example: if the first four views are found but middle_title is absent, the break happens
    // with id equal to R.id.middle_title, and the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
