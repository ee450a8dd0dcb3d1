/*
 * Binds the dialog_casino_welcome layout, whose root is a RelativeLayout, and exposes eight
 * required children, four of them FontText views. inflate creates the tree and calls bind, which
 * finds each child by id in a fixed order. bind stops at the first child missing and throws with
 * its resource name; otherwise it builds the binding with every field set.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;
import org.dorvarel.ui.views.FontText;

public final class DialogCasinoWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FontText coinText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontText live;

  @NonNull
  public final TextView noGambling;

  @NonNull
  public final TextView ok;

  @NonNull
  public final FontText poweredBy;

  @NonNull
  public final FontText title;

  private DialogCasinoWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull FontText coinText, @NonNull LinearLayout container,
      @NonNull FontText live, @NonNull TextView noGambling, @NonNull TextView ok,
      @NonNull FontText poweredBy, @NonNull FontText title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coinText = coinText;
    this.container = container;
    this.live = live;
    this.noGambling = noGambling;
    this.ok = ok;
    this.poweredBy = poweredBy;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCasinoWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCasinoWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so the inflater returns
    // the layout root. A true attachToParent then requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_casino_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCasinoWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is snake case (close_button) while the field is camel case, and the same holds for
      // no_gambling and powered_by below. Renaming an id in the layout breaks the matching R.id
      // reference at compile time.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coinText;
      FontText coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.live;
      FontText live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.no_gambling;
      TextView noGambling = ViewBindings.findChildViewById(rootView, id);
      if (noGambling == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.powered_by;
      FontText poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.title;
      FontText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup, so a root of another class passes all
      // eight lookups and then throws ClassCastException here.
      return new DialogCasinoWelcomeBinding((RelativeLayout) rootView, closeButton, coinText,
          container, live, noGambling, ok, poweredBy, title);
    }
    // Example: a layout without the ok view gets through the first five lookups and leaves id at
    // R.id.ok, so the message is "Missing required view with ID: " plus that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
