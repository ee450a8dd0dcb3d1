package org.dorvarel.injection.provider;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import javax.inject.Inject;

/**
 * Builds the Play Billing client that reports purchase updates to the given listener.
 */
public class BillingClientProvider {

    @Inject
    public BillingClientProvider() {
    }

    public BillingClient provide(Context context, PurchasesUpdatedListener listener) {
        return BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases()
                .build();
    }
}
