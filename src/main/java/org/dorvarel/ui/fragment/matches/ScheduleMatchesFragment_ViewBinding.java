/*
 * ButterKnife binding for ScheduleMatchesFragment. The constructor looks up four views by id in
 * the inflated layout and assigns them to the fragment's fields, and unbind sets those fields back
 * to null.
 */
package org.dorvarel.ui.fragment.matches;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.dorvarel.R;
import org.dorvarel.ui.views.OvalFloatingButton;

public class ScheduleMatchesFragment_ViewBinding implements Unbinder {
  private ScheduleMatchesFragment target;

  public ScheduleMatchesFragment_ViewBinding(ScheduleMatchesFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has the wrong type, and the
    // quoted field text names the field in that error.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_new, "field 'fab'", OvalFloatingButton.class);
    target.matchesList = Utils.findRequiredViewAsType(source, R.id.matchesList, "field 'matchesList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleMatchesFragment target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.matchesList = null;
    target.progressBar = null;
    target.swipyRefreshLayout = null;
  }
}
