/*
 * Connects an OddsDialog to its layout. The constructor looks up every bound id under the given
 * root view, stores each view in the dialog's matching field, and attaches click listeners that
 * call onOkClick, onCancelClick and onRadioButtonClick. The four clickable views are also kept in
 * their own fields, so unbind can detach their listeners after clearing the dialog's fields. Every
 * lookup is required, so a layout missing any of these ids fails at binding time rather than
 * leaving a null field.
 */
package org.dorvarel.ui.fragment.tutorial;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.BetView;

public class OddsDialog_ViewBinding implements Unbinder {
  private OddsDialog target;

  /**
   * Kept only so unbind can remove the listener set on that view.
   */
  private View view2131363739;

  private View view2131362272;

  private View view2131362555;

  private View view2131362477;

  public OddsDialog_ViewBinding(OddsDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must already hold the
    // dialog's layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OddsDialog_ViewBinding(final OddsDialog target, View source) {
    this.target = target;

    View view;
    target.decimalOddsButton = Utils.findRequiredViewAsType(source, R.id.decimalOddsButton, "field 'decimalOddsButton'", TextView.class);
    target.americanOddsButton = Utils.findRequiredViewAsType(source, R.id.americanOddsButton, "field 'americanOddsButton'", TextView.class);
    target.fractionalOddsButton = Utils.findRequiredViewAsType(source, R.id.fractionalOddsButton, "field 'fractionalOddsButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'okButton' and method 'onOkClick'");
    target.okButton = Utils.castView(view, R.id.ok, "field 'okButton'", TextView.class);
    view2131363739 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a rapid double tap on OK calls onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    target.firstBet = Utils.findRequiredViewAsType(source, R.id.firstBet, "field 'firstBet'", BetView.class);
    target.secondBet = Utils.findRequiredViewAsType(source, R.id.secondBet, "field 'secondBet'", BetView.class);
    target.advancedContainer = Utils.findRequiredView(source, R.id.advanced_container, "field 'advancedContainer'");
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = view;
    view2131362272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.enable, "field 'recommendedAmount' and method 'onRadioButtonClick'");
    target.recommendedAmount = Utils.castView(view, R.id.enable, "field 'recommendedAmount'", CheckBox.class);
    view2131362555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both check boxes share this handler. castParam casts the clicked view to CheckBox and
        // throws if it is not one, and onRadioButtonClick tells the two apart by id.
        target.onRadioButtonClick(Utils.castParam(p0, "doClick", 0, "onRadioButtonClick", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.disable, "field 'customAmount' and method 'onRadioButtonClick'");
    target.customAmount = Utils.castView(view, R.id.disable, "field 'customAmount'", CheckBox.class);
    view2131362477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(Utils.castParam(p0, "doClick", 0, "onRadioButtonClick", 0, CheckBox.class));
      }
    });
    target.minAmount = Utils.findRequiredViewAsType(source, R.id.minAmount, "field 'minAmount'", TextView.class);
    target.maxAmount = Utils.findRequiredViewAsType(source, R.id.maxAmount, "field 'maxAmount'", TextView.class);
    target.amountsLimitContainer = Utils.findRequiredView(source, R.id.amountLimitsContainer, "field 'amountsLimitContainer'");
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.amountSeekbar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'amountSeekbar'", SeekBar.class);
  }

  /**
   * Clears every bound field on the dialog and detaches the four click listeners. The target is
   * nulled first, so a second call throws instead of touching the views again.
   */
  @Override
  public void unbind() {
    OddsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.decimalOddsButton = null;
    target.americanOddsButton = null;
    target.fractionalOddsButton = null;
    target.okButton = null;
    target.firstBet = null;
    target.secondBet = null;
    target.advancedContainer = null;
    target.cancelButton = null;
    target.recommendedAmount = null;
    target.customAmount = null;
    target.minAmount = null;
    target.maxAmount = null;
    target.amountsLimitContainer = null;
    target.amount = null;
    target.amountSeekbar = null;

    // Removing the listeners means the views no longer reference the dialog through the anonymous
    // listener objects.
    view2131363739.setOnClickListener(null);
    view2131363739 = null;
    view2131362272.setOnClickListener(null);
    view2131362272 = null;
    view2131362555.setOnClickListener(null);
    view2131362555 = null;
    view2131362477.setOnClickListener(null);
    view2131362477 = null;
  }
}
