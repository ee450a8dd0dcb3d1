/*
 * Sets the group header holder's competition name, date and in-play label from a row view, and
 * clears them in unbind. unbind can run once per binding, and a second call throws.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import org.dorvarel.R;

/**
 * ButterKnife binding for CompetitionBetExpandableListAdapter.GroupViewHolder (none was checked in): finds each @BindView field's view by id
 * in the given root; a missing id or wrong type throws.
 */
public class CompetitionBetExpandableListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private CompetitionBetExpandableListAdapter.GroupViewHolder target;


  @UiThread
  public CompetitionBetExpandableListAdapter$GroupViewHolder_ViewBinding(final CompetitionBetExpandableListAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // All three views are TextViews found by id in the given row, so each id must exist in the
    // group layout.
    target.competitionName = Utils.findRequiredViewAsType(source, R.id.competition_name, "field 'competitionName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // buttonInPlay is looked up as a TextView, so any view with this id must be one.
    target.buttonInPlay = Utils.findRequiredViewAsType(source, R.id.button_in_play, "field 'buttonInPlay'", TextView.class);
  }

  @Override
  public void unbind() {
    CompetitionBetExpandableListAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails at the check above.
    this.target = null;

    // After unbind, the holder no longer refers to its row views.
    target.competitionName = null;
    target.date = null;
    target.buttonInPlay = null;
  }
}
