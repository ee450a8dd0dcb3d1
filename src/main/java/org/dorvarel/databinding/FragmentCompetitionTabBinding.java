/*
 * Binds the competition tab layout, exposing its buttons, list, refresh container, progress views
 * and nested top info block as final fields. Both inflate overloads lead to bind. bind resolves
 * eleven children in a fixed order and throws with the resource name of the first one not found.
 * The child under competition_info_container is wrapped in CompetitionTopInfoContainerBinding
 * right after its lookup. The refresh container is the SwipyRefreshLayout from the omadahealth
 * library, not the androidx SwipeRefreshLayout. The root must be a ConstraintLayout.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.dorvarel.R;

public final class FragmentCompetitionTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelButton is a TextView and confirmButton an AppCompatTextView; neither is typed as a
   * Button.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView coefSum;

  @NonNull
  public final ConstraintLayout coefSumContainer;

  /**
   * Nested binding for the included top info block; its inner views are reached through this
   * object.
   */
  @NonNull
  public final CompetitionTopInfoContainerBinding competitionInfoContainer;

  @NonNull
  public final TextView competitionInfoMessage;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final LinearLayout containerOddsAndCoef;

  /**
   * Here progress is a FrameLayout and progressBar is the ProgressBar, the reverse of
   * FragmentCompetitionMyStatsBinding, so check the types before moving code between the two.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SwipyRefreshLayout, so its listener and refresh-state methods come from that library
   * rather than from androidx.
   */
  @NonNull
  public final SwipyRefreshLayout swipeRefreshLayout;

  /**
   * Private, so every instance comes from bind with all eleven views already found.
   */
  private FragmentCompetitionTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView coefSum,
      @NonNull ConstraintLayout coefSumContainer,
      @NonNull CompetitionTopInfoContainerBinding competitionInfoContainer,
      @NonNull TextView competitionInfoMessage, @NonNull AppCompatTextView confirmButton,
      @NonNull LinearLayout containerOddsAndCoef, @NonNull FrameLayout progress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipyRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.coefSum = coefSum;
    this.coefSumContainer = coefSumContainer;
    this.competitionInfoContainer = competitionInfoContainer;
    this.competitionInfoMessage = competitionInfoMessage;
    this.confirmButton = confirmButton;
    this.containerOddsAndCoef = containerOddsAndCoef;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root itself is returned and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_competition_tab, parent, false);
    // A true flag requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionTabBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so breaking out leaves the first missing id. For example, if
    // coef_sum is absent, the error names coef_sum and coef_sum_container is never searched.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.coef_sum;
      TextView coefSum = ViewBindings.findChildViewById(rootView, id);
      if (coefSum == null) {
        break missingId;
      }

      id = R.id.coef_sum_container;
      ConstraintLayout coefSumContainer = ViewBindings.findChildViewById(rootView, id);
      if (coefSumContainer == null) {
        break missingId;
      }

      id = R.id.competition_info_container;
      View competitionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (competitionInfoContainer == null) {
        break missingId;
      }
      // The nested binding is built only after the container has been found, so it never receives
      // null.
      CompetitionTopInfoContainerBinding binding_competitionInfoContainer = CompetitionTopInfoContainerBinding.bind(competitionInfoContainer);

      id = R.id.competition_info_message;
      TextView competitionInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (competitionInfoMessage == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container_odds_and_coef;
      LinearLayout containerOddsAndCoef = ViewBindings.findChildViewById(rootView, id);
      if (containerOddsAndCoef == null) {
        break missingId;
      }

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipyRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCompetitionTabBinding((ConstraintLayout) rootView, cancelButton, coefSum,
          coefSumContainer, binding_competitionInfoContainer, competitionInfoMessage, confirmButton,
          containerOddsAndCoef, progress, progressBar, recyclerView, swipeRefreshLayout);
    }
    // getResourceName gives the readable package:type/entry form of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
