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
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;

/**
 * Buys the unlock of bigger stakes: loads the shop item named by the remote config key
 * "unlockBetAmountItem", then buys it through Play Billing; once bought, the user's progress is
 * fetched again and the listener told.
 */
public class UnlockBetAmountFlow implements PurchaseFlow {

    static final String ITEM_KEY = "unlockBetAmountItem";

    private final Activity activity;
    private final BillingService billingService;
    private final FirebaseRemoteConfig firebaseRemoteConfig;
    private final SingleShopInteractor singleShopInteractor;
    private final ProgressDisplay progressDisplay;
    private final PurchasePlacement purchasePlacement;
    private final AnalyticsService analyticsService;
    private final UserService userService;
    private PurchaseCompletedListener purchaseListener;

    public UnlockBetAmountFlow(Activity activity, BillingService billingService, FirebaseRemoteConfig firebaseRemoteConfig,
                               SingleShopInteractor singleShopInteractor, ProgressDisplay progressDisplay,
                               PurchasePlacement purchasePlacement, AnalyticsService analyticsService, UserService userService) {
        this.activity = activity;
        this.billingService = billingService;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.singleShopInteractor = singleShopInteractor;
        this.progressDisplay = progressDisplay;
        this.purchasePlacement = purchasePlacement;
        this.analyticsService = analyticsService;
        this.userService = userService;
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
        billingService.purchaseItem(activity, response.getId(), new BillingService.PurchaseListener() {
            @Override
            public void purchaseCompleted() {
                progressDisplay.hideProgress();
                userService.invalidate(UserService.InfoKind.PROGRESS);
                userService.syncProfile(UserService.InfoKind.PROGRESS);
                purchaseListener.purchaseCompleted();
            }

            @Override
            public void purchaseFailed(BillingService.BillingError error) {
                progressDisplay.hideProgress();
            }
        });
    }
}
