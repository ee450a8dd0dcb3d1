/*
 * Wires a DialogChallengeResult to its layout. The constructor finds each of twenty views by id,
 * casts it to the field's type and assigns it. It then attaches click listeners to the close and
 * my-challenge buttons, and these listeners forward to the dialog's handlers. The two button views
 * are kept in fields because the dialog does not store them and unbind needs them to remove the
 * listeners. unbind clears every field it set and can run only once.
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

public class DialogChallengeResult_ViewBinding implements Unbinder {
  private DialogChallengeResult target;

  /**
   * Kept only so unbind can detach the close button's listener; the next field does the same for
   * the my-challenge button.
   */
  private View view7f09015a;

  private View view7f0903ec;

  public DialogChallengeResult_ViewBinding(DialogChallengeResult target) {
    // Searches the decor view of the dialog's window, so binding must happen after the dialog's
    // content is in that window.
    this(target, target.getWindow().getDecorView());
  }

  public DialogChallengeResult_ViewBinding(final DialogChallengeResult target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field name in its message, when the id is missing or the
    // view has another type. A layout change therefore fails here at once rather than later when
    // the view is used.
    target.topStatusTxt = Utils.findRequiredViewAsType(source, R.id.top_level_status_text, "field 'topStatusTxt'", TextView.class);
    target.topStatusImg = Utils.findRequiredViewAsType(source, R.id.top_level_status_imagine, "field 'topStatusImg'", ImageView.class);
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
    // ChallengeBetView is checked by the same cast, so the layout must use that custom view for
    // both bet ids.
    target.firstBet = Utils.findRequiredViewAsType(source, R.id.firstBet, "field 'firstBet'", ChallengeBetView.class);
    target.secondBet = Utils.findRequiredViewAsType(source, R.id.secondBet, "field 'secondBet'", ChallengeBetView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.challengePrize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'challengePrize'", TextView.class);
    // The description names only the handler because this view is not stored on the dialog, so a
    // missing id reports that method in the error.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClick'");
    view7f09015a = view;
    // Debounced taps call the dialog's handler; the clicked view argument is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_challenge_button, "method 'onMyChallengeClick'");
    view7f0903ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyChallengeClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogChallengeResult target = this.target;
    // Clearing target before the field resets makes a second call fail at once with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so the dialog no longer holds the layout, and any read of
    // them after unbind gets null.
    target.topStatusTxt = null;
    target.topStatusImg = null;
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

    // Removing the listeners stops later clicks from reaching a dialog whose view fields are now
    // cleared.
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
  }
}
