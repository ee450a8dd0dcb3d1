/*
 * Fills LineupsTabFragment's five view fields by id from a source view. Utils.findRequiredView and
 * findRequiredViewAsType fail if an id is absent or the view has the wrong type. unbind clears the
 * same fields and may run only once per binding.
 */
package org.dorvarel.ui.fragment.matches.details.stats.lineups;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class LineupsTabFragment_ViewBinding implements Unbinder {
  private LineupsTabFragment target;

  public LineupsTabFragment_ViewBinding(LineupsTabFragment target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.starting = Utils.findRequiredViewAsType(source, R.id.lineup_starting, "field 'starting'", LinearLayout.class);
    target.substitutions = Utils.findRequiredViewAsType(source, R.id.lineup_substitutions, "field 'substitutions'", LinearLayout.class);
    target.missing = Utils.findRequiredViewAsType(source, R.id.lineup_missing, "field 'missing'", LinearLayout.class);
    target.field = Utils.findRequiredViewAsType(source, R.id.field, "field 'field'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LineupsTabFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partial unbind counts as done.
    this.target = null;

    target.progress = null;
    target.starting = null;
    target.substitutions = null;
    target.missing = null;
    target.field = null;
  }
}
