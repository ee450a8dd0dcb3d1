/*
 * Binds the six views of a bet group header row into a BetlistAdapter.GroupViewHolder and clears
 * them again on unbind. No clicks are wired here, so the holder reference is the only state.
 * unbind sets that reference to null before clearing the fields, so a second unbind call throws
 * IllegalStateException. Each lookup throws with the quoted field name if the row lacks that id.
 */
package org.dorvarel.ui.fragment.bets.betlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class BetlistAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private BetlistAdapter.GroupViewHolder target;

  public BetlistAdapter$GroupViewHolder_ViewBinding(BetlistAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.betDate, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.betTime, "field 'time'", TextView.class);
    target.betType = Utils.findRequiredViewAsType(source, R.id.betType, "field 'betType'", TextView.class);
    target.betResult = Utils.findRequiredViewAsType(source, R.id.betResult, "field 'betResult'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.betResultContainer = Utils.findRequiredView(source, R.id.betResultContainer, "field 'betResultContainer'");
  }

  @Override
  public void unbind() {
    BetlistAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.time = null;
    target.betType = null;
    target.betResult = null;
    target.container = null;
    target.betResultContainer = null;
  }
}
