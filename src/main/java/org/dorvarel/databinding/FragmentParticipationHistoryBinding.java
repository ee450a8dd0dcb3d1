/*
 * Holds the single RecyclerView of the participation history screen together with its FrameLayout
 * root. inflate builds the layout and calls bind. bind requires the list child and otherwise
 * throws with the list's id name.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binds fragment_participation_history: a FrameLayout root holding the list of quiz
 * participations.
 */
public final class FragmentParticipationHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView participationHistoryRv;

  /**
   * The root and the list are distinct views, since the list is found below the root.
   */
  private FragmentParticipationHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView participationHistoryRv) {
    this.rootView = rootView;
    this.participationHistoryRv = participationHistoryRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attaching, if requested, happens on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_participation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipationHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.participation_history_rv;
      // Only the root's descendants are searched, so the list must be a child and cannot be the
      // root itself.
      RecyclerView participationHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (participationHistoryRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentParticipationHistoryBinding((FrameLayout) rootView, participationHistoryRv);
    }
    // Reachable only when the list is missing, so id is always participation_history_rv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
