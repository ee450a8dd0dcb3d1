/*
 * Connects ChallengeCreateDialog's twelve annotated fields and its click handlers to views found
 * under a root view. The constructor looks up each required view, assigns it, and attaches
 * debouncing click listeners for the three invite targets, the add button and the close button. It
 * keeps the clickable views so that unbind can detach their listeners and null every field, and
 * unbind may run only once.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ChallengeBetView;

public class ChallengeCreateDialog_ViewBinding implements Unbinder {
  private ChallengeCreateDialog target;

  private View view2131362329;

  private View view2131364080;

  private View view2131364076;

  private View view2131363802;

  private View view2131361922;

  /**
   * The only constructor takes an explicit root view; the dialog passes its inflated view when it
   * binds in onViewCreated. Each required id must be present in both challenge layouts, because a
   * missing or mistyped view throws here.
   */
  public ChallengeCreateDialog_ViewBinding(final ChallengeCreateDialog target, View source) {
    this.target = target;

    View view;
    target.teamNames = Utils.findRequiredViewAsType(source, R.id.itemBetslipTeamNames, "field 'teamNames'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'dateTime'", TextView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    target.league = Utils.findRequiredViewAsType(source, R.id.league, "field 'league'", TextView.class);
    target.firstUser = Utils.findRequiredViewAsType(source, R.id.firstUser, "field 'firstUser'", ImageView.class);
    // The avatar, the name and the plus icon each get their own listener, and all three lead to
    // the same onInviteUserButtonsClick.
    view = Utils.findRequiredView(source, R.id.secondUser, "field 'secondUser' and method 'onInviteUserButtonsClick'");
    target.secondUser = Utils.castView(view, R.id.secondUser, "field 'secondUser'", ImageView.class);
    view2131364076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteUserButtonsClick();
      }
    });
    target.firstUserName = Utils.findRequiredViewAsType(source, R.id.firstUserName, "field 'firstUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.secondUserName, "field 'secondUserName' and method 'onInviteUserButtonsClick'");
    target.secondUserName = Utils.castView(view, R.id.secondUserName, "field 'secondUserName'", TextView.class);
    view2131364080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteUserButtonsClick();
      }
    });
    target.firstBet = Utils.findRequiredViewAsType(source, R.id.firstBet, "field 'firstBet'", ChallengeBetView.class);
    target.secondBet = Utils.findRequiredViewAsType(source, R.id.secondBet, "field 'secondBet'", TextView.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttonsContainer, "field 'buttonsContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.plusIcon, "field 'plusIcon' and method 'onInviteUserButtonsClick'");
    // Assigned without a cast because the field is a plain View.
    target.plusIcon = view;
    view2131363802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteUserButtonsClick();
      }
    });
    // The add button has no field and is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.add, "method 'addBetcoinsClick'");
    view2131361922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBetcoinsClick();
      }
    });
    // This handler is onCloseButtonClick, not the private-mode cancel button, which the dialog
    // wires up itself in onStart.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    view2131362329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeCreateDialog target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamNames = null;
    target.dateTime = null;
    target.sportIcon = null;
    target.league = null;
    target.firstUser = null;
    target.secondUser = null;
    target.firstUserName = null;
    target.secondUserName = null;
    target.firstBet = null;
    target.secondBet = null;
    target.buttonsContainer = null;
    target.plusIcon = null;

    // Detaching each listener ensures a view that outlives the dialog no longer calls back into
    // it.
    view2131364076.setOnClickListener(null);
    view2131364076 = null;
    view2131364080.setOnClickListener(null);
    view2131364080 = null;
    view2131363802.setOnClickListener(null);
    view2131363802 = null;
    view2131361922.setOnClickListener(null);
    view2131361922 = null;
    view2131362329.setOnClickListener(null);
    view2131362329 = null;
  }
}
