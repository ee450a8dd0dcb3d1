/*
 * Binds the dialog_energy_full layout to typed fields, using the same flow as the other bindings.
 * inflate creates the view tree, optionally adds it to a parent, and hands the root to bind, which
 * checks seven ids in a fixed order. Only when all seven are found does it build the object, so
 * every field is non-null afterwards.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ArcTextView;
import org.dorvarel.ui.views.AlphaPressButton;
import org.dorvarel.ui.views.energy.EnergyView;

public final class DialogEnergyFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnergyView energyView;

  /**
   * The id is header_title; ribbonBack and ribbonFront likewise come from ribbon_back and
   * ribbon_front.
   */
  @NonNull
  public final ArcTextView headerTitle;

  @NonNull
  public final View middleContainer;

  @NonNull
  public final AlphaPressButton okButton;

  @NonNull
  public final View ribbonBack;

  @NonNull
  public final View ribbonFront;

  @NonNull
  public final TextView subTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references without
   * checks.
   */
  private DialogEnergyFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnergyView energyView, @NonNull ArcTextView headerTitle,
      @NonNull View middleContainer, @NonNull AlphaPressButton okButton, @NonNull View ribbonBack,
      @NonNull View ribbonFront, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.energyView = energyView;
    this.headerTitle = headerTitle;
    this.middleContainer = middleContainer;
    this.okButton = okButton;
    this.ribbonBack = ribbonBack;
    this.ribbonFront = ribbonFront;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnergyFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnergyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent only supplies layout params, and the
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_energy_full, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnergyFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.energyView;
      EnergyView energyView = ViewBindings.findChildViewById(rootView, id);
      if (energyView == null) {
        break missingId;
      }

      id = R.id.header_title;
      // ArcTextView and EnergyView are custom classes, so a layout that puts another view type
      // under these ids fails here with ClassCastException rather than reaching the missing-id
      // error.
      ArcTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      View middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.okButton;
      AlphaPressButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ribbon_back;
      View ribbonBack = ViewBindings.findChildViewById(rootView, id);
      if (ribbonBack == null) {
        break missingId;
      }

      id = R.id.ribbon_front;
      View ribbonFront = ViewBindings.findChildViewById(rootView, id);
      if (ribbonFront == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogEnergyFullBinding((ConstraintLayout) rootView, energyView, headerTitle,
          middleContainer, okButton, ribbonBack, ribbonFront, subTitle);
    }
    // Reports the first missing id by resource name, then throws, so bind never returns a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
