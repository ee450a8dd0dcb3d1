/*
 * Binds the place-bet button layout, whose LinearLayout root is itself the bound view, so no child
 * lookup happens. Both inflate overloads end in bind. bind only checks for null and casts the
 * root.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.dorvarel.R;

public final class PlaceBetButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout placeBetButton;

  private PlaceBetButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout placeBetButton) {
    this.rootView = rootView;
    this.placeBetButton = placeBetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceBetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceBetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the layout root is returned. Attaching, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.place_bet_button, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceBetButtonBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check makes a null argument fail with
    // the message "rootView" instead of at a later cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so placeBetButton and getRoot return the same object. A
    // non-LinearLayout root throws ClassCastException here.
    LinearLayout placeBetButton = (LinearLayout) rootView;

    return new PlaceBetButtonBinding((LinearLayout) rootView, placeBetButton);
  }
}
