/*
 * Sets CompetitionMyBetInfoTab's expandable list, loading overlay and pull-to-refresh fields from
 * a view root, and clears them in unbind. unbind can run once per binding, and a second call
 * throws.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import org.dorvarel.R;

/**
 * ButterKnife binding for CompetitionMyBetInfoTab (none was checked in): finds each @BindView field's view by id
 * in the given root; a missing id or wrong type throws.
 */
public class CompetitionMyBetInfoTab_ViewBinding implements Unbinder {
  private CompetitionMyBetInfoTab target;


  @UiThread
  public CompetitionMyBetInfoTab_ViewBinding(final CompetitionMyBetInfoTab target, View source) {
    this.target = target;

    // This tab uses an ExpandableListView under the competition_bet_list id instead of a
    // RecyclerView.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.competition_bet_list, "field 'expandableListView'", ExpandableListView.class);
    // progressBar is looked up as a RelativeLayout, so the id must be on that kind of view.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompetitionMyBetInfoTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind twice throws instead of writing into fields that
    // are already cleared.
    this.target = null;

    // The tab's view fields are nulled so it does not hold on to its views after unbinding.
    target.expandableListView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
