/*
 * Holds typed references to the quiz result screen under a LinearLayout root: a match info block
 * with the match name and a teams row (names, scores and a separator), two RecyclerViews, total
 * odds and potential win texts, and a make-bet container with its text. bind looks up all sixteen
 * children from the root in a fixed order and stops at the first absent one, throwing with its id
 * name. inflate builds the layout and defers to bind. Nested views such as the scores are found
 * from the root, not from their containers.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binds fragment_quiz_result: QuizResultFragment: match info, the answers, the reward tiers, totals and the make-bet button.
 */
public final class FragmentQuizResultBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, so bind's cast fails with ClassCastException for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This block contains the match name and teams, but bind still looks its children up from the
   * root.
   */
  @NonNull
  public final ConstraintLayout quizResultMatchInfoCl;

  @NonNull
  public final TextView quizResultMatchNameTv;

  @NonNull
  public final LinearLayout quizResultMatchTeamsLl;

  @NonNull
  public final TextView homeTeamNameTv;

  /**
   * The two scores and the separator sit in this row. The row and each of its texts are all
   * required.
   */
  @NonNull
  public final LinearLayout scoreLl;

  @NonNull
  public final TextView homeTeamScoreTv;

  @NonNull
  public final TextView separatorTv;

  @NonNull
  public final TextView awayTeamScoreTv;

  @NonNull
  public final TextView awayTeamNameTv;

  @NonNull
  public final RecyclerView quizQuestionResultsRv;

  @NonNull
  public final RecyclerView quizRewardOptionRv;

  @NonNull
  public final TextView quizResultTotalOddsTv;

  /**
   * The title and the value of the potential win are separate required TextViews.
   */
  @NonNull
  public final TextView quizResultTotalPotentialWinTitleTv;

  @NonNull
  public final TextView quizResultTotalPotentialWinTv;

  /**
   * The container and makeBetTv are both required, so callers can reach either view.
   */
  @NonNull
  public final ConstraintLayout makeBetCl;

  @NonNull
  public final TextView makeBetTv;

  /**
   * Sixteen children plus the root are passed positionally, eleven of them TextViews. The order
   * must match bind's call exactly, or views land in the wrong fields without any compile error.
   */
  private FragmentQuizResultBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout quizResultMatchInfoCl, @NonNull TextView quizResultMatchNameTv, @NonNull LinearLayout quizResultMatchTeamsLl, @NonNull TextView homeTeamNameTv, @NonNull LinearLayout scoreLl, @NonNull TextView homeTeamScoreTv, @NonNull TextView separatorTv, @NonNull TextView awayTeamScoreTv, @NonNull TextView awayTeamNameTv, @NonNull RecyclerView quizQuestionResultsRv, @NonNull RecyclerView quizRewardOptionRv, @NonNull TextView quizResultTotalOddsTv, @NonNull TextView quizResultTotalPotentialWinTitleTv, @NonNull TextView quizResultTotalPotentialWinTv, @NonNull ConstraintLayout makeBetCl, @NonNull TextView makeBetTv) {
    this.rootView = rootView;
    this.quizResultMatchInfoCl = quizResultMatchInfoCl;
    this.quizResultMatchNameTv = quizResultMatchNameTv;
    this.quizResultMatchTeamsLl = quizResultMatchTeamsLl;
    this.homeTeamNameTv = homeTeamNameTv;
    this.scoreLl = scoreLl;
    this.homeTeamScoreTv = homeTeamScoreTv;
    this.separatorTv = separatorTv;
    this.awayTeamScoreTv = awayTeamScoreTv;
    this.awayTeamNameTv = awayTeamNameTv;
    this.quizQuestionResultsRv = quizQuestionResultsRv;
    this.quizRewardOptionRv = quizRewardOptionRv;
    this.quizResultTotalOddsTv = quizResultTotalOddsTv;
    this.quizResultTotalPotentialWinTitleTv = quizResultTotalPotentialWinTitleTv;
    this.quizResultTotalPotentialWinTv = quizResultTotalPotentialWinTv;
    this.makeBetCl = makeBetCl;
    this.makeBetTv = makeBetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, and its XML layout_ attributes are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root, which bind requires. Attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_quiz_result, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizResultBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block. id then names the first missing view, and later
    // lookups are skipped.
    missingId: {
      id = R.id.quizResultMatchInfoCl;
      ConstraintLayout quizResultMatchInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (quizResultMatchInfoCl == null) {
        break missingId;
      }

      id = R.id.quizResultMatchNameTv;
      TextView quizResultMatchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quizResultMatchNameTv == null) {
        break missingId;
      }

      id = R.id.quizResultMatchTeamsLl;
      LinearLayout quizResultMatchTeamsLl = ViewBindings.findChildViewById(rootView, id);
      if (quizResultMatchTeamsLl == null) {
        break missingId;
      }

      // Team and score texts are checked in order from home to away. If several are absent, only
      // the earliest one is reported.
      id = R.id.homeTeamNameTv;
      TextView homeTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamNameTv == null) {
        break missingId;
      }

      id = R.id.scoreLl;
      LinearLayout scoreLl = ViewBindings.findChildViewById(rootView, id);
      if (scoreLl == null) {
        break missingId;
      }

      id = R.id.homeTeamScoreTv;
      TextView homeTeamScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScoreTv == null) {
        break missingId;
      }

      id = R.id.separatorTv;
      TextView separatorTv = ViewBindings.findChildViewById(rootView, id);
      if (separatorTv == null) {
        break missingId;
      }

      id = R.id.awayTeamScoreTv;
      TextView awayTeamScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScoreTv == null) {
        break missingId;
      }

      id = R.id.awayTeamNameTv;
      TextView awayTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamNameTv == null) {
        break missingId;
      }

      // The two lists are both RecyclerViews and are looked up one after the other. Their order
      // must stay aligned with the constructor.
      id = R.id.quizQuestionResultsRv;
      RecyclerView quizQuestionResultsRv = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionResultsRv == null) {
        break missingId;
      }

      id = R.id.quizRewardOptionRv;
      RecyclerView quizRewardOptionRv = ViewBindings.findChildViewById(rootView, id);
      if (quizRewardOptionRv == null) {
        break missingId;
      }

      id = R.id.quizResultTotalOddsTv;
      TextView quizResultTotalOddsTv = ViewBindings.findChildViewById(rootView, id);
      if (quizResultTotalOddsTv == null) {
        break missingId;
      }

      id = R.id.quizResultTotalPotentialWinTitleTv;
      TextView quizResultTotalPotentialWinTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quizResultTotalPotentialWinTitleTv == null) {
        break missingId;
      }

      id = R.id.quizResultTotalPotentialWinTv;
      TextView quizResultTotalPotentialWinTv = ViewBindings.findChildViewById(rootView, id);
      if (quizResultTotalPotentialWinTv == null) {
        break missingId;
      }

      id = R.id.makeBetCl;
      ConstraintLayout makeBetCl = ViewBindings.findChildViewById(rootView, id);
      if (makeBetCl == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all sixteen children exist.
      id = R.id.makeBetTv;
      TextView makeBetTv = ViewBindings.findChildViewById(rootView, id);
      if (makeBetTv == null) {
        break missingId;
      }

      // The root cast runs only after all lookups have succeeded, so a wrong root type fails here
      // rather than with the missing-view message.
      return new FragmentQuizResultBinding((LinearLayout) rootView, quizResultMatchInfoCl, quizResultMatchNameTv, quizResultMatchTeamsLl, homeTeamNameTv, scoreLl, homeTeamScoreTv, separatorTv, awayTeamScoreTv, awayTeamNameTv, quizQuestionResultsRv, quizRewardOptionRv, quizResultTotalOddsTv, quizResultTotalPotentialWinTitleTv, quizResultTotalPotentialWinTv, makeBetCl, makeBetTv);
    }
    // For example, an absent makeBetTv with everything else present gives a message ending in the
    // form package:id/makeBetTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
