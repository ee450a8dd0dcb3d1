/*
 * Binds the no_energy_dialog layout, a ConstraintLayout, to fields for its close, refill and
 * watch-ad buttons, energy amount and EnergyView, an ArcTextView header, ribbon views, subtitle,
 * refill message and TimerView. inflate builds the tree, and bind resolves each of the twelve
 * children by ID. It stops at the first missing child with a NullPointerException that names it.
 * closeButton, middleContainer and the two ribbons are held as plain View, so without a cast they
 * offer only View methods.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ArcTextView;
import org.dorvarel.ui.views.AlphaPressButton;
import org.dorvarel.ui.views.TimerView;
import org.dorvarel.ui.views.energy.EnergyView;

public final class NoEnergyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so whatever view class carries this ID in the layout satisfies the lookup; only
   * View methods are available through this field.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView energyAmount;

  @NonNull
  public final EnergyView energyView;

  @NonNull
  public final ArcTextView headerTitle;

  @NonNull
  public final View middleContainer;

  @NonNull
  public final AlphaPressButton refillButton;

  @NonNull
  public final AppCompatTextView refillMessage;

  @NonNull
  public final View ribbonBack;

  @NonNull
  public final View ribbonFront;

  @NonNull
  public final TextView subTitle;

  /**
   * A TimerView found under the ID timeContainer; the field name follows the ID, not the type.
   */
  @NonNull
  public final TimerView timeContainer;

  @NonNull
  public final AlphaPressButton watchAdButton;

  private NoEnergyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View closeButton,
      @NonNull TextView energyAmount, @NonNull EnergyView energyView,
      @NonNull ArcTextView headerTitle, @NonNull View middleContainer,
      @NonNull AlphaPressButton refillButton, @NonNull AppCompatTextView refillMessage,
      @NonNull View ribbonBack, @NonNull View ribbonFront, @NonNull TextView subTitle,
      @NonNull TimerView timeContainer, @NonNull AlphaPressButton watchAdButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.energyAmount = energyAmount;
    this.energyView = energyView;
    this.headerTitle = headerTitle;
    this.middleContainer = middleContainer;
    this.refillButton = refillButton;
    this.refillMessage = refillMessage;
    this.ribbonBack = ribbonBack;
    this.ribbonFront = ribbonFront;
    this.subTitle = subTitle;
    this.timeContainer = timeContainer;
    this.watchAdButton = watchAdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoEnergyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoEnergyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach passed to the inflater stays false so the returned View is the dialog root. The
    // parent, if given, only supplies layout params until addView below attaches it, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.no_energy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoEnergyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from closeButton to watchAdButton, each setting id first. The
    // first null breaks out with id naming that view, so only the earliest missing ID is reported
    // even when several are absent.
    missingId: {
      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.energyAmount;
      TextView energyAmount = ViewBindings.findChildViewById(rootView, id);
      if (energyAmount == null) {
        break missingId;
      }

      id = R.id.energyView;
      EnergyView energyView = ViewBindings.findChildViewById(rootView, id);
      if (energyView == null) {
        break missingId;
      }

      id = R.id.header_title;
      ArcTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      View middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.refillButton;
      AlphaPressButton refillButton = ViewBindings.findChildViewById(rootView, id);
      if (refillButton == null) {
        break missingId;
      }

      id = R.id.refillMessage;
      AppCompatTextView refillMessage = ViewBindings.findChildViewById(rootView, id);
      if (refillMessage == null) {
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

      id = R.id.timeContainer;
      TimerView timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.watchAdButton;
      AlphaPressButton watchAdButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdButton == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, and that check happens only after all twelve
      // children were found.
      return new NoEnergyDialogBinding((ConstraintLayout) rootView, closeButton, energyAmount,
          energyView, headerTitle, middleContainer, refillButton, refillMessage, ribbonBack,
          ribbonFront, subTitle, timeContainer, watchAdButton);
    }
    // getResourceName gives the ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
