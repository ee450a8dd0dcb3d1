/*
 * Fills in the one thing the shared store unlock flow leaves open, the remote config key naming
 * the shop item to buy. The purchase and the unlock themselves run in the base class.
 */
package org.dorvarel.services.billing;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;

/**
 * Buys the unlock of bigger stakes: the shop item named by the remote config key
 * "unlockBetAmountItem", bought through Play Billing (see BaseUnlockFlow.StoreItemUnlockFlow).
 */
public class UnlockBetAmountFlow extends BaseUnlockFlow.StoreItemUnlockFlow {

    /**
     * Package-visible, and different from UnlockBetTypesFlow.ITEM_KEY, because each flow buys its
     * own item.
     */
    static final String ITEM_KEY = "unlockBetAmountItem";

    public UnlockBetAmountFlow(Activity activity, BillingService billingService, FirebaseRemoteConfig firebaseRemoteConfig,
                               SingleShopInteractor singleShopInteractor, ProgressDisplay progressDisplay,
                               PurchasePlacement purchasePlacement, AnalyticsService analyticsService, UserService userService) {
        // Every dependency goes straight to the base flow; this class keeps no state of its own.
        super(activity, billingService, firebaseRemoteConfig, singleShopInteractor, progressDisplay, purchasePlacement,
                analyticsService, userService);
    }

    @Override
    protected String getItemKey() {
        // The base flow reads this to pick the shop item, so changing it changes what is bought.
        return ITEM_KEY;
    }
}
