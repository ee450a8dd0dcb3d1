/*
 * Binds MatchNotificationDialog's three views by id and routes the close and challenge buttons to
 * its handlers through debouncing listeners. unbind clears all of it once, using the target field
 * as the bound flag.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class MatchNotificationDialog_ViewBinding implements Unbinder {
  private MatchNotificationDialog target;

  private View closeButton;
  private View challengeButton;

  public MatchNotificationDialog_ViewBinding(MatchNotificationDialog target) {
    // Searches from the dialog window's decor view, so the window's content must be set before
    // this runs.
    this(target,target.getWindow().getDecorView());
  }

  public MatchNotificationDialog_ViewBinding(final MatchNotificationDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field name in the message.
    target.liguesDetails = Utils.findRequiredViewAsType(source, R.id.ligues, "field 'liguesDetails'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", ImageView.class);
    target.betWithOdds = Utils.findRequiredViewAsType(source, R.id.bets_with_updte, "field 'betWithOdds'", TextView.class);
    // The button views are kept in fields only so unbind can remove their listeners.
    closeButton = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
    challengeButton = Utils.findRequiredView(source, R.id.my_challenge_button, "method 'onMyChallengeButtonClicked'");
    challengeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyChallengeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MatchNotificationDialog target = this.target;
    // Unbinding twice throws; listeners are cleared before the button references are dropped, and
    // the dialog's view fields are null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liguesDetails = null;
    target.fans = null;
    target.betWithOdds = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    challengeButton.setOnClickListener(null);
    challengeButton = null;
  }
}
