/*
 * Shows a countdown for a time-limited offer and runs its purchase. A java.util.Timer ticks once a
 * second on its own thread and hands updateTimer's work to the UI thread, which hides the offer
 * view once no time remains or shows it with the time left. The remaining time compares the user's
 * offer expiration with the device clock shifted by timestampCorrection, which onFetched sets from
 * server time fetched on resume and on every sixtieth update. Clicks on the bound views, or show
 * while time remains, open the dialog, whose confirmation starts the billing purchase.
 */
package org.dorvarel.services.offer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.ServerInfoInteractor;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.model.remote.entity.server.ServerInfo;
import org.dorvarel.services.analytics.FirebaseAnalyticsHelper;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.billing.PurchaseConfirmationListener;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.dialogs.OneTimeOfferAcceptedDialog;
import org.dorvarel.ui.dialogs.OneTimeOfferDialog;
import org.dorvarel.utils.DateHelper;

public class OneTimeOffer implements Offer, PurchaseConfirmationListener , BillingService.PurchaseListener, BaseCachedSharedInteractor.OnFetchedListener<ServerInfo, Void> {

    /**
     * Period of the countdown tick in milliseconds, so 60 ticks span about one minute between
     * server time fetches.
     */
    private static final int TIMER_INTERVAL = 1000;
    private final ProgressDisplay progressDisplay;
    private final UserService userService;
    private final Activity activity;
    @Inject
    BillingService billingService;
    @Inject
    ServerInfoInteractor serverInfoInteractor;
    @Inject
    UserInteractor userInteractor;
    @Inject
    VideoRewardService videoRewardService;
    @BindView(R.id.one_time_offer)
    View oneTimeOffer;
    @BindView(R.id.timer)
    TextView timerLabel;
    /**
     * Set by pause and cleared by reloadTimer; a tick already under way when pause cancels the
     * timer skips its update.
     */
    private boolean paused;
    /**
     * Counts UI updates across timer reloads; it starts at 0, so the first update for a registered
     * user fetches server time at once.
     */
    private int numberOfTicks;
    private Timer timer;
    /**
     * Server clock minus device clock in milliseconds; it stays 0 until a fetch succeeds, so until
     * then the device clock is used alone.
     */
    private long timestampCorrection;

    public OneTimeOffer(ProgressDisplay progressDisplay, UserService userService, Activity activity, View oneTimeOffer) {
        this.progressDisplay = progressDisplay;
        this.userService = userService;
        this.activity = activity;
        // Views must be bound and fields injected before updateTimer, which reads the bound views
        // and calls serverInfoInteractor.
        ButterKnife.bind(this, oneTimeOffer);
        ((DorvaRelApp) activity.getApplicationContext()).getComponent().inject(this);
        updateTimer();
    }


    @OnClick({R.id.one_time_offer, R.id.timer})
    public void onClick() {
        showDialog();
    }

    @Override
    public boolean show(Bundle placementInfo, String tag) {
        // Shows the dialog and returns true only while some offer time remains; an expired offer
        // returns false and shows nothing.
        if (hasOfferAvailable()) {
            showDialog();
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public void init() {
        // init and resume both start a fresh timer; reloadTimer cancels any existing one first, so
        // repeated calls leave a single timer running.
        reloadTimer();
    }

    @Override
    public void pause() {
        paused = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void resume() {
        reloadTimer();
        // Refreshes timestampCorrection right away on resume instead of waiting for the next
        // sixtieth update.
        serverInfoInteractor.load(this, null);
    }

    private void showDialog() {
        OneTimeOfferDialog dialog = OneTimeOfferDialog.newInstance(activity, this);
        // The dialog reads its owner activity as the ProgressDisplay of its own countdown.
        dialog.setOwnerActivity(activity);
        dialog.show();
        FirebaseAnalyticsHelper.addEvent(activity, FirebaseAnalyticsHelper.Event.ONE_TIME_OFFER, "Displaying one time offer dialog");
    }

    private void reloadTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        paused = false;
        // Delay 0 runs the first update at once; the task runs on the Timer's own thread, so
        // updateTimer moves to the UI thread before touching views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (paused) {
                    return;
                }
                updateTimer();
            }
        }, 0, TIMER_INTERVAL);
    }

    @Override
    public void onPurchaseConfirmed(String id) {
        // The progress indicator stays up until the billing service calls purchaseCompleted or
        // purchaseFailed on this listener.
        progressDisplay.displayProgress();
        billingService.purchaseItem(activity, "one_time_offer_registration", this);
    }

    @Override
    public void onPurchaseCanceledByUser() {
        progressDisplay.hideProgress();
    }

    @Override
    public void purchaseCompleted() {
        // Stops the countdown and hides the offer, then invalidates the cached user data and syncs
        // the profile's progress and general info before showing the accepted dialog.
        timer.cancel();
        progressDisplay.hideProgress();
        oneTimeOffer.setVisibility(View.GONE);
        userInteractor.invalidate();
        userService.invalidate(UserService.InfoKind.PROGRESS, UserService.InfoKind.GENERAL);
        userService.syncProfile(UserService.InfoKind.PROGRESS, UserService.InfoKind.GENERAL);
        OneTimeOfferAcceptedDialog dialog = new OneTimeOfferAcceptedDialog(activity);
        dialog.show();
    }

    @Override
    public void onVideoConfirmed() {
    }

    @Override
    public void purchaseFailed(BillingService.BillingError billingError) {
        progressDisplay.hideProgress();
    }

    private boolean hasOfferAvailable() {
        return getRemainingOfferTime() > 0;
    }

    /**
     * Example: expiration at 100000 ms, device clock at 40000 and correction 5000 give 100000 -
     * 45000 = 55000 ms left; zero or below counts as expired.
     */
    private long getRemainingOfferTime() {
        return DateHelper.getTimestamp(userService.getShortProfile().getUserModel().getOfferExpiration()) -
                (System.currentTimeMillis() + timestampCorrection);
    }

    @Override
    public void onFetched(FetchedResponseMessage<ServerInfo, Void> message) {
        if (message.getStat() != FetchStat.SUCCESS) {
            return;
        }
        // offset between the server clock and the device clock
        timestampCorrection = DateHelper.getMillisFromSeconds(message.getModel().getCurrentTimestamp()) - System.currentTimeMillis();
    }

    private void updateTimer() {
        // Unregistered users get no updates, so the view keeps whatever visibility it had and no
        // server time is fetched here.
        if (!userService.isRegistered()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long stamp = getRemainingOfferTime();
                if (stamp <= 0) {
                    oneTimeOffer.setVisibility(View.GONE);
                } else {
                    oneTimeOffer.setVisibility(View.VISIBLE);
                    timerLabel.setText(DateHelper.formatMillisToHourMinSecs(stamp));
                }
                // Only every sixtieth update refetches server time, about once a minute at the
                // 1000 ms period; updates 0, 60 and 120 trigger it.
                if (numberOfTicks % 60 == 0) {
                    serverInfoInteractor.load(OneTimeOffer.this, null);
                }
                numberOfTicks++;
            }
        });
    }
}
