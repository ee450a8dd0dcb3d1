/*
 * Finds the views of a BetlistResultDialog inside a given root view, stores them in the dialog's
 * fields, and wires the video and close buttons to the dialog's watchVideo and onCloseClick
 * methods. All lookups happen in the constructor through ButterKnife's Utils helpers, which throw
 * when a required id is missing or has the wrong type; the quoted text names the field or method
 * in that error. unbind undoes this by nulling every bound field and detaching both click
 * listeners, and it can run only once per binding.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Only a constructor with an explicit root view exists, so the caller must pass the view that
 * holds the dialog's layout.
 */
public class BetlistResultDialog_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until the first unbind.
   */
  private BetlistResultDialog target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View videoButtonView;

  private View closeView;

  public BetlistResultDialog_ViewBinding(final BetlistResultDialog target, View source) {
    this.target = target;
    // The header field comes from R.id.imageView, not from an id named header, so renaming that
    // layout id breaks this lookup.
    target.header = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'header'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", ImageView.class);
    target.bets = Utils.findRequiredViewAsType(source, R.id.bets, "field 'bets'", RecyclerView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.odds = Utils.findRequiredViewAsType(source, R.id.odds, "field 'odds'", TextView.class);
    target.placed = Utils.findRequiredViewAsType(source, R.id.placed, "field 'placed'", TextView.class);
    // This one lookup both fills a field and gets a listener, so the same View is stored on the
    // dialog and in videoButtonView.
    View view = Utils.findRequiredView(source, R.id.videoButton, "field 'videoButton' and method 'watchVideo'");
    target.videoButton = view;
    videoButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls watchVideo
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchVideo();
      }
    });
    target.placedLabel = Utils.findRequiredViewAsType(source, R.id.placed_label, "field 'placedLabel'", TextView.class);
    target.balanceContainer = Utils.findRequiredView(source, R.id.balanceContainer, "field 'balanceContainer'");
    target.multiplyBonusTitle = Utils.findRequiredViewAsType(source, R.id.multiplyBonusTitle, "field 'multiplyBonusTitle'", TextView.class);
    target.multiplyBonusDetails = Utils.findRequiredView(source, R.id.multiplyBonusDetails, "field 'multiplyBonusDetails'");
    target.multiplyBetcoinsAmount = Utils.findRequiredViewAsType(source, R.id.multiplyBetcoinsBonus, "field 'multiplyBetcoinsAmount'", TextView.class);
    target.videoRewardIcon = Utils.findRequiredViewAsType(source, R.id.videoRewardIcon, "field 'videoRewardIcon'", ImageView.class);
    target.consolationPrize = Utils.findRequiredView(source, R.id.consolation_prize, "field 'consolationPrize'");
    target.consolationPrizeAmount = Utils.findRequiredViewAsType(source, R.id.consolationPrizeAmount, "field 'consolationPrizeAmount'", TextView.class);
    // The close view is not stored on the dialog, only here, because it is needed just for its
    // click handler.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    BetlistResultDialog target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.label = null;
    target.bets = null;
    target.balance = null;
    target.odds = null;
    target.placed = null;
    target.videoButton = null;
    target.placedLabel = null;
    target.balanceContainer = null;
    target.multiplyBonusTitle = null;
    target.multiplyBonusDetails = null;
    target.multiplyBetcoinsAmount = null;
    target.videoRewardIcon = null;
    target.consolationPrize = null;
    target.consolationPrizeAmount = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to the dialog
    // through target.
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
