/*
 * Binds MissionsDialogFragment's eight views from a given root and wires the ok and close buttons
 * to onOk and onClose through debouncing listeners. unbind clears the fields and listeners once,
 * with target serving as the bound flag.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.AlphaPressButton;

public class MissionsDialogFragment_ViewBinding implements Unbinder {
  private MissionsDialogFragment target;

  private View okButton;
  private View closeButton;

  /**
   * Takes an explicit root view; with no one-argument form here, the caller must supply the
   * fragment's inflated view.
   */
  public MissionsDialogFragment_ViewBinding(final MissionsDialogFragment target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.tasks = Utils.findRequiredViewAsType(source, R.id.tasks, "field 'tasks'", RecyclerView.class);
    target.betcoins = Utils.findRequiredViewAsType(source, R.id.betcoins, "field 'betcoins'", TextView.class);
    target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", TextView.class);
    target.rewardContainer = Utils.findRequiredView(source, R.id.rewardContainer, "field 'rewardContainer'");
    // The ok view is both a field and a click target. It is looked up once and cast to
    // AlphaPressButton for the field, which throws if the layout uses another class. It is also
    // kept as okButton so unbind can clear its listener.
    View view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onOk'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", AlphaPressButton.class);
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.actionTitle, "field 'actionTitle'", TextView.class);
    target.missionNumber = Utils.findRequiredViewAsType(source, R.id.displayNumber, "field 'missionNumber'", TextView.class);
    closeButton = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    MissionsDialogFragment target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs later, such as a late
    // fetch callback, must not reach them.
    target.progress = null;
    target.tasks = null;
    target.betcoins = null;
    target.tickets = null;
    target.rewardContainer = null;
    target.ok = null;
    target.actionTitle = null;
    target.missionNumber = null;

    okButton.setOnClickListener(null);
    okButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
