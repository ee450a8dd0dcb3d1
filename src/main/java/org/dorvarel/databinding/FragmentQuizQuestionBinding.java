/*
 * Holds the question screen's views under a LinearLayout root: the question text, a RecyclerView
 * of answer options, a total odds text and a second RecyclerView of question numbers. bind looks
 * up the four children in order and builds the holder only when all are present. A missing child
 * ends in a NullPointerException naming its id. inflate builds the layout and passes its root to
 * bind.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binds fragment_quiz_question: QuizQuestionFragment: question, answer options, running total odds and the page markers.
 */
public final class FragmentQuizQuestionBinding implements ViewBinding {
  /**
   * This root is a LinearLayout. The cast in bind throws ClassCastException for any other root
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quizQuestionTv;

  @NonNull
  public final RecyclerView quizOptionsRv;

  @NonNull
  public final TextView totalOddsCoefTv;

  @NonNull
  public final RecyclerView quizQuestionNumberRv;

  /**
   * The two RecyclerViews share a type and are passed options first, then question numbers. A swap
   * in bind's call would compile but bind each list to the wrong field.
   */
  private FragmentQuizQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView quizQuestionTv, @NonNull RecyclerView quizOptionsRv, @NonNull TextView totalOddsCoefTv, @NonNull RecyclerView quizQuestionNumberRv) {
    this.rootView = rootView;
    this.quizQuestionTv = quizQuestionTv;
    this.quizOptionsRv = quizOptionsRv;
    this.totalOddsCoefTv = totalOddsCoefTv;
    this.quizQuestionNumberRv = quizQuestionNumberRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left detached. The caller must add getRoot() to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_quiz_question, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break names the first child that was not found.
    missingId: {
      id = R.id.quizQuestionTv;
      TextView quizQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionTv == null) {
        break missingId;
      }

      id = R.id.quizOptionsRv;
      RecyclerView quizOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (quizOptionsRv == null) {
        break missingId;
      }

      id = R.id.totalOddsCoefTv;
      TextView totalOddsCoefTv = ViewBindings.findChildViewById(rootView, id);
      if (totalOddsCoefTv == null) {
        break missingId;
      }

      // This is the last of the four lookups. Its success means all four views are present.
      id = R.id.quizQuestionNumberRv;
      RecyclerView quizQuestionNumberRv = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionNumberRv == null) {
        break missingId;
      }

      return new FragmentQuizQuestionBinding((LinearLayout) rootView, quizQuestionTv, quizOptionsRv, totalOddsCoefTv, quizQuestionNumberRv);
    }
    // For example, if only the total odds text is absent, the message ends in the form
    // package:id/totalOddsCoefTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
