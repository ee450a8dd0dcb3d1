package org.dorvarel.ui.fragment.matches.details.stats.statistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * ButterKnife binding of StatisticsTabFragment's @BindView fields; each lookup throws if the layout lacks the id
 * or the view has another type.
 */
public class StatisticsTabFragment_ViewBinding implements Unbinder {
  private StatisticsTabFragment target;

  public StatisticsTabFragment_ViewBinding(StatisticsTabFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    StatisticsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.progress = null;
  }
}
