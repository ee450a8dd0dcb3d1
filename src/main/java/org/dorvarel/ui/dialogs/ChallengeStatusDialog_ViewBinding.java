/*
 * Connects a ChallengeStatusDialog to the views of an inflated layout and wires four click
 * handlers. The constructor looks up each view by resource id under the given source view and
 * assigns it to a field on the dialog. For the action, select-bet, match-info and close views it
 * also installs a debouncing click listener that forwards to the dialog's handler method. unbind
 * reverses this by nulling every view field on the dialog, detaching the four listeners and
 * clearing its own references, and it may run only once per binding.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ChallengeStatusDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks that unbind has already run.
   */
  private ChallengeStatusDialog target;

  /**
   * Kept only so unbind can remove the listener added here; the dialog also holds the same view in
   * actionButton.
   */
  private View actionButtonView;

  private View selectMyBetView;

  /**
   * The match-info and close views are looked up only for their click listeners, so these fields
   * are the only place this binding holds them.
   */
  private View matchInfoView;

  private View closeView;

  /**
   * Each lookup throws an IllegalStateException naming the field or method when the id is absent
   * under source, so the layout must contain every id used here.
   */
  public ChallengeStatusDialog_ViewBinding(final ChallengeStatusDialog target, View source) {
    this.target = target;

    View view;
    // The typed lookup also casts the found view. If the layout puts a different widget under this
    // id, binding fails instead of leaving a wrongly typed field.
    target.secondUserCountry = Utils.findRequiredViewAsType(source, R.id.secondUserCountry, "field 'secondUserCountry'", ImageView.class);
    target.mainStatusText = Utils.findRequiredViewAsType(source, R.id.top_level_status_text, "field 'mainStatusText'", TextView.class);
    // An untyped lookup, so any View subclass fits and the field is stored as a plain View.
    target.mainStatusContainer = Utils.findRequiredView(source, R.id.top_level_status_imagines, "field 'mainStatusContainer'");
    target.avatarIcon = Utils.findRequiredViewAsType(source, R.id.avatarIcon, "field 'avatarIcon'", ImageView.class);
    target.secondAvatarIcon = Utils.findRequiredViewAsType(source, R.id.secondAvatarIcon, "field 'secondAvatarIcon'", ImageView.class);
    target.firstBetName = Utils.findRequiredViewAsType(source, R.id.firstBetName, "field 'firstBetName'", TextView.class);
    target.firstBetPeriod = Utils.findRequiredViewAsType(source, R.id.firstBetPeriod, "field 'firstBetPeriod'", TextView.class);
    target.firstBetCoefficient = Utils.findRequiredViewAsType(source, R.id.firstBetCoefficient, "field 'firstBetCoefficient'", TextView.class);
    target.secondBetPeriod = Utils.findRequiredViewAsType(source, R.id.secondBetPeriod, "field 'secondBetPeriod'", TextView.class);
    target.secondBetCoefficient = Utils.findRequiredViewAsType(source, R.id.secondBetCoefficient, "field 'secondBetCoefficient'", TextView.class);
    target.secondBetName = Utils.findRequiredViewAsType(source, R.id.secondBetName, "field 'secondBetName'", TextView.class);
    target.leagueIcon = Utils.findRequiredViewAsType(source, R.id.league_icon, "field 'leagueIcon'", ImageView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
    target.firstTeamIcon = Utils.findRequiredViewAsType(source, R.id.firstTeamIcon, "field 'firstTeamIcon'", ImageView.class);
    target.secondTeamIcon = Utils.findRequiredViewAsType(source, R.id.secondTeamIcon, "field 'secondTeamIcon'", ImageView.class);
    target.firstTeamName = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'firstTeamName'", TextView.class);
    target.secondTeamName = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'secondTeamName'", TextView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'matchDate'", TextView.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.matchTime, "field 'matchTime'", TextView.class);
    target.firstBetDetailsContainer = Utils.findRequiredView(source, R.id.firstBetDetailsContainer, "field 'firstBetDetailsContainer'");
    target.secondBetDetailsContainer = Utils.findRequiredView(source, R.id.secondBetDetailsContainer, "field 'secondBetDetailsContainer'");
    // This view serves both as a field and as a click target, so it is stored in
    // target.actionButton and in actionButtonView. The description string names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onActionClick'");
    target.actionButton = view;
    actionButtonView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not call
    // onActionClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
    target.actionPriceContainer = Utils.findRequiredView(source, R.id.actionPriceContainer, "field 'actionPriceContainer'");
    target.actionButtonBackground = Utils.findRequiredView(source, R.id.action_button_background, "field 'actionButtonBackground'");
    target.actionPrice = Utils.findRequiredViewAsType(source, R.id.actionPrice, "field 'actionPrice'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.prizeTitle = Utils.findRequiredViewAsType(source, R.id.prizeTitle, "field 'prizeTitle'", TextView.class);
    target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", TextView.class);
    target.prizeContainer = Utils.findRequiredView(source, R.id.prizeContainer, "field 'prizeContainer'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // A constraint layout Group, through which the dialog can change the visibility of several
    // referenced views with one object.
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layoutGroup, "field 'layoutGroup'", Group.class);
    target.noOpponentLabel = Utils.findRequiredViewAsType(source, R.id.no_opponent_label, "field 'noOpponentLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_my_bet, "field 'selectMyBetButton' and method 'onSelectBetClicked'");
    target.selectMyBetButton = view;
    selectMyBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBetClicked();
      }
    });
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.actionTitle, "field 'actionTitle'", TextView.class);
    target.firstPlayerBetContainer = Utils.findRequiredView(source, R.id.firstPlayerBetContainer, "field 'firstPlayerBetContainer'");
    target.secondPlayerBetContainer = Utils.findRequiredView(source, R.id.secondPlayerBetContainer, "field 'secondPlayerBetContainer'");
    target.secondAvatarIconContainer = Utils.findRequiredView(source, R.id.secondAvatarIconContainer, "field 'secondAvatarIconContainer'");
    view = Utils.findRequiredView(source, R.id.matchInfo, "method 'onMatchInfoClicked'");
    matchInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatchInfoClicked();
      }
    });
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
    ChallengeStatusDialog target = this.target;
    // A second call fails here with a clear message, rather than later on the listener fields that
    // the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so the guard above trips on a later call even if a step below
    // throws.
    this.target = null;

    // After this the dialog no longer keeps the inflated views reachable, and dialog code running
    // after unbind sees null in every bound field.
    target.secondUserCountry = null;
    target.mainStatusText = null;
    target.mainStatusContainer = null;
    target.avatarIcon = null;
    target.secondAvatarIcon = null;
    target.firstBetName = null;
    target.firstBetPeriod = null;
    target.firstBetCoefficient = null;
    target.secondBetPeriod = null;
    target.secondBetCoefficient = null;
    target.secondBetName = null;
    target.leagueIcon = null;
    target.leagueName = null;
    target.firstTeamIcon = null;
    target.secondTeamIcon = null;
    target.firstTeamName = null;
    target.secondTeamName = null;
    target.matchDate = null;
    target.matchTime = null;
    target.firstBetDetailsContainer = null;
    target.secondBetDetailsContainer = null;
    target.actionButton = null;
    target.actionPriceContainer = null;
    target.actionButtonBackground = null;
    target.actionPrice = null;
    target.statusText = null;
    target.prizeTitle = null;
    target.prize = null;
    target.prizeContainer = null;
    target.progress = null;
    target.layoutGroup = null;
    target.noOpponentLabel = null;
    target.selectMyBetButton = null;
    target.actionTitle = null;
    target.firstPlayerBetContainer = null;
    target.secondPlayerBetContainer = null;
    target.secondAvatarIconContainer = null;

    // Listeners are removed as well, because each one captures target and would otherwise keep the
    // dialog reachable from its view.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    selectMyBetView.setOnClickListener(null);
    selectMyBetView = null;
    matchInfoView.setOnClickListener(null);
    matchInfoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
