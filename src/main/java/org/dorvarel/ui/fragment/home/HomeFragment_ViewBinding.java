/*
 * Binds a HomeFragment to views inside an already-inflated layout and sends clicks on eleven of
 * those views to the fragment's handler methods. The constructor looks up each view by resource id
 * under source, casts it where the fragment field needs a specific type, and stores it in the
 * fragment. Every clickable view is also kept in a private field here, so that unbind can remove
 * its listener later. Create the binding once the layout exists, and call unbind exactly once when
 * those views go away; a second call throws.
 */
package org.dorvarel.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ArcTextView;
import org.dorvarel.ui.controls.RoiView;
import org.dorvarel.ui.views.AlphaPressButton;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private HomeFragment target;

  /**
   * This and the other View fields below are used only so unbind can detach each click listener;
   * none of them is read anywhere else.
   */
  private View avatarView;

  private View missionOkView;

  private View dailyBonusView;

  private View oneTimeOfferView;

  private View videoOfferView;

  private View competitionsView;

  private View miniGamesView;

  private View tvBetView;

  private View leaderboardView;

  private View challengesView;

  private View notificationsView;

  /**
   * Each lookup throws if its id is missing under source, so a layout lacking any of these ids
   * fails here rather than with a null field later. The quoted description strings are used only
   * in that error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.wonLabel = Utils.findRequiredViewAsType(source, R.id.won_label, "field 'wonLabel'", TextView.class);
    target.lostLabel = Utils.findRequiredViewAsType(source, R.id.lost_label, "field 'lostLabel'", TextView.class);
    target.pendingLabel = Utils.findRequiredViewAsType(source, R.id.pending_label, "field 'pendingLabel'", TextView.class);
    target.rankLabel = Utils.findRequiredViewAsType(source, R.id.rank_label, "field 'rankLabel'", TextView.class);
    // Reused for each clickable view: it is looked up, cast into the fragment field if there is
    // one, saved in the matching private field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'avatarIconClick'");
    // castView fails with a message naming the field if the view at this id is not an ImageView.
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // Each listener extends DebouncingOnClickListener, so clicks arriving in quick succession are
    // dropped instead of calling the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarIconClick();
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.roi = Utils.findRequiredViewAsType(source, R.id.roi, "field 'roi'", RoiView.class);
    target.taskList = Utils.findRequiredViewAsType(source, R.id.tasksList, "field 'taskList'", RecyclerView.class);
    target.missionLabel = Utils.findRequiredViewAsType(source, R.id.missionLabel, "field 'missionLabel'", ArcTextView.class);
    target.missionActionTitle = Utils.findRequiredViewAsType(source, R.id.missionActionTitle, "field 'missionActionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mission_ok, "field 'missionOk' and method 'onMissionOk'");
    target.missionOk = Utils.castView(view, R.id.mission_ok, "field 'missionOk'", AlphaPressButton.class);
    missionOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMissionOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_bonus, "field 'dailyBonusButton' and method 'onDailyBonusClick'");
    target.dailyBonusButton = Utils.castView(view, R.id.daily_bonus, "field 'dailyBonusButton'", AlphaPressButton.class);
    dailyBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDailyBonusClick();
      }
    });
    // Left as a plain View with no cast, so any view type at this id is accepted.
    target.taskProgress = Utils.findRequiredView(source, R.id.taskProgress, "field 'taskProgress'");
    view = Utils.findRequiredView(source, R.id.one_time_offer, "field 'oneTimeOfferContainer' and method 'onOneTimeOfferClick'");
    target.oneTimeOfferContainer = Utils.castView(view, R.id.one_time_offer, "field 'oneTimeOfferContainer'", AlphaPressButton.class);
    oneTimeOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneTimeOfferClick();
      }
    });
    target.offersAmount = Utils.findRequiredViewAsType(source, R.id.offersAmount, "field 'offersAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_offer, "field 'videoOffer' and method 'onVideoOfferClick'");
    // Like taskProgress, videoOffer is stored uncast, and the same view doubles as the click
    // target.
    target.videoOffer = view;
    videoOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoOfferClick();
      }
    });
    target.videoRewardAmount = Utils.findRequiredViewAsType(source, R.id.videoRewardAmount, "field 'videoRewardAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.competitions, "field 'competitionsButton' and method 'onCompetitionsClick'");
    target.competitionsButton = Utils.castView(view, R.id.competitions, "field 'competitionsButton'", AlphaPressButton.class);
    competitionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompetitionsClick();
      }
    });
    // The fragment has no field for mini_games, tvbet, leaderboard, challenges or notifications.
    // Only the click method is bound, so the private field here is the only saved reference to
    // each of these views.
    view = Utils.findRequiredView(source, R.id.mini_games, "method 'onMiniGamesClick'");
    miniGamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMiniGamesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbet, "method 'onTvBetClick'");
    tvBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.leaderboard, "method 'onLeaderboardClick'");
    leaderboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaderboardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.challenges, "method 'onChallengesClick'");
    challengesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChallengesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications, "method 'onNotificationsClick'");
    notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field before anything else means a repeated unbind finds
    // null and throws, instead of clearing views twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound fragment field to null leaves the fragment with no references to views
    // from the layout being discarded.
    target.wonLabel = null;
    target.lostLabel = null;
    target.pendingLabel = null;
    target.rankLabel = null;
    target.avatar = null;
    target.username = null;
    target.roi = null;
    target.taskList = null;
    target.missionLabel = null;
    target.missionActionTitle = null;
    target.missionOk = null;
    target.dailyBonusButton = null;
    target.taskProgress = null;
    target.oneTimeOfferContainer = null;
    target.offersAmount = null;
    target.videoOffer = null;
    target.videoRewardAmount = null;
    target.competitionsButton = null;

    // Every listener is removed before the saved reference is dropped. For the five method-only
    // views, this is the last point at which their listeners can still be reached.
    avatarView.setOnClickListener(null);
    avatarView = null;
    missionOkView.setOnClickListener(null);
    missionOkView = null;
    dailyBonusView.setOnClickListener(null);
    dailyBonusView = null;
    oneTimeOfferView.setOnClickListener(null);
    oneTimeOfferView = null;
    videoOfferView.setOnClickListener(null);
    videoOfferView = null;
    competitionsView.setOnClickListener(null);
    competitionsView = null;
    miniGamesView.setOnClickListener(null);
    miniGamesView = null;
    tvBetView.setOnClickListener(null);
    tvBetView = null;
    leaderboardView.setOnClickListener(null);
    leaderboardView = null;
    challengesView.setOnClickListener(null);
    challengesView = null;
    notificationsView.setOnClickListener(null);
    notificationsView = null;
  }
}
