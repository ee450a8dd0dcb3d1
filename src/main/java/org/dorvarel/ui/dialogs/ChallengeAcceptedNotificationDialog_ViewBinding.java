/*
 * Binds ChallengeAcceptedNotificationDialog's annotated fields to views in its layout and its two
 * buttons to their click handlers, then releases all of it on unbind. The constructor looks up
 * each view by id and fails with the quoted field or method name if a view is missing or of the
 * wrong type. It keeps both button views in fields so unbind can detach their listeners. unbind
 * clears the target reference first, so a second call throws.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ChallengeBetView;

public class ChallengeAcceptedNotificationDialog_ViewBinding implements Unbinder {
  private ChallengeAcceptedNotificationDialog target;

  private View view7f0b0154;

  private View view7f0b01d2;

  public ChallengeAcceptedNotificationDialog_ViewBinding(
      ChallengeAcceptedNotificationDialog target) {
    // Uses the decor view of the dialog's window as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeAcceptedNotificationDialog_ViewBinding(
      final ChallengeAcceptedNotificationDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // naming the field in the message.
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'sport'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    target.firstPlayerIcon = Utils.findRequiredViewAsType(source, R.id.firstUserIcon, "field 'firstPlayerIcon'", ImageView.class);
    target.secondPlayerIcon = Utils.findRequiredViewAsType(source, R.id.secondUserIcon, "field 'secondPlayerIcon'", ImageView.class);
    target.firstUserName = Utils.findRequiredViewAsType(source, R.id.firstUserName, "field 'firstUserName'", TextView.class);
    target.secondUserName = Utils.findRequiredViewAsType(source, R.id.secondUserName, "field 'secondUserName'", TextView.class);
    target.firstTeamIcon = Utils.findRequiredViewAsType(source, R.id.firstTeamIcon, "field 'firstTeamIcon'", ImageView.class);
    target.secondTeamIcon = Utils.findRequiredViewAsType(source, R.id.secondTeamIcon, "field 'secondTeamIcon'", ImageView.class);
    target.firstTeamName = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'firstTeamName'", TextView.class);
    target.secondTeamName = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'secondTeamName'", TextView.class);
    target.firstBet = Utils.findRequiredViewAsType(source, R.id.firstBet, "field 'firstBet'", ChallengeBetView.class);
    target.secondBet = Utils.findRequiredViewAsType(source, R.id.secondBet, "field 'secondBet'", ChallengeBetView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.challengePrize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'challengePrize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClick'");
    view7f0b0154 = view;
    // The debouncing listener drops rapid repeat clicks, so one burst does not dismiss or navigate
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_challenge_button, "method 'onMyChallengeClick'");
    view7f0b01d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyChallengeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the view fields can still be reached
    // through it.
    ChallengeAcceptedNotificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, so any code that touches them must run before
    // unbind.
    target.arrow = null;
    target.sport = null;
    target.date = null;
    target.time = null;
    target.sportIcon = null;
    target.firstPlayerIcon = null;
    target.secondPlayerIcon = null;
    target.firstUserName = null;
    target.secondUserName = null;
    target.firstTeamIcon = null;
    target.secondTeamIcon = null;
    target.firstTeamName = null;
    target.secondTeamName = null;
    target.firstBet = null;
    target.secondBet = null;
    target.score = null;
    target.status = null;
    target.challengePrize = null;

    // Removing the listeners stops the buttons from keeping a reference to the dialog.
    view7f0b0154.setOnClickListener(null);
    view7f0b0154 = null;
    view7f0b01d2.setOnClickListener(null);
    view7f0b01d2 = null;
  }
}
