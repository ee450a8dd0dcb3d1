package org.dorvarel.services.billing;

import android.app.Activity;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.shop.SingleShopModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;

/**
 * Unlocks all bet groups (bet types): loads the shop item named by the remote config key
 * "unlockBetTypesItem" and buys it through Play Billing. Where a video reward service is given,
 * the user may watch a video instead of paying (placement UNLOCK_ALL_BET_GROUPS); a rewarded
 * video unlocks as a purchase does. Once unlocked, the user's progress is fetched again and the
 * listener told.
 */
public class UnlockBetTypesFlow implements PurchaseFlow, VideoRewardService.VideoRewardServiceClient {

    static final String ITEM_KEY = "unlockBetTypesItem";

    private final Activity activity;
    private final BillingService billingService;
    private final FirebaseRemoteConfig firebaseRemoteConfig;
    private final SingleShopInteractor singleShopInteractor;
    private final ProgressDisplay progressDisplay;
    private final PurchasePlacement purchasePlacement;
    private final AnalyticsService analyticsService;
    private final UserService userService;
    private final VideoRewardService videoRewardService;
    private PurchaseCompletedListener purchaseListener;

    public UnlockBetTypesFlow(Activity activity, BillingService billingService, FirebaseRemoteConfig firebaseRemoteConfig,
                              SingleShopInteractor singleShopInteractor, ProgressDisplay progressDisplay,
                              PurchasePlacement purchasePlacement, AnalyticsService analyticsService, UserService userService) {
        this(activity, billingService, firebaseRemoteConfig, singleShopInteractor, progressDisplay, purchasePlacement,
                analyticsService, userService, null);
    }

    public UnlockBetTypesFlow(Activity activity, BillingService billingService, FirebaseRemoteConfig firebaseRemoteConfig,
                              SingleShopInteractor singleShopInteractor, ProgressDisplay progressDisplay,
                              PurchasePlacement purchasePlacement, AnalyticsService analyticsService, UserService userService,
                              VideoRewardService videoRewardService) {
        this.activity = activity;
        this.billingService = billingService;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.singleShopInteractor = singleShopInteractor;
        this.progressDisplay = progressDisplay;
        this.purchasePlacement = purchasePlacement;
        this.analyticsService = analyticsService;
        this.userService = userService;
        this.videoRewardService = videoRewardService;
    }

    @Override
    public void start(PurchaseCompletedListener purchaseListener, String... params) {
        this.purchaseListener = purchaseListener;
        progressDisplay.displayProgress();
        singleShopInteractor.load(this::onItemFetched, firebaseRemoteConfig.getString(ITEM_KEY));
    }

    private void onItemFetched(FetchedResponseMessage<SingleShopModel, String> response) {
        if (response.getStat() != FetchStat.SUCCESS) {
            progressDisplay.hideProgress();
            Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        final String productId = response.getId();
        billingService.purchaseItem(activity, productId, new BillingService.PurchaseListener() {
            @Override
            public void purchaseCompleted() {
                unlocked();
            }

            @Override
            public void onVideoConfirmed() {
                if (videoRewardService == null) {
                    progressDisplay.hideProgress();
                    return;
                }
                videoRewardService.connectClient(PromoService.PromoPlacement.UNLOCK_ALL_BET_GROUPS, null, UnlockBetTypesFlow.this);
                videoRewardService.redeemReward(PromoService.PromoPlacement.UNLOCK_ALL_BET_GROUPS, null, null);
            }

            @Override
            public void purchaseFailed(BillingService.BillingError error) {
                progressDisplay.hideProgress();
                if (error == BillingService.BillingError.CANCELED) {
                    analyticsService.sendPurchaseCanceled(productId);
                }
            }
        });
    }

    @Override
    public void onVideoRewardRequestProcessed(VideoRewardService.RewardedVideoResult result, long amount) {
        videoRewardService.disconnectClient(PromoService.PromoPlacement.UNLOCK_ALL_BET_GROUPS, null);
        if (result == VideoRewardService.RewardedVideoResult.SUCCESS) {
            unlocked();
        } else {
            progressDisplay.hideProgress();
        }
    }

    @Override
    public void onVideoRewardInfoUpdated(boolean available, long amount) {
    }

    private void unlocked() {
        progressDisplay.hideProgress();
        userService.invalidate(UserService.InfoKind.PROGRESS);
        userService.syncProfile(UserService.InfoKind.PROGRESS);
        purchaseListener.purchaseCompleted();
    }
}
