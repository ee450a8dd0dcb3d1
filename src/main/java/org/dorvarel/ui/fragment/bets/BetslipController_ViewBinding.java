/*
 * ButterKnife binding for BetslipController. The constructor looks up required views in source and
 * stores some in the controller's fields. It also attaches debounced click listeners that call the
 * controller's handler methods. Views carrying a listener are also kept in this object's own
 * fields, including those with no controller field, so that unbind can detach every listener after
 * clearing the controller's view fields.
 */
package org.dorvarel.ui.fragment.bets;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class BetslipController_ViewBinding implements Unbinder {
  /**
   * The controller being bound. unbind sets it to null, which makes any later unbind throw.
   */
  private BetslipController target;

  private View placeBetButtonView;

  private View amountContainerView;

  private View minAmountView;

  private View maxAmountView;

  private View highscoreView;

  private View tipButtonView;

  private View thirdBetView;

  private View halfBetView;

  private View maxBetView;

  private View addView;

  private View removeAllButtonView;

  private View highscoreLabelView;

  @UiThread
  public BetslipController_ViewBinding(final BetslipController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every id looked up here must exist in the
    // layout for binding to succeed.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.betslipOdds = Utils.findRequiredViewAsType(source, R.id.odds, "field 'betslipOdds'", TextView.class);
    target.betslipReturn = Utils.findRequiredViewAsType(source, R.id.returnBalance, "field 'betslipReturn'", TextView.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountEditText'", EditText.class);
    // The same view becomes the controller's placeButton field and the click source, so it is
    // stored in both places.
    view = Utils.findRequiredView(source, R.id.placeBetButton, "field 'placeButton' and method 'onPlaceClick'");
    target.placeButton = view;
    placeBetButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted re-enable has
    // run, which filters only clicks in very quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.amountContainer, "field 'amountContainer' and method 'onAmountContainerClick'");
    target.amountContainer = view;
    amountContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmountContainerClick();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.minAmount, "field 'minAmount' and method 'onMinAmountClick'");
    // The raw view keeps the listener, while castView checks that it is a TextView for the field;
    // a wrong type throws at bind time.
    target.minAmount = Utils.castView(view, R.id.minAmount, "field 'minAmount'", TextView.class);
    minAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinAmountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.maxAmount, "field 'maxAmount' and method 'onMaxAmountClick'");
    target.maxAmount = Utils.castView(view, R.id.maxAmount, "field 'maxAmount'", TextView.class);
    maxAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaxAmountClick();
      }
    });
    // The three lock views are bound as fields only, with no click handling.
    target.lockhalf = Utils.findRequiredView(source, R.id.lock_half, "field 'lockhalf'");
    target.lockThird = Utils.findRequiredView(source, R.id.lock_third, "field 'lockThird'");
    target.lockMax = Utils.findRequiredView(source, R.id.lock_max, "field 'lockMax'");
    // The view with id highscore fills the field highscoreLabel, while the view with id
    // highscoreLabel, bound further down, gets only a listener; both call onHighscoreClick.
    view = Utils.findRequiredView(source, R.id.highscore, "field 'highscoreLabel' and method 'onHighscoreClick'");
    target.highscoreLabel = Utils.castView(view, R.id.highscore, "field 'highscoreLabel'", TextView.class);
    highscoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the tapped view, so onHighscoreClick receives whichever of its two sources was
        // clicked.
        target.onHighscoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tipButton, "field 'tipButton' and method 'onCreateTipClick'");
    target.tipButton = view;
    tipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTipClick();
      }
    });
    // From here on, views are bound for clicks only. The controller gets no field for them, just
    // the handler call.
    view = Utils.findRequiredView(source, R.id.thirdBet, "method 'thirdBetClick'");
    thirdBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdBetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.halfBet, "method 'halfBetClick'");
    halfBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.halfBetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.maxBet, "method 'maxBetClick'");
    maxBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maxBetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'buyBetcoins'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyBetcoins();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeAllButton, "method 'removeAllBetsClick'");
    removeAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeAllBetsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.highscoreLabel, "method 'onHighscoreClick'");
    highscoreLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHighscoreClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BetslipController target = this.target;
    // Stops a repeated unbind here; otherwise the second call would reach view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the controller's references to the views of this layout.
    target.progress = null;
    target.betslipOdds = null;
    target.betslipReturn = null;
    target.amountEditText = null;
    target.placeButton = null;
    target.amountContainer = null;
    target.seekBar = null;
    target.minAmount = null;
    target.maxAmount = null;
    target.lockhalf = null;
    target.lockThird = null;
    target.lockMax = null;
    target.highscoreLabel = null;
    target.tipButton = null;

    // Each listener captured target, so removing them keeps these views from calling into the
    // controller after unbind.
    placeBetButtonView.setOnClickListener(null);
    placeBetButtonView = null;
    amountContainerView.setOnClickListener(null);
    amountContainerView = null;
    minAmountView.setOnClickListener(null);
    minAmountView = null;
    maxAmountView.setOnClickListener(null);
    maxAmountView = null;
    highscoreView.setOnClickListener(null);
    highscoreView = null;
    tipButtonView.setOnClickListener(null);
    tipButtonView = null;
    thirdBetView.setOnClickListener(null);
    thirdBetView = null;
    halfBetView.setOnClickListener(null);
    halfBetView = null;
    maxBetView.setOnClickListener(null);
    maxBetView = null;
    addView.setOnClickListener(null);
    addView = null;
    removeAllButtonView.setOnClickListener(null);
    removeAllButtonView = null;
    highscoreLabelView.setOnClickListener(null);
    highscoreLabelView = null;
  }
}
