/*
 * Links CompetitionPrizeDialog to its views for ButterKnife: the constructor assigns the group and
 * the six prize text views to the dialog's fields and routes the OK button through a debouncing
 * listener to onOkButtonClick. unbind clears them again and throws if called a second time.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionPrizeDialog_ViewBinding implements Unbinder {
  private CompetitionPrizeDialog target;

  private View view7f090426;

  /**
   * Uses the window's decor view as the search root, so the dialog's content must already be set
   * when this runs.
   */
  @UiThread
  public CompetitionPrizeDialog_ViewBinding(CompetitionPrizeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionPrizeDialog_ViewBinding(final CompetitionPrizeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view is of another type.
    target.prizeDialogFetchGroup = Utils.findRequiredViewAsType(source, R.id.prize_dialog_fetch_group, "field 'prizeDialogFetchGroup'", Group.class);
    target.firstMegaPrizeAmount = Utils.findRequiredViewAsType(source, R.id.first_mega_prize_amount, "field 'firstMegaPrizeAmount'", TextView.class);
    target.secondMegaPrizeAmount = Utils.findRequiredViewAsType(source, R.id.second_mega_prize_amount, "field 'secondMegaPrizeAmount'", TextView.class);
    target.thirdMegaPrizeAmount = Utils.findRequiredViewAsType(source, R.id.third_mega_prize_amount, "field 'thirdMegaPrizeAmount'", TextView.class);
    target.firstSlotPrizeAmount = Utils.findRequiredViewAsType(source, R.id.first_slot_prize_amount, "field 'firstSlotPrizeAmount'", TextView.class);
    target.secondSlotPrizeAmount = Utils.findRequiredViewAsType(source, R.id.second_slot_prize_amount, "field 'secondSlotPrizeAmount'", TextView.class);
    target.thirdSlotPrizeAmount = Utils.findRequiredViewAsType(source, R.id.third_slot_prize_amount, "field 'thirdSlotPrizeAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClick'");
    view7f090426 = view;
    // Extra clicks arriving before the first is handled are dropped, so a double tap dismisses
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionPrizeDialog target = this.target;
    // target doubles as the released flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prizeDialogFetchGroup = null;
    target.firstMegaPrizeAmount = null;
    target.secondMegaPrizeAmount = null;
    target.thirdMegaPrizeAmount = null;
    target.firstSlotPrizeAmount = null;
    target.secondSlotPrizeAmount = null;
    target.thirdSlotPrizeAmount = null;

    // Detaching the listener drops its reference to the dialog.
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
  }
}
