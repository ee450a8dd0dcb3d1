/*
 * Connects ChallengeStartedDialog to its inflated layout for ButterKnife. The constructor looks up
 * each required view in the given root, assigns it to the matching dialog field and attaches
 * debouncing click listeners that forward the close, cancel and my-challenges buttons to the
 * dialog's handlers. unbind undoes all of it once and throws if called again.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ChallengeBetView;

public class ChallengeStartedDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ChallengeStartedDialog target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090158;

  private View view7f090121;

  private View view7f0903e7;

  @UiThread
  public ChallengeStartedDialog_ViewBinding(final ChallengeStartedDialog target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout or of another type makes the lookup throw, with the quoted
    // field name in the message.
    target.firstUserName = Utils.findRequiredViewAsType(source, R.id.firstUserName, "field 'firstUserName'", TextView.class);
    target.secondUserName = Utils.findRequiredViewAsType(source, R.id.secondUserName, "field 'secondUserName'", TextView.class);
    target.firstUserPhoto = Utils.findRequiredViewAsType(source, R.id.firstUser, "field 'firstUserPhoto'", ImageView.class);
    target.secondUserPhoto = Utils.findRequiredViewAsType(source, R.id.secondUser, "field 'secondUserPhoto'", ImageView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    target.league = Utils.findRequiredViewAsType(source, R.id.league, "field 'league'", TextView.class);
    target.teamNames = Utils.findRequiredViewAsType(source, R.id.itemBetslipTeamNames, "field 'teamNames'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    // progress is looked up as a plain View, so any view type with that id fits.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", TextView.class);
    target.buyIn = Utils.findRequiredViewAsType(source, R.id.buyIn, "field 'buyIn'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.firstBet = Utils.findRequiredViewAsType(source, R.id.firstBet, "field 'firstBet'", ChallengeBetView.class);
    target.secondBet = Utils.findRequiredViewAsType(source, R.id.secondBet, "field 'secondBet'", ChallengeBetView.class);
    // The shared view local is reassigned for each button before its listener is set.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseClick'");
    view7f090158 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelClick'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myChallenges, "method 'onMyBetsClick'");
    view7f0903e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyBetsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeStartedDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstUserName = null;
    target.secondUserName = null;
    target.firstUserPhoto = null;
    target.secondUserPhoto = null;
    target.sportIcon = null;
    target.league = null;
    target.teamNames = null;
    target.dateTime = null;
    target.progress = null;
    target.prize = null;
    target.buyIn = null;
    target.amount = null;
    target.firstBet = null;
    target.secondBet = null;

    // Removing the listeners drops their references to the dialog.
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
  }
}
