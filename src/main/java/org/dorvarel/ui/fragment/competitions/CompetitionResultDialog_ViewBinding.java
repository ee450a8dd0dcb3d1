/*
 * Connects the dialog's @BindView fields and its OK-button click to the views of an inflated
 * layout. unbind reverses all of it. The constructor looks up every view by id and fails when one
 * is missing or has the wrong type. unbind clears the fields and may be called only once.
 */
package org.dorvarel.ui.fragment.competitions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionResultDialog_ViewBinding implements Unbinder {
  private CompetitionResultDialog target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View okButton;

  public CompetitionResultDialog_ViewBinding(final CompetitionResultDialog target, View source) {
    this.target = target;

    View view;
    // The description strings name the target field or method, so that a lookup failure points to
    // it.
    target.header = Utils.findRequiredView(source, R.id.competition_header, "field 'header'");
    target.label = Utils.findRequiredViewAsType(source, R.id.competition_name, "field 'label'", TextView.class);
    target.bets = Utils.findRequiredViewAsType(source, R.id.bets, "field 'bets'", RecyclerView.class);
    target.buyIn = Utils.findRequiredViewAsType(source, R.id.buyin_amount, "field 'buyIn'", TextView.class);
    target.won = Utils.findRequiredViewAsType(source, R.id.won_amount, "field 'won'", TextView.class);
    target.prizePool = Utils.findRequiredViewAsType(source, R.id.prize_pool_amount, "field 'prizePool'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result_amount, "field 'result'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.jackpotIcon = Utils.findRequiredView(source, R.id.jackpotIcon, "field 'jackpotIcon'");
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onCloseClick'");
    okButton = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onCloseClick, so the
    // dialog is not dismissed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionResultDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.label = null;
    target.bets = null;
    target.buyIn = null;
    target.won = null;
    target.prizePool = null;
    target.result = null;
    target.progress = null;
    target.jackpotIcon = null;

    // Removing the listener stops a button that outlives the binding from calling into the dialog.
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
