/*
 * Binds the dialog_boosters_confirm layout, a ConstraintLayout root with seven required children;
 * two are AlphaPressButton views and one is a GradientTextView. inflate creates the tree, and bind
 * resolves every child by id in a fixed order. bind constructs the binding only once all seven are
 * found and otherwise throws for the first id that is missing.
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
import org.dorvarel.ui.views.AlphaPressButton;
import org.dorvarel.ui.views.GradientTextView;

public final class DialogBoostersConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final AlphaPressButton close;

  @NonNull
  public final AlphaPressButton exchange;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final GradientTextView price;

  @NonNull
  public final TextView title;

  private DialogBoostersConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTitle, @NonNull AlphaPressButton close,
      @NonNull AlphaPressButton exchange, @NonNull ImageView headerIcon,
      @NonNull ImageView middleIcon, @NonNull GradientTextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.close = close;
    this.exchange = exchange;
    this.headerIcon = headerIcon;
    this.middleIcon = middleIcon;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostersConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostersConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs.
    // Attaching afterwards by hand means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_boosters_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostersConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomTitle;
      // Lookups start beneath rootView; if rootView is not a ViewGroup, this first search returns
      // null and bind throws naming bottomTitle.
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.close;
      // close and exchange are both typed AlphaPressButton. The generic lookup casts at this
      // assignment, so a layout that gives either id a different view class fails here with a
      // ClassCastException.
      AlphaPressButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.exchange;
      AlphaPressButton exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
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

      id = R.id.price;
      GradientTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // For example, if only title is absent, the first six lookups pass, id is left at R.id.title
      // and the exception names that id.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven children are non-null at this point; the root is cast to ConstraintLayout only
      // now, after every lookup.
      return new DialogBoostersConfirmBinding((ConstraintLayout) rootView, bottomTitle, close,
          exchange, headerIcon, middleIcon, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
