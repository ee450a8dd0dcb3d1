/*
 * Connects a ChallengesJoinFragment's list, progress, swipe-refresh and empty-state fields to
 * views found in an inflated layout, and unbind releases them again.
 */
package org.dorvarel.ui.fragment.challenges;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.bidmachine.ads.networks.facebook.R;

public class ChallengesJoinFragment_ViewBinding implements Unbinder {
  private ChallengesJoinFragment target;

  public ChallengesJoinFragment_ViewBinding(ChallengesJoinFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view has another type, the
    // call throws, and the quoted text names the field in that error.
    target.list = Utils.findRequiredViewAsType(source, org.dorvarel.R.id.list, "field 'list'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, org.dorvarel.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noChallengesView = Utils.findRequiredViewAsType(source, org.dorvarel.R.id.no_challenges, "field 'noChallengesView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengesJoinFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.progress = null;
    target.swipeRefreshLayout = null;
    target.noChallengesView = null;
  }
}
