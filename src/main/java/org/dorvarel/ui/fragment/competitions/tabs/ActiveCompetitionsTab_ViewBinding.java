/*
 * Sets ActiveCompetitionsTab's list, loading overlay and pull-to-refresh fields from a view root,
 * and clears them in unbind. unbind can run once per binding, and a second call throws.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import org.dorvarel.R;

/**
 * ButterKnife binding for ActiveCompetitionsTab (none was checked in): finds each @BindView field's view by id
 * in the given root; a missing id or wrong type throws.
 */
public class ActiveCompetitionsTab_ViewBinding implements Unbinder {
  private ActiveCompetitionsTab target;


  @UiThread
  public ActiveCompetitionsTab_ViewBinding(final ActiveCompetitionsTab target, View source) {
    this.target = target;

    // The layout id is list, while the field is recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    // The progress field is a RelativeLayout overlay, not a ProgressBar widget.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActiveCompetitionsTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above instead of
    // reaching the field writes.
    this.target = null;

    // After unbind, the tab no longer holds references to its views.
    target.recyclerView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
