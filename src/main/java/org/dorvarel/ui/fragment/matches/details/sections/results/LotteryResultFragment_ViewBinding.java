package org.dorvarel.ui.fragment.matches.details.sections.results;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the results list by id; the lookup throws if the layout lacks it or it has the wrong type.
 */
public class LotteryResultFragment_ViewBinding implements Unbinder {
  private LotteryResultFragment target;

  public LotteryResultFragment_ViewBinding(LotteryResultFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LotteryResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
