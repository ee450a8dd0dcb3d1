/*
 * Maps the quiz option row layout to four typed child views plus its ConstraintLayout root.
 * inflate creates the layout and passes its root to bind. bind finds each child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. Every
 * field is required, so a binding never exists with a view absent.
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

/**
 * Binds adapter_quiz_question_option: QuizQuestionOptionAdapter row: an answer and its coefficient (plain colour background, animated on tap).
 */
public final class AdapterQuizQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout quizOptionContainerCl;

  @NonNull
  public final ConstraintLayout quizOptionCl;

  @NonNull
  public final TextView quizOptionTv;

  @NonNull
  public final TextView quizOptionCoefficientTv;

  private AdapterQuizQuestionOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout quizOptionContainerCl, @NonNull ConstraintLayout quizOptionCl, @NonNull TextView quizOptionTv, @NonNull TextView quizOptionCoefficientTv) {
    this.rootView = rootView;
    this.quizOptionContainerCl = quizOptionContainerCl;
    this.quizOptionCl = quizOptionCl;
    this.quizOptionTv = quizOptionTv;
    this.quizOptionCoefficientTv = quizOptionCoefficientTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuizQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuizQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so bind always gets the row's root and not
    // the parent. The row is added to the parent afterwards only on request.
    View root = inflater.inflate(R.layout.adapter_quiz_question_option, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuizQuestionOptionBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the error after a break reports the right view.
    int id;
    // Any null lookup breaks to the code after this block. Lookups follow the order written, so a
    // row missing both text views reports quizOptionTv.
    missingId: {
      id = R.id.quizOptionContainerCl;
      ConstraintLayout quizOptionContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (quizOptionContainerCl == null) {
        break missingId;
      }

      id = R.id.quizOptionCl;
      ConstraintLayout quizOptionCl = ViewBindings.findChildViewById(rootView, id);
      if (quizOptionCl == null) {
        break missingId;
      }

      id = R.id.quizOptionTv;
      TextView quizOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (quizOptionTv == null) {
        break missingId;
      }

      id = R.id.quizOptionCoefficientTv;
      TextView quizOptionCoefficientTv = ViewBindings.findChildViewById(rootView, id);
      if (quizOptionCoefficientTv == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, not the root itself. So
      // quizOptionContainerCl is a descendant and a different view from the root, which is cast
      // separately here.
      return new AdapterQuizQuestionOptionBinding((ConstraintLayout) rootView, quizOptionContainerCl, quizOptionCl, quizOptionTv, quizOptionCoefficientTv);
    }
    // Resolves the int id into its readable package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast, so no binding is ever returned with a required view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
