/*
 * Wires PlacedBetsForMatchFragment's bet list, swipe-refresh layout and progress view from the
 * inflated layout in the constructor, then nulls the same three fields in unbind. The constructor
 * needs a source view that holds all three ids. Unbind may run only once, because it drops the
 * fragment reference before clearing the fields.
 */
package org.dorvarel.ui.fragment.matches.details.bets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the three views of fragment_placed_bets by id; each lookup throws if the layout lacks
 * that id or it has the wrong type.
 */
public class PlacedBetsForMatchFragment_ViewBinding implements Unbinder {
  private PlacedBetsForMatchFragment target;

  public PlacedBetsForMatchFragment_ViewBinding(PlacedBetsForMatchFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // progress is fetched as a plain View, so any view carrying this id is accepted and no type is
    // checked.
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
  }

  @Override
  public void unbind() {
    PlacedBetsForMatchFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.swipeRefreshLayout = null;
    target.progress = null;
  }
}
