/*
 * Binds BetsTab's list and progress views from a source view, and clears them again on unbind.
 */
package org.dorvarel.ui.fragment.user.bets;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class BetsTab_ViewBinding implements Unbinder {
  private BetsTab target;

  public BetsTab_ViewBinding(BetsTab target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent from the layout, with the quoted field name in
    // the message.
    target.bets = Utils.findRequiredViewAsType(source, R.id.bets, "field 'bets'", ExpandableListView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    BetsTab target = this.target;
    // Unbinding a second time throws, since target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bets = null;
    target.progress = null;
  }
}
