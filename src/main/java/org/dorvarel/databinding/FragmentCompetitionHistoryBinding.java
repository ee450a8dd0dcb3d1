/*
 * Binds the fragment_competition_history layout: an expandable list and a progress indicator
 * inside a RelativeLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the three children by ID and builds the binding only when all exist,
 * otherwise it throws with the missing ID's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class FragmentCompetitionHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView competitionBetList;

  /**
   * The actual ProgressBar widget. Despite its name, progressBar below is a RelativeLayout.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * A RelativeLayout, not a ProgressBar; its visibility affects whatever it contains.
   */
  @NonNull
  public final RelativeLayout progressBar;

  /**
   * Reachable only through bind, which passes it non-null views.
   */
  private FragmentCompetitionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView competitionBetList, @NonNull ProgressBar progress,
      @NonNull RelativeLayout progressBar) {
    this.rootView = rootView;
    this.competitionBetList = competitionBetList;
    this.progress = progress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens with addView, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_competition_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null stops the search with id still holding that
    // view's ID.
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

      return new FragmentCompetitionHistoryBinding((RelativeLayout) rootView, competitionBetList,
          progress, progressBar);
    }
    // Example: if competition_bet_list and progress exist but progressBar does not, the message
    // names R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
