/*
 * Runs the store unlock of its base class and adds a video path. When a video service is present,
 * onVideoConfirmed connects this flow as the service's client for UNLOCK_ALL_BET_GROUPS with a
 * null reference id, then asks for the reward. The answer comes back through
 * onVideoRewardRequestProcessed, which disconnects first and then either unlocks or hides the
 * progress display. Without a video service, the video choice is left to the base flow.
 */
package org.dorvarel.services.billing;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;

/**
 * Unlocks all bet groups (bet types): the shop item named by the remote config key
 * "unlockBetTypesItem", bought through Play Billing (see BaseUnlockFlow.StoreItemUnlockFlow).
 * Where a video reward service is given, the user may watch a video instead of paying (placement
 * UNLOCK_ALL_BET_GROUPS); a rewarded video unlocks as a purchase does.
 */
public class UnlockBetTypesFlow extends BaseUnlockFlow.StoreItemUnlockFlow implements VideoRewardService.VideoRewardServiceClient {

    static final String ITEM_KEY = "unlockBetTypesItem";

    private final VideoRewardService videoRewardService;

    public UnlockBetTypesFlow(Activity activity, BillingService billingService, FirebaseRemoteConfig firebaseRemoteConfig,
                              SingleShopInteractor singleShopInteractor, ProgressDisplay progressDisplay,
                              PurchasePlacement purchasePlacement, AnalyticsService analyticsService, UserService userService) {
        // Passes a null video service, so onVideoConfirmed falls back to the base flow's handling.
        this(activity, billingService, firebaseRemoteConfig, singleShopInteractor, progressDisplay, purchasePlacement,
                analyticsService, userService, null);
    }

    public UnlockBetTypesFlow(Activity activity, BillingService billingService, FirebaseRemoteConfig firebaseRemoteConfig,
                              SingleShopInteractor singleShopInteractor, ProgressDisplay progressDisplay,
                              PurchasePlacement purchasePlacement, AnalyticsService analyticsService, UserService userService,
                              VideoRewardService videoRewardService) {
        super(activity, billingService, firebaseRemoteConfig, singleShopInteractor, progressDisplay, purchasePlacement,
                analyticsService, userService);
        // May be null; onVideoConfirmed checks it before any use.
        this.videoRewardService = videoRewardService;
    }

    @Override
    protected String getItemKey() {
        return ITEM_KEY;
    }

    @Override
    protected void onVideoConfirmed() {
        if (videoRewardService == null) {
            super.onVideoConfirmed();
            return;
        }
        // Connects before redeeming because the service finds its client by the same placement and
        // null id when it answers. That answer can come inside redeemReward itself, as
        // NOT_AVAILABLE, when no video is ready.
        videoRewardService.connectClient(PromoService.PromoPlacement.UNLOCK_ALL_BET_GROUPS, null, this);
        videoRewardService.redeemReward(PromoService.PromoPlacement.UNLOCK_ALL_BET_GROUPS, null, null);
    }

    @Override
    public void onVideoRewardRequestProcessed(VideoRewardService.RewardedVideoResult result, long amount) {
        // Disconnects on the first answer, so a later video request needs onVideoConfirmed to
        // connect again.
        videoRewardService.disconnectClient(PromoService.PromoPlacement.UNLOCK_ALL_BET_GROUPS, null);
        if (result == VideoRewardService.RewardedVideoResult.SUCCESS) {
            unlocked();
        } else {
            // NOT_AVAILABLE and FAILED only hide the progress display, without unlocking.
            progressDisplay.hideProgress();
        }
    }

    /**
     * This flow never asks for reward info, so there is nothing to handle here.
     */
    @Override
    public void onVideoRewardInfoUpdated(boolean available, long amount) {
    }
}
