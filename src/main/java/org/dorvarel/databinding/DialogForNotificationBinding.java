/*
 * Binds the dialog_for_notification layout to typed fields. inflate creates the view tree and
 * passes its root to bind, which finds six required children by id in a fixed order and constructs
 * the object only when all are present. A missing view stops the lookups and raises an exception
 * naming that id.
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

public final class DialogForNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names are the ids in camel case, so betsWithUpdte comes from the id bets_with_updte
   * as written.
   */
  @NonNull
  public final TextView betsWithUpdte;

  @NonNull
  public final ConstraintLayout choseButtonsGroup;

  /**
   * Typed as TextView in this layout, so text methods work on it but ImageView methods do not.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView fans;

  @NonNull
  public final TextView ligues;

  @NonNull
  public final TextView myChallengeButton;

  /**
   * Reached only from bind once all six lookups have returned views; no checks are done here.
   */
  private DialogForNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betsWithUpdte, @NonNull ConstraintLayout choseButtonsGroup,
      @NonNull TextView closeButton, @NonNull ImageView fans, @NonNull TextView ligues,
      @NonNull TextView myChallengeButton) {
    this.rootView = rootView;
    this.betsWithUpdte = betsWithUpdte;
    this.choseButtonsGroup = choseButtonsGroup;
    this.closeButton = closeButton;
    this.fans = fans;
    this.ligues = ligues;
    this.myChallengeButton = myChallengeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_for_notification, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that the break leaves the id of the missing view
      // behind.
      id = R.id.bets_with_updte;
      TextView betsWithUpdte = ViewBindings.findChildViewById(rootView, id);
      if (betsWithUpdte == null) {
        break missingId;
      }

      id = R.id.chose_buttons_group;
      ConstraintLayout choseButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (choseButtonsGroup == null) {
        break missingId;
      }

      id = R.id.close_button;
      // A view of another class under close_button makes the assignment throw ClassCastException
      // instead of the missing-id error.
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fans;
      ImageView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.ligues;
      TextView ligues = ViewBindings.findChildViewById(rootView, id);
      if (ligues == null) {
        break missingId;
      }

      id = R.id.my_challenge_button;
      TextView myChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (myChallengeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the argument order must match the constructor's,
      // since several parameters share the TextView type.
      return new DialogForNotificationBinding((ConstraintLayout) rootView, betsWithUpdte,
          choseButtonsGroup, closeButton, fans, ligues, myChallengeButton);
    }
    // Turns the numeric id into its resource name so the exception message says which layout id is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
