/*
 * ButterKnife binding that looks up the fragment's RecyclerView and progress view in the inflated
 * layout, then clears both fields on unbind.
 */
package org.dorvarel.ui.fragment.balance;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class BalanceHistoryFragment_ViewBinding implements Unbinder {
  private BalanceHistoryFragment target;

  @UiThread
  public BalanceHistoryFragment_ViewBinding(BalanceHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout mismatch fails at bind time.
    target.balanceList = Utils.findRequiredViewAsType(source, R.id.balanceList, "field 'balanceList'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
  }

  @Override
  public void unbind() {
    BalanceHistoryFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceList = null;
    target.progress = null;
  }
}
