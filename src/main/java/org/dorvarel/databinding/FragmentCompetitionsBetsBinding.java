/*
 * Binds the competitions bets layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. bind looks up, in order, an ExpandableListView, a ProgressBar, a
 * RelativeLayout under progressBar and the androidx SwipeRefreshLayout. It throws with the
 * resource name of the first one not found. inflate only inflates the layout, optionally attaches
 * it, and delegates to bind.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class FragmentCompetitionsBetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView competitionBetList;

  @NonNull
  public final ProgressBar progress;

  /**
   * Despite its name, progressBar is a RelativeLayout; the ProgressBar widget is the progress
   * field.
   */
  @NonNull
  public final RelativeLayout progressBar;

  /**
   * This is the androidx SwipeRefreshLayout, unlike the SwipyRefreshLayout used by
   * FragmentCompetitionTabBinding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCompetitionsBetsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView competitionBetList, @NonNull ProgressBar progress,
      @NonNull RelativeLayout progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.competitionBetList = competitionBetList;
    this.progress = progress;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionsBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens below, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_competitions_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsBetsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups stop at the first miss, so the reported id is the earliest missing one in this
    // order.
    missingId: {
      id = R.id.competition_bet_list;
      ExpandableListView competitionBetList = ViewBindings.findChildViewById(rootView, id);
      if (competitionBetList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new FragmentCompetitionsBetsBinding((RelativeLayout) rootView, competitionBetList,
          progress, progressBar, swipeRefreshLayout);
    }
    // Builds the exception message from the readable resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
