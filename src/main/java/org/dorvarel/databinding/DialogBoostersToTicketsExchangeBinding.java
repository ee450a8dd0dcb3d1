/*
 * Binds the five required children of the dialog_boosters_to_tickets_exchange layout, two image
 * views and three text views, under a ConstraintLayout root. Inflation and binding follow one
 * path: inflate produces the root, and bind finds each child by id. bind either returns a fully
 * populated binding or throws for the first id it cannot find.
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

public final class DialogBoostersToTicketsExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final TextView startBettingButton;

  @NonNull
  public final TextView title;

  private DialogBoostersToTicketsExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTitle, @NonNull ImageView headerIcon, @NonNull ImageView middleIcon,
      @NonNull TextView startBettingButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.headerIcon = headerIcon;
    this.middleIcon = middleIcon;
    this.startBettingButton = startBettingButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostersToTicketsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostersToTicketsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root itself; with true it
    // would return parent, and bind would search the wrong tree. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_boosters_to_tickets_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostersToTicketsExchangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: the lookups run bottomTitle, headerIcon, middleIcon,
      // startBettingButton, title, and the first null decides the reported id.
      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.middleIcon;
      ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.startBettingButton;
      TextView startBettingButton = ViewBindings.findChildViewById(rootView, id);
      if (startBettingButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five views are non-null here, so every public field of the new binding is set; a root
      // that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogBoostersToTicketsExchangeBinding((ConstraintLayout) rootView, bottomTitle,
          headerIcon, middleIcon, startBettingButton, title);
    }
    // The exception message ends with a name like "org.dorvarel:id/middleIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
