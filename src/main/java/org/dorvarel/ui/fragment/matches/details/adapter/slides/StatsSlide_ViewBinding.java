/*
 * Binds the table container of a StatsSlide. The constructor sets tableView and fails if the id is
 * missing, and unbind clears it, throwing if called a second time.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class StatsSlide_ViewBinding implements Unbinder {
  private StatsSlide target;

  public StatsSlide_ViewBinding(StatsSlide target, View source) {
    this.target = target;

    target.tableView = Utils.findRequiredViewAsType(source, R.id.table, "field 'tableView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatsSlide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableView = null;
  }
}
