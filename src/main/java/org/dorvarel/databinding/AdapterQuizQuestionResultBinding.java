/*
 * Maps the quiz result row layout to three typed TextViews plus its LinearLayout root. inflate
 * creates the layout and passes the root to bind. bind looks up each TextView by id in the order
 * written and either builds the binding or throws, naming the first id it could not find. All
 * three views are required.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binds adapter_quiz_question_result: QuizQuestionResultAdapter row: question, chosen answer and its coefficient coloured by bet state.
 */
public final class AdapterQuizQuestionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quizQuestionTitleTv;

  @NonNull
  public final TextView quizQuestionSelectedTv;

  @NonNull
  public final TextView quizQuestionCoefficientTv;

  private AdapterQuizQuestionResultBinding(@NonNull LinearLayout rootView, @NonNull TextView quizQuestionTitleTv, @NonNull TextView quizQuestionSelectedTv, @NonNull TextView quizQuestionCoefficientTv) {
    this.rootView = rootView;
    this.quizQuestionTitleTv = quizQuestionTitleTv;
    this.quizQuestionSelectedTv = quizQuestionSelectedTv;
    this.quizQuestionCoefficientTv = quizQuestionCoefficientTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuizQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuizQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent. bind must
    // receive the row root, so the parent is given the root by hand below.
    View root = inflater.inflate(R.layout.adapter_quiz_question_result, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuizQuestionResultBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once a lookup breaks out it still names the missing view.
    int id;
    // Breaking from this labelled block skips the return and reaches the throw. With title and
    // coefficient views both missing, quizQuestionTitleTv is reported because it is checked first.
    missingId: {
      id = R.id.quizQuestionTitleTv;
      TextView quizQuestionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionTitleTv == null) {
        break missingId;
      }

      id = R.id.quizQuestionSelectedTv;
      TextView quizQuestionSelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionSelectedTv == null) {
        break missingId;
      }

      id = R.id.quizQuestionCoefficientTv;
      TextView quizQuestionCoefficientTv = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionCoefficientTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose root has another type fails with
      // ClassCastException rather than the missing-view error.
      return new AdapterQuizQuestionResultBinding((LinearLayout) rootView, quizQuestionTitleTv, quizQuestionSelectedTv, quizQuestionCoefficientTv);
    }
    // getResourceName gives the readable package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
