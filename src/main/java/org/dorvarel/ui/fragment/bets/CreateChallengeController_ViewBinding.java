/*
 * The constructor finds each required view under the source root by id, casts it to its field's
 * type and stores it on the target. Views that also have a handler get a debouncing click listener
 * that calls the target's method, and they are kept in this object as well, so unbind can detach
 * those listeners. unbind works once: it drops the target, clears its fields and the listeners,
 * and a second call throws.
 */
package org.dorvarel.ui.fragment.bets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the battle dialog's stake views to CreateChallengeController fields and routes their clicks
 * to its methods (the ButterKnife binding the controller's annotations call for).
 */
public class CreateChallengeController_ViewBinding implements Unbinder {
  private CreateChallengeController target;
  private View maxAmountView;
  private View minAmountView;
  private View lockMaxView;
  private View lockThirdView;
  private View lockhalfView;
  private View feeView;
  private View feeIconView;

  @UiThread
  public CreateChallengeController_ViewBinding(final CreateChallengeController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.maxAmount, "field 'maxAmount' and method 'maxAmountClick'");
    // castView throws when the view found is not a TextView, naming the field.
    target.maxAmount = Utils.castView(view, R.id.maxAmount, "field 'maxAmount'", TextView.class);
    maxAmountView = view;
    // The debouncing listener ignores a click that comes before the main thread has let the
    // previous one through again, so a rapid double tap calls maxAmountClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maxAmountClick();
      }
    });
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.minAmount, "field 'minAmount' and method 'minAmountClick'");
    target.minAmount = Utils.castView(view, R.id.minAmount, "field 'minAmount'", TextView.class);
    minAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minAmountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_max, "field 'lockMax' and method 'maxBetClick'");
    // The lock views go into plain View fields, so no cast is done.
    target.lockMax = view;
    lockMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maxBetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_third, "field 'lockThird' and method 'thirdBetClick'");
    target.lockThird = view;
    lockThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdBetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_half, "field 'lockhalf' and method 'halfBetClick'");
    target.lockhalf = view;
    lockhalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.halfBetClick();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.fee, "field 'fee' and method 'feeClick'");
    target.fee = Utils.castView(view, R.id.fee, "field 'fee'", TextView.class);
    feeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feeClick();
      }
    });
    target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", TextView.class);
    target.buyIn = Utils.findRequiredViewAsType(source, R.id.buyIn, "field 'buyIn'", TextView.class);
    // amountContainer and progress have no click handler, so they are not kept for unbind.
    target.amountContainer = Utils.findRequiredView(source, R.id.amountContainer, "field 'amountContainer'");
    view = Utils.findRequiredView(source, R.id.feeIcon, "field 'feeIcon' and method 'feeOnClick'");
    target.feeIcon = Utils.castView(view, R.id.feeIcon, "field 'feeIcon'", ImageView.class);
    feeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feeOnClick();
      }
    });
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    CreateChallengeController target = this.target;
    // The target is nulled just below, so any later unbind ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maxAmount = null;
    target.amountEditText = null;
    target.minAmount = null;
    target.lockMax = null;
    target.lockThird = null;
    target.lockhalf = null;
    target.seekBar = null;
    target.fee = null;
    target.prize = null;
    target.buyIn = null;
    target.amountContainer = null;
    target.feeIcon = null;
    target.progress = null;

    // Removing the listeners stops the views from holding the handlers that reach the controller.
    maxAmountView.setOnClickListener(null);
    maxAmountView = null;
    minAmountView.setOnClickListener(null);
    minAmountView = null;
    lockMaxView.setOnClickListener(null);
    lockMaxView = null;
    lockThirdView.setOnClickListener(null);
    lockThirdView = null;
    lockhalfView.setOnClickListener(null);
    lockhalfView = null;
    feeView.setOnClickListener(null);
    feeView = null;
    feeIconView.setOnClickListener(null);
    feeIconView = null;
  }
}
