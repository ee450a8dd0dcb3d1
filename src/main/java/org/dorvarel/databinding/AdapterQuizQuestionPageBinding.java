/*
 * Maps the quiz page marker layout to three typed child views plus its LinearLayout root. inflate
 * creates the layout and passes the root to bind. bind looks up each child by id in the order
 * written and either returns a complete binding or throws, naming the first id it did not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binds adapter_quiz_question_page: QuizQuestionPageAdapter marker: page number on a coloured circle, tick for answered pages.
 */
public final class AdapterQuizQuestionPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout quizQuestionNumberLl;

  @NonNull
  public final TextView quizQuestionNumberTv;

  @NonNull
  public final ImageView quizQuestionNumberIv;

  private AdapterQuizQuestionPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout quizQuestionNumberLl, @NonNull TextView quizQuestionNumberTv, @NonNull ImageView quizQuestionNumberIv) {
    this.rootView = rootView;
    this.quizQuestionNumberLl = quizQuestionNumberLl;
    this.quizQuestionNumberTv = quizQuestionNumberTv;
    this.quizQuestionNumberIv = quizQuestionNumberIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuizQuestionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuizQuestionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation so the returned view is the marker's root. The root
    // is added to parent only afterwards and only when requested.
    View root = inflater.inflate(R.layout.adapter_quiz_question_page, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuizQuestionPageBinding bind(@NonNull View rootView) {
    // Remembers the id under lookup, so the message after a break names the missing view.
    int id;
    // A missing view breaks out here and jumps to the throw. For example, if both the number text
    // and the tick image are absent, quizQuestionNumberTv is reported because it is looked up
    // first.
    missingId: {
      id = R.id.quizQuestionNumberLl;
      LinearLayout quizQuestionNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionNumberLl == null) {
        break missingId;
      }

      id = R.id.quizQuestionNumberTv;
      TextView quizQuestionNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionNumberTv == null) {
        break missingId;
      }

      id = R.id.quizQuestionNumberIv;
      ImageView quizQuestionNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionNumberIv == null) {
        break missingId;
      }

      // The lookups search only the root's descendants, so quizQuestionNumberLl is a child
      // LinearLayout distinct from the cast root.
      return new AdapterQuizQuestionPageBinding((LinearLayout) rootView, quizQuestionNumberLl, quizQuestionNumberTv, quizQuestionNumberIv);
    }
    // Converts the int id into its full package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps all three public view fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
