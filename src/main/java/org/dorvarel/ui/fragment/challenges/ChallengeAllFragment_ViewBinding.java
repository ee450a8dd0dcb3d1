/*
 * ButterKnife binding for ChallengeAllFragment. The constructor looks up each required view by id
 * under source and assigns it to the fragment's fields, and the fab also gets a debouncing click
 * listener that calls filterClick. unbind reverses this once, nulling the fields and removing the
 * listener.
 */
package org.dorvarel.ui.fragment.challenges;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.dorvarel.R;

public class ChallengeAllFragment_ViewBinding implements Unbinder {
  private ChallengeAllFragment target;

  /**
   * Keeps the fab view so unbind can still detach its listener after target.fab has been nulled.
   */
  private View view7f090218;

  public ChallengeAllFragment_ViewBinding(final ChallengeAllFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.list = Utils.findRequiredViewAsType(source, R.id.my_bets_list, "field 'list'", RecyclerView.class);
    target.noChallengesView = Utils.findRequiredViewAsType(source, R.id.no_challenges, "field 'noChallengesView'", TextView.class);
    // One lookup serves both the fab field and the click binding, and the description string names
    // both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'filterClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f090218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filterClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeAllFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.progress = null;
    target.list = null;
    target.noChallengesView = null;
    target.fab = null;

    view7f090218.setOnClickListener(null);
    view7f090218 = null;
  }
}
