/*
 * Maps the quiz award button layout to four typed child views plus its ConstraintLayout root.
 * inflate creates the layout and passes the root to bind. bind looks up each child by id in a
 * fixed order and either returns a complete binding or throws, naming the first id it could not
 * find. Callers use the public final fields and getRoot.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binds adapter_quiz_result_award: QuizRewardOptionAdapter button: tier icon, stake amount and multiplier.
 */
public final class AdapterQuizResultAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView quizRewardIv;

  @NonNull
  public final LinearLayout quizRewardAmountLl;

  @NonNull
  public final TextView quizRewardAmountTv;

  @NonNull
  public final TextView quizRewardMultiplierTv;

  private AdapterQuizResultAwardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView quizRewardIv, @NonNull LinearLayout quizRewardAmountLl, @NonNull TextView quizRewardAmountTv, @NonNull TextView quizRewardMultiplierTv) {
    this.rootView = rootView;
    this.quizRewardIv = quizRewardIv;
    this.quizRewardAmountLl = quizRewardAmountLl;
    this.quizRewardAmountTv = quizRewardAmountTv;
    this.quizRewardMultiplierTv = quizRewardMultiplierTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuizResultAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuizResultAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is supplied, so bind gets the award layout's own root.
    // Attaching is done below, only when asked.
    View root = inflater.inflate(R.layout.adapter_quiz_result_award, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuizResultAwardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    // Each null result breaks to the throw after this block. Lookups run in the order written, so
    // if the amount container and the multiplier are both missing, quizRewardAmountLl is the id
    // reported.
    missingId: {
      id = R.id.quizRewardIv;
      ImageView quizRewardIv = ViewBindings.findChildViewById(rootView, id);
      if (quizRewardIv == null) {
        break missingId;
      }

      id = R.id.quizRewardAmountLl;
      LinearLayout quizRewardAmountLl = ViewBindings.findChildViewById(rootView, id);
      if (quizRewardAmountLl == null) {
        break missingId;
      }

      id = R.id.quizRewardAmountTv;
      TextView quizRewardAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (quizRewardAmountTv == null) {
        break missingId;
      }

      id = R.id.quizRewardMultiplierTv;
      TextView quizRewardMultiplierTv = ViewBindings.findChildViewById(rootView, id);
      if (quizRewardMultiplierTv == null) {
        break missingId;
      }

      // Every lookup searches below the root, never the root itself, so none of the four fields
      // can be the root view.
      return new AdapterQuizResultAwardBinding((ConstraintLayout) rootView, quizRewardIv, quizRewardAmountLl, quizRewardAmountTv, quizRewardMultiplierTv);
    }
    // Turns the int id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps each public field non-null, as the annotations promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
