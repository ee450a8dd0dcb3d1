/*
 * Binds RankRewardsDialogFragment's reward list, OK view and progress view under a given root
 * view, and sets them back to null in unbind.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public final class RankRewardsDialogFragment_ViewBinding implements Unbinder {
  private RankRewardsDialogFragment target;

  /**
   * There is no one-argument constructor, so the caller must supply the root view. ok and progress
   * are bound as plain Views and get no click listener here.
   */
  public RankRewardsDialogFragment_ViewBinding(RankRewardsDialogFragment target, View source) {
    this.target = target;

    target.rewardList = Utils.findRequiredViewAsType(source, R.id.rewardList, "field 'rewardList'", RecyclerView.class);
    target.ok = Utils.findRequiredView(source, R.id.ok, "field 'ok'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    RankRewardsDialogFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardList = null;
    target.ok = null;
    target.progress = null;
  }
}
