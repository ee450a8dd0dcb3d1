/*
 * Wraps the views of the intro_challenge_3 layout in one object whose final fields give typed
 * access to them. A caller either inflates the layout through inflate, which then calls bind, or
 * passes an already inflated root straight to bind. bind looks up each required child by ID and
 * fails on the first one that is absent, so a returned binding always has all four fields set.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;
import org.dorvarel.ui.views.GradientTextView;

public final class IntroChallenge3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView description;

  @NonNull
  public final ConstraintLayout icon;

  @NonNull
  public final GradientTextView mainLabel;

  @NonNull
  public final View shape;

  private IntroChallenge3Binding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView description, @NonNull ConstraintLayout icon,
      @NonNull GradientTextView mainLabel, @NonNull View shape) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.mainLabel = mainLabel;
    this.shape = shape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroChallenge3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new root detached, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroChallenge3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; when attaching, addView below does it instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.intro_challenge_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroChallenge3Binding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was not found.
    int id;
    // Every break jumps past the return to the exception below; only a run that finds all four
    // views returns a binding.
    missingId: {
      id = R.id.description;
      GradientTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ConstraintLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_label;
      GradientTextView mainLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel == null) {
        break missingId;
      }

      id = R.id.shape;
      View shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new IntroChallenge3Binding((ConstraintLayout) rootView, description, icon, mainLabel,
          shape);
    }
    // getResourceName turns the numeric ID into its resource name so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
