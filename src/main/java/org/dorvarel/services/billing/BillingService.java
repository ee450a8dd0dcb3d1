/*
 * Wraps one BillingClient, supplied by BillingClientProvider with this object as its purchase
 * listener. Every store call goes through runConnected, which queues the call while the client
 * connects and drains the queue when setup ends. purchase stores the single active
 * PurchaseListener, queries the product and launches the flow. The outcome arrives later in
 * onPurchasesUpdated, and finishPurchase hands it to the stored listener and clears it. Product
 * lookups share the same query path but hold no state.
 */
package org.dorvarel.services.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.injection.provider.BillingClientProvider;

/**
 * Store purchases through Play Billing. Requests wait until the client is connected; one purchase
 * runs at a time, and its listener hears exactly once whether it was made.
 */
@Singleton
public class BillingService implements PurchasesUpdatedListener {

    private static final String TAG = "BillingService";

    private final BillingClient billingClient;
    /**
     * Holds requests that arrived while the client was not ready; runPending runs them in arrival
     * order.
     */
    private final Queue<Runnable> pendingRequests = new LinkedList<>();
    /**
     * True while a startConnection call is outstanding, so further requests only queue instead of
     * starting a second connection.
     */
    private boolean connecting;

    /**
     * Non-null exactly while a purchase is in progress; it is the one-at-a-time guard.
     */
    private PurchaseListener purchaseListener;

    @Inject
    public BillingService(Context context, BillingClientProvider billingClientProvider) {
        this.billingClient = billingClientProvider.provide(context.getApplicationContext(), this);
    }

    /**
     * Reports the store details of the given products, keyed by product id. Products the store
     * doesn't know are missing from the map; when the store can't answer, the map is empty.
     */
    public void getProductDetails(final List<String> productIds, final DetailsGotListener listener) {
        // Null ids are dropped before the query; an empty list is still queried.
        final List<String> ids = new ArrayList<>();
        for (String id : productIds) {
            if (id != null) {
                ids.add(id);
            }
        }
        runConnected(() -> querySkuDetails(ids, (result, details) -> {
            Map<String, SkuDetails> map = new HashMap<>();
            for (SkuDetails skuDetails : details) {
                // Keyed by the product id the store returns; a repeated id keeps the last entry.
                map.put(skuDetails.getSku(), skuDetails);
            }
            listener.detailsGot(map);
        }), () -> listener.detailsGot(new HashMap<>()));
    }

    public void purchaseItem(Activity activity, String sku, PurchaseListener listener) {
        purchase(activity, sku, null, listener);
    }

    /**
     * Buys an offer's product; the offer's signature goes with the purchase.
     */
    public void purchaseOfferItem(Activity activity, String sku, String offerToken, PurchaseListener listener) {
        purchase(activity, sku, offerToken, listener);
    }

