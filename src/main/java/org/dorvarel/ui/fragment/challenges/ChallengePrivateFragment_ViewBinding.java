/*
 * ButterKnife binding for ChallengePrivateFragment. The constructor finds the list, the progress
 * view, the swipe layout, the empty-text view and the create button under source and stores them
 * in the fragment. It also attaches a debouncing click listener to the button that calls
 * onChallengeButtonClick without passing the view. unbind clears all five fields and the listener,
 * and it may run only once.
 */
package org.dorvarel.ui.fragment.challenges;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.bidmachine.ads.networks.facebook.R;

public final class ChallengePrivateFragment_ViewBinding implements Unbinder {
  private ChallengePrivateFragment target;

  /**
   * Holds the create button so its listener can be removed in unbind after the fragment's field is
   * cleared.
   */
  private View view7f0901a0;

  public ChallengePrivateFragment_ViewBinding(final ChallengePrivateFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, org.dorvarel.R.id.my_bets_list, "field 'list'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, org.dorvarel.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noChallengesView = Utils.findRequiredViewAsType(source, org.dorvarel.R.id.no_challenges, "field 'noChallengesView'", TextView.class);
    view = Utils.findRequiredView(source, org.dorvarel.R.id.createChallengeButton, "field 'createChallengeButton' and method 'onChallengeButtonClick'");
    // The button is stored as a plain View, so no cast is made.
    target.createChallengeButton = view;
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChallengeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengePrivateFragment target = this.target;
    // Throws on a second unbind, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.progress = null;
    target.swipeRefreshLayout = null;
    target.noChallengesView = null;
    target.createChallengeButton = null;

    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
