/*
 * Wraps the views of the intro_quiz_2_ru layout in typed final fields, with getRoot returning the
 * layout root. inflate builds the layout from the given inflater and passes the root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind resolves the five required
 * children one by one and throws as soon as one is absent, so every returned binding has all
 * fields filled. It has the same IDs and field types as IntroQuiz2ItBinding and differs only in
 * the layout it inflates.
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

public final class IntroQuiz2RuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDescriptionTv;

  @NonNull
  public final ConstraintLayout icon;

  @NonNull
  public final ImageView quizIntro2Example1;

  @NonNull
  public final LinearLayout quizIntro2Ll;

  @NonNull
  public final TextView titleTv;

  private IntroQuiz2RuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDescriptionTv, @NonNull ConstraintLayout icon,
      @NonNull ImageView quizIntro2Example1, @NonNull LinearLayout quizIntro2Ll,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomDescriptionTv = bottomDescriptionTv;
    this.icon = icon;
    this.quizIntro2Example1 = quizIntro2Example1;
    this.quizIntro2Ll = quizIntro2Ll;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroQuiz2RuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroQuiz2RuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself; the parent only supplies
    // layout params, and addView does the attaching, failing if parent is null.
    View root = inflater.inflate(R.layout.intro_quiz_2_ru, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroQuiz2RuBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the error message can report
    // which view was missing.
    int id;
    // The labeled block is left by break on the first missing view; reaching its end means all
    // five lookups succeeded.
    missingId: {
      id = R.id.bottom_description_tv;
      TextView bottomDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescriptionTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ConstraintLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.quiz_intro_2_example_1;
      ImageView quizIntro2Example1 = ViewBindings.findChildViewById(rootView, id);
      if (quizIntro2Example1 == null) {
        break missingId;
      }

      id = R.id.quiz_intro_2_ll;
      LinearLayout quizIntro2Ll = ViewBindings.findChildViewById(rootView, id);
      if (quizIntro2Ll == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; if the layout's root is another type, this throws
      // ClassCastException.
      return new IntroQuiz2RuBinding((ConstraintLayout) rootView, bottomDescriptionTv, icon,
          quizIntro2Example1, quizIntro2Ll, titleTv);
    }
    // The message carries the ID's resource name rather than its number, which makes the missing
    // view easier to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
