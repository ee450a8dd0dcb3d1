package org.dorvarel.ui.fragment.matches.details.stats.h2h;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * ButterKnife binding of TeamTabFragment's @BindView fields; each lookup throws if the layout lacks the id
 * or the view has another type.
 */
public class TeamTabFragment_ViewBinding implements Unbinder {
  private TeamTabFragment target;

  public TeamTabFragment_ViewBinding(TeamTabFragment target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.list = null;
  }
}
