/*
 * Holds typed references to the views of the competition my-stats layout, so callers do not look
 * them up by id. Both inflate overloads inflate the layout and hand its root to bind. bind finds
 * every required child in a fixed order, fails on the first one not found, and stores the results
 * in final fields reached directly or through getRoot. The child under competition_info_container
 * is wrapped in its own CompetitionTopInfoContainerBinding. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class FragmentCompetitionMyStatsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is private, so the ViewBinding interface method is the only way
   * to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomInfoContainer;

  /**
   * Binding for the included top info block, built in bind from the view found under
   * competition_info_container rather than kept as a plain view.
   */
  @NonNull
  public final CompetitionTopInfoContainerBinding competitionInfoContainer;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView overall;

  @NonNull
  public final TextView placeInSlot;

  /**
   * This is the actual ProgressBar widget, while progressBar below is a FrameLayout, so the two
   * names are not interchangeable.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTotalOdds;

  @NonNull
  public final TextView titleWinningOdds;

  @NonNull
  public final TextView totalOdds;

  @NonNull
  public final TextView totalWinningOdds;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling this.
   */
  private FragmentCompetitionMyStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomInfoContainer,
      @NonNull CompetitionTopInfoContainerBinding competitionInfoContainer,
      @NonNull Group errorGroup, @NonNull TextView errorMessage, @NonNull TextView overall,
      @NonNull TextView placeInSlot, @NonNull ProgressBar progress,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTotalOdds, @NonNull TextView titleWinningOdds,
      @NonNull TextView totalOdds, @NonNull TextView totalWinningOdds) {
    this.rootView = rootView;
    this.bottomInfoContainer = bottomInfoContainer;
    this.competitionInfoContainer = competitionInfoContainer;
    this.errorGroup = errorGroup;
    this.errorMessage = errorMessage;
    this.overall = overall;
    this.placeInSlot = placeInSlot;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleTotalOdds = titleTotalOdds;
    this.titleWinningOdds = titleWinningOdds;
    this.totalOdds = totalOdds;
    this.totalWinningOdds = totalWinningOdds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionMyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionMyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attach is always
    // false. Attaching happens through addView below, so the root handed to bind is the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_competition_my_stats, parent, false);
    // A true flag needs a non-null parent, because parent is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionMyStatsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found and skips the later lookups. For example, if overall is absent, id is R.id.overall and
    // place_in_slot is never checked.
    missingId: {
      id = R.id.bottom_info_container;
      ConstraintLayout bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      id = R.id.competition_info_container;
      View competitionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (competitionInfoContainer == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it is always given a found view.
      CompetitionTopInfoContainerBinding binding_competitionInfoContainer = CompetitionTopInfoContainerBinding.bind(competitionInfoContainer);

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.overall;
      TextView overall = ViewBindings.findChildViewById(rootView, id);
      if (overall == null) {
        break missingId;
      }

      id = R.id.place_in_slot;
      TextView placeInSlot = ViewBindings.findChildViewById(rootView, id);
      if (placeInSlot == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_total_odds;
      TextView titleTotalOdds = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalOdds == null) {
        break missingId;
      }

      id = R.id.title_winning_odds;
      TextView titleWinningOdds = ViewBindings.findChildViewById(rootView, id);
      if (titleWinningOdds == null) {
        break missingId;
      }

      id = R.id.total_odds;
      TextView totalOdds = ViewBindings.findChildViewById(rootView, id);
      if (totalOdds == null) {
        break missingId;
      }

      id = R.id.total_winning_odds;
      TextView totalWinningOdds = ViewBindings.findChildViewById(rootView, id);
      if (totalWinningOdds == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentCompetitionMyStatsBinding((ConstraintLayout) rootView,
          bottomInfoContainer, binding_competitionInfoContainer, errorGroup, errorMessage, overall,
          placeInSlot, progress, progressBar, recyclerView, titleTotalOdds, titleWinningOdds,
          totalOdds, totalWinningOdds);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message says which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