    private void purchase(final Activity activity, final String sku, final String offerToken,
                          final PurchaseListener listener) {
        // A second purchase made while one runs fails at once with ERROR to its own listener. The
        // running purchase and its listener are left alone.
        if (purchaseListener != null) {
            listener.purchaseFailed(BillingError.ERROR);
            return;
        }
        purchaseListener = listener;
        final List<String> ids = new ArrayList<>();
        ids.add(sku);
        // The query asks only for this sku; if the store's result lacks it, the details stay null
        // below.
        runConnected(() -> querySkuDetails(ids, (result, details) -> {
            SkuDetails skuDetails = null;
            for (SkuDetails d : details) {
                if (sku.equals(d.getSku())) {
                    skuDetails = d;
                }
            }
            // A null or finishing activity is treated like a missing product: the purchase ends
            // with UNAVAILABLE.
            if (skuDetails == null || activity == null || activity.isFinishing()) {
                Log.w(TAG, "no store details for " + sku + ": " + result.getDebugMessage());
                finishPurchase(null, BillingError.UNAVAILABLE);
                return;
            }
            BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
            if (offerToken != null) {
                // The offer token is passed in the flow's profile-id parameter, the only place
                // this code sends it.
                params.setObfuscatedProfileId(offerToken);
            }
            BillingResult launchResult = billingClient.launchBillingFlow(activity, params.build());
            // When the launch succeeds, nothing is reported here; the purchase stays open until
            // onPurchasesUpdated.
            if (launchResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.w(TAG, "purchase of " + sku + " not started: " + launchResult.getDebugMessage());
                finishPurchase(null, toError(launchResult.getResponseCode()));
            }
        }), () -> finishPurchase(null, BillingError.UNAVAILABLE));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-OK code, or a null list, ends the purchase. For example, USER_CANCELED becomes
        // CANCELED through toError.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            finishPurchase(null, toError(billingResult.getResponseCode()));
            return;
        }
        String purchaseToken = null;
        // Every purchased item is consumed so it can be bought again; when there are several, the
        // last one's token is reported.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                purchaseToken = purchase.getPurchaseToken();
                consume(purchase);
            }
        }
        // A pending purchase is not paid yet.
        finishPurchase(purchaseToken, BillingError.ERROR);
    }

    /**
     * Consumption runs asynchronously and a failure is only logged; the purchase outcome does not
     * wait for it.
     */
    private void consume(Purchase purchase) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(params, (result, token) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.w(TAG, "consume failed: " + result.getDebugMessage());
            }
        });
    }

    /** A paid purchase comes with its store token; null means it was not made. */
    private void finishPurchase(String purchaseToken, BillingError error) {
        // The field is cleared before the listener runs. This lets the listener start a new
        // purchase, and a second finish for the same purchase does nothing.
        PurchaseListener listener = purchaseListener;
        purchaseListener = null;
        if (listener == null) {
            return;
        }
        if (purchaseToken != null) {
            listener.purchaseCompleted(purchaseToken);
        } else {
            listener.purchaseFailed(error);
        }
    }

    private void querySkuDetails(List<String> ids, final SkuDetailsCallback callback) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(ids)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        // A failed query or a null list becomes an empty list, so callers always get a non-null
        // list along with the result for logging.
        billingClient.querySkuDetailsAsync(params, (result, details) -> {
            List<SkuDetails> list = new ArrayList<>();
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null) {
                list.addAll(details);
            }
            callback.onDetails(result, list);
        });
    }

    /**
     * Runs the request once the client is connected; when the connection fails, every waiting
     * request runs its failure instead.
     */
    private void runConnected(final Runnable request, final Runnable onFailure) {
        // When the client is already connected, the request runs now without touching the queue.
        if (billingClient.isReady()) {
            request.run();
            return;
        }
        // The wrapper checks readiness again when drained, because runPending also runs after a
        // failed setup or a disconnect.
        pendingRequests.add(() -> {
            if (billingClient.isReady()) {
                request.run();
            } else {
                onFailure.run();
            }
        });
        // Example: two requests arrive while disconnected. The first queues and starts the
        // connection, and the second only queues. When setup finishes, both run in that order.
        if (connecting) {
            return;
        }
        connecting = true;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The flag is cleared before draining, so a later request can start a new
                // connection.
                connecting = false;
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.w(TAG, "billing setup failed: " + billingResult.getDebugMessage());
                }
                runPending();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect drains the queue too; the waiting requests then find the client not
                // ready and run their failures.
                connecting = false;
                runPending();
            }
        });
    }

    private void runPending() {
        Runnable request;
        while ((request = pendingRequests.poll()) != null) {
            request.run();
        }
    }

    /**
     * Maps a response code to one of the three errors: USER_CANCELED to CANCELED, the disconnected
     * and unavailable codes to UNAVAILABLE, and everything else, OK included, to ERROR.
     */
    private static BillingError toError(int responseCode) {
        switch (responseCode) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return BillingError.CANCELED;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return BillingError.UNAVAILABLE;
            default:
                return BillingError.ERROR;
        }
    }

    private interface SkuDetailsCallback {
        void onDetails(BillingResult result, List<SkuDetails> details);
    }

    public enum BillingError {
        CANCELED,
        UNAVAILABLE,
        ERROR
    }

    public interface DetailsGotListener {
        void detailsGot(Map<String, SkuDetails> details);
    }

    public interface PurchaseListener {
        void purchaseCompleted();

        /** The paid purchase's store token; most listeners need only purchaseCompleted. */
        default void purchaseCompleted(String purchaseToken) {
            purchaseCompleted();
        }

        /** The user chose a video instead of paying; most listeners have nothing to do. */
        default void onVideoConfirmed() {
        }

        /**
         * Also called when the purchase ended with no paid item, such as a pending one.
         */
        void purchaseFailed(BillingError error);
    }
}
