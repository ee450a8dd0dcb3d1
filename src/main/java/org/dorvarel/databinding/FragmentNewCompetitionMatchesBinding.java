/*
 * Ties the fragment_new_competition_matches layout to twenty public view fields. Both inflate
 * overloads create the tree from that layout and pass its root to bind. bind fetches each child by
 * id in a fixed order and throws a NullPointerException naming the first one it cannot find. The
 * root must be a ConstraintLayout, because bind casts it when it calls the private constructor.
 * After a successful bind no field is null, so callers can use any of them without checks.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;
import org.dorvarel.ui.views.AlphaPressButton;
import org.dorvarel.ui.views.CompetitionSliderView;

public final class FragmentNewCompetitionMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.buyin_amount. The other fields follow the same pattern, each taking the
   * camel-case form of its id, so buyin_amount_container becomes buyinAmountContainer.
   */
  @NonNull
  public final TextView buyinAmount;

  @NonNull
  public final LinearLayout buyinAmountContainer;

  @NonNull
  public final AppCompatTextView buyinTitle;

  @NonNull
  public final LinearLayout competitionInfoContainer;

  @NonNull
  public final TextView competitionInfoMessage;

  @NonNull
  public final AppCompatTextView competitionStartsIn;

  @NonNull
  public final AppCompatTextView competitionTitle;

  /**
   * AlphaPressButton is a project view class. confirmButton and randomButton both use it, so their
   * lookups differ only by id.
   */
  @NonNull
  public final AlphaPressButton confirmButton;

  @NonNull
  public final TextView jackpotAmount;

  @NonNull
  public final LinearLayout jackpotAmountContainer;

  @NonNull
  public final AppCompatTextView jackpotTitle;

  @NonNull
  public final TextView prizePoolAmount;

  @NonNull
  public final LinearLayout prizePoolAmountContainer;

  @NonNull
  public final AppCompatTextView prizePoolTitle;

  /**
   * This is a FrameLayout, not a progress indicator itself. The separate ProgressBar found under
   * R.id.progressBar is held in progressBar.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AlphaPressButton randomButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CompetitionSliderView sliderView;

  @NonNull
  public final ImageView topPrizeButton;

  /**
   * Arguments are stored in the order given, and many share a type: four TextView, four
   * LinearLayout, five AppCompatTextView and two AlphaPressButton. Swapping two same-typed
   * arguments at the call in bind still compiles but binds the wrong views.
   */
  private FragmentNewCompetitionMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyinAmount, @NonNull LinearLayout buyinAmountContainer,
      @NonNull AppCompatTextView buyinTitle, @NonNull LinearLayout competitionInfoContainer,
      @NonNull TextView competitionInfoMessage, @NonNull AppCompatTextView competitionStartsIn,
      @NonNull AppCompatTextView competitionTitle, @NonNull AlphaPressButton confirmButton,
      @NonNull TextView jackpotAmount, @NonNull LinearLayout jackpotAmountContainer,
      @NonNull AppCompatTextView jackpotTitle, @NonNull TextView prizePoolAmount,
      @NonNull LinearLayout prizePoolAmountContainer, @NonNull AppCompatTextView prizePoolTitle,
      @NonNull FrameLayout progress, @NonNull ProgressBar progressBar,
      @NonNull AlphaPressButton randomButton, @NonNull RecyclerView recyclerView,
      @NonNull CompetitionSliderView sliderView, @NonNull ImageView topPrizeButton) {
    this.rootView = rootView;
    this.buyinAmount = buyinAmount;
    this.buyinAmountContainer = buyinAmountContainer;
    this.buyinTitle = buyinTitle;
    this.competitionInfoContainer = competitionInfoContainer;
    this.competitionInfoMessage = competitionInfoMessage;
    this.competitionStartsIn = competitionStartsIn;
    this.competitionTitle = competitionTitle;
    this.confirmButton = confirmButton;
    this.jackpotAmount = jackpotAmount;
    this.jackpotAmountContainer = jackpotAmountContainer;
    this.jackpotTitle = jackpotTitle;
    this.prizePoolAmount = prizePoolAmount;
    this.prizePoolAmountContainer = prizePoolAmountContainer;
    this.prizePoolTitle = prizePoolTitle;
    this.progress = progress;
    this.progressBar = progressBar;
    this.randomButton = randomButton;
    this.recyclerView = recyclerView;
    this.sliderView = sliderView;
    this.topPrizeButton = topPrizeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCompetitionMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the returned root has no parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCompetitionMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and attaching is done by hand below. A given parent
    // still supplies the layout parameters the inflater applies to the root.
    View root = inflater.inflate(R.layout.fragment_new_competition_matches, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCompetitionMatchesBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this labeled block with id holding the id just tried. Only
    // the first missing view in lookup order is ever reported.
    missingId: {
      id = R.id.buyin_amount;
      // findChildViewById is generic in its return type, so a view of an unexpected class under
      // this id fails at the assignment with ClassCastException rather than being treated as
      // missing.
      TextView buyinAmount = ViewBindings.findChildViewById(rootView, id);
      if (buyinAmount == null) {
        break missingId;
      }

      id = R.id.buyin_amount_container;
      LinearLayout buyinAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyinAmountContainer == null) {
        break missingId;
      }

      id = R.id.buyin_title;
      AppCompatTextView buyinTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyinTitle == null) {
        break missingId;
      }

      id = R.id.competition_info_container;
      LinearLayout competitionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (competitionInfoContainer == null) {
        break missingId;
      }

      id = R.id.competition_info_message;
      TextView competitionInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (competitionInfoMessage == null) {
        break missingId;
      }

      id = R.id.competition_starts_in;
      AppCompatTextView competitionStartsIn = ViewBindings.findChildViewById(rootView, id);
      if (competitionStartsIn == null) {
        break missingId;
      }

      id = R.id.competition_title;
      AppCompatTextView competitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (competitionTitle == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AlphaPressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.jackpot_amount;
      TextView jackpotAmount = ViewBindings.findChildViewById(rootView, id);
      if (jackpotAmount == null) {
        break missingId;
      }

      id = R.id.jackpot_amount_container;
      LinearLayout jackpotAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (jackpotAmountContainer == null) {
        break missingId;
      }

      id = R.id.jackpot_title;
      AppCompatTextView jackpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (jackpotTitle == null) {
        break missingId;
      }

      id = R.id.prize_pool_amount;
      TextView prizePoolAmount = ViewBindings.findChildViewById(rootView, id);
      if (prizePoolAmount == null) {
        break missingId;
      }

      id = R.id.prize_pool_amount_container;
      LinearLayout prizePoolAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizePoolAmountContainer == null) {
        break missingId;
      }

      id = R.id.prize_pool_title;
      AppCompatTextView prizePoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizePoolTitle == null) {
        break missingId;
      }

      // The lookup for R.id.progress expects a FrameLayout, unlike the ProgressBar fetched right
      // after it under R.id.progressBar.
      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.random_button;
      AlphaPressButton randomButton = ViewBindings.findChildViewById(rootView, id);
      if (randomButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sliderView;
      CompetitionSliderView sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      // This is the last of twenty lookups. Passing it is the only way control reaches the
      // constructor call below.
      id = R.id.top_prize_button;
      ImageView topPrizeButton = ViewBindings.findChildViewById(rootView, id);
      if (topPrizeButton == null) {
        break missingId;
      }

      // The rootView cast happens only here, after every lookup has passed. The argument order
      // must match the constructor's parameter order exactly.
      return new FragmentNewCompetitionMatchesBinding((ConstraintLayout) rootView, buyinAmount,
          buyinAmountContainer, buyinTitle, competitionInfoContainer, competitionInfoMessage,
          competitionStartsIn, competitionTitle, confirmButton, jackpotAmount, jackpotAmountContainer,
          jackpotTitle, prizePoolAmount, prizePoolAmountContainer, prizePoolTitle, progress,
          progressBar, randomButton, recyclerView, sliderView, topPrizeButton);
    }
    // Suppose every view but top_prize_button is present. The loop breaks on the final check, id
    // equals R.id.top_prize_button, and the message ends with a resource name ending in
    // id/top_prize_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
