/*
 * Two unlock flows that share the PurchaseFlow shape. start shows progress and loads shop data,
 * and the user is then led through a purchase that ends by refreshing the user's PROGRESS info and
 * calling the PurchaseCompletedListener. BaseUnlockFlow picks the unlock item whose store code
 * matches the subclass's code and asks the subclass for a confirmation dialog. On confirmation it
 * sends the token to ExchangeTicketsInteractor. StoreItemUnlockFlow instead loads a single shop
 * item and buys its id through BillingService. Both keep the listener from start in a field, so
 * start must run before any callback arrives.
 */
package org.dorvarel.services.billing;

import android.app.Activity;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.api.rest.shop.UnlocksShopInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.shop.SingleShopModel;
import org.dorvarel.model.remote.entity.shop.UnlockShopItemModel;
import org.dorvarel.model.remote.entity.user.UserProgressModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.dialogs.PurchaseUnlockDialog;

public abstract class BaseUnlockFlow implements PurchaseFlow, PurchaseConfirmationListener {

    private final Activity activity;
    private final ProgressDisplay progressDisplay;
    private final FirebaseRemoteConfig firebaseRemoteConfig;
    private final ExchangeTicketsInteractor exchangeTicketsInteractor;
    private final UnlocksShopInteractor unlocksShopInteractor;

    private PurchaseCompletedListener purchaseListener;

    /**
     * Chosen by shopItemListener and read again by onExchangedListener for the bonus dialog, so it
     * links the two halves of the flow.
     */
    private UnlockShopItemModel unlockShopItemModel;

    private final UserService userService;

    public BaseUnlockFlow(Activity activity, ProgressDisplay progressDisplay,
                          FirebaseRemoteConfig firebaseRemoteConfig, ExchangeTicketsInteractor exchangeTicketsInteractor,
                          UnlocksShopInteractor unlocksShopInteractor, UserService userService) {
        this.activity = activity;
        this.progressDisplay = progressDisplay;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.exchangeTicketsInteractor = exchangeTicketsInteractor;
        this.unlocksShopInteractor = unlocksShopInteractor;
        this.userService = userService;
    }

    @Override
    public void start(PurchaseCompletedListener purchaseListener, String... params) {
        this.purchaseListener = purchaseListener;
        progressDisplay.displayProgress();
        // No request parameter is needed. The result arrives in shopItemListener, which either
        // opens the confirmation dialog or hides the progress shown above.
        unlocksShopInteractor.load(shopItemListener, null);
    }

    @Override
    public void onPurchaseConfirmed(String token) {
        // onExchangedListener hides this progress on both success and failure.
        progressDisplay.displayProgress();
        exchangeTicketsInteractor.load(onExchangedListener, token);
    }

    @Override
    public void onPurchaseCanceledByUser() {
        // Cancelling only hides progress. The purchase listener is not called, so no purchase is
        // reported.
        progressDisplay.hideProgress();
    }


    /**
     * Implementations show the dialog for model and report the user's choice to
     * purchaseConfirmationListener, which is this flow. Confirming continues to the exchange with
     * a token, and cancelling ends the flow.
     */
    protected abstract void showConfirmationDialog(final Activity activity, final UnlockShopItemModel model, PurchaseConfirmationListener purchaseConfirmationListener);

    /**
     * Compared against each item's store code with equals, so a null result never matches and the
     * flow just hides progress. With items coded A and B and this returning B, item B is chosen.
     */
    protected abstract String getStoreCode(final FirebaseRemoteConfig firebaseRemoteConfig);

    /**
     * Any stat other than SUCCESS hides progress and shows the generic error toast. Success hides
     * progress, tells the listener, then invalidates and re-syncs the PROGRESS info.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserProgressModel>, String> onExchangedListener
            = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserProgressModel>, String>() {

        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<UserProgressModel>, String> fetchedResponseMessage) {
            if (fetchedResponseMessage.getStat() != FetchStat.SUCCESS) {
                progressDisplay.hideProgress();
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            } else {
                progressDisplay.hideProgress();
                purchaseListener.purchaseCompleted();
                userService.invalidate(UserService.InfoKind.PROGRESS);
                userService.syncProfile(UserService.InfoKind.PROGRESS);

                // The bonus dialog needs the chosen item, so it is skipped if none was recorded.
                if (unlockShopItemModel != null) {
                    PurchaseUnlockDialog.showDialog(activity, activity.getString(R.string.unlock_all_bets_desc), unlockShopItemModel.getBonus());
                }
            }
        }
    };

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<UnlockShopItemModel>>, Void> shopItemListener
            = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<UnlockShopItemModel>>, Void>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<List<UnlockShopItemModel>>, Void> fetchedResponseMessage) {
            if (fetchedResponseMessage.getStat() == FetchStat.SUCCESS) {
                List<UnlockShopItemModel> unlocksShopModels = fetchedResponseMessage.getModel().getResponse();
                // The loop does not break, so getStoreCode is called once per item, and with
                // duplicate codes the last match wins.
                for (UnlockShopItemModel model : unlocksShopModels) {
                    String storeCode = model.getStoreCode();
                    if (storeCode.equals(BaseUnlockFlow.this.getStoreCode(firebaseRemoteConfig))) {
                        unlockShopItemModel = model;
                    }
                }

                // A match opens the subclass's dialog with this flow as its listener. Otherwise
                // progress is hidden and the flow stops without calling the purchase listener.
                if (unlockShopItemModel != null) {
                    showConfirmationDialog(activity, unlockShopItemModel, BaseUnlockFlow.this);
                } else {
                    progressDisplay.hideProgress();
                }
            }
        }
    };

    /**
     * The unlock bought in the store (UnlockBetTypesFlow, UnlockBetAmountFlow): loads the shop
     * item named by the subclass's remote config key and buys it through Play Billing; once bought,
     * the user's progress is fetched again and the listener told. A subclass may offer a video
     * instead of paying (onVideoConfirmed).
     */
    public abstract static class StoreItemUnlockFlow implements PurchaseFlow {

        protected final Activity activity;
        private final BillingService billingService;
        private final FirebaseRemoteConfig firebaseRemoteConfig;
        private final SingleShopInteractor singleShopInteractor;
        protected final ProgressDisplay progressDisplay;
        private final AnalyticsService analyticsService;
        private final UserService userService;
        /**
         * Set by start and called by unlocked, so start must come first.
         */
        private PurchaseCompletedListener purchaseListener;

        protected StoreItemUnlockFlow(Activity activity, BillingService billingService, FirebaseRemoteConfig firebaseRemoteConfig,
                                      SingleShopInteractor singleShopInteractor, ProgressDisplay progressDisplay,
                                      PurchasePlacement purchasePlacement, AnalyticsService analyticsService, UserService userService) {
            this.activity = activity;
            this.billingService = billingService;
            this.firebaseRemoteConfig = firebaseRemoteConfig;
            this.singleShopInteractor = singleShopInteractor;
            this.progressDisplay = progressDisplay;
            this.analyticsService = analyticsService;
            this.userService = userService;
        }

        /** The remote config key naming the shop item this unlock buys. */
        protected abstract String getItemKey();

        /** The user chose a video instead of paying; without a video option nothing more happens. */
        protected void onVideoConfirmed() {
            progressDisplay.hideProgress();
        }

        @Override
        public void start(PurchaseCompletedListener purchaseListener, String... params) {
            this.purchaseListener = purchaseListener;
            progressDisplay.displayProgress();
            // The item key is looked up in remote config, and that string is the request
            // parameter. The reply goes to onItemFetched.
            singleShopInteractor.load(this::onItemFetched, firebaseRemoteConfig.getString(getItemKey()));
        }

        private void onItemFetched(FetchedResponseMessage<SingleShopModel, String> response) {
            if (response.getStat() != FetchStat.SUCCESS) {
                progressDisplay.hideProgress();
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                return;
            }
            // The product id comes from the message's id, not from the SingleShopModel body.
            final String productId = response.getId();
            billingService.purchaseItem(activity, productId, new BillingService.PurchaseListener() {
                @Override
                public void purchaseCompleted() {
                    unlocked();
                }

                @Override
                public void onVideoConfirmed() {
                    // The qualified call runs the outer, overridable method rather than this
                    // listener's own method of the same name.
                    StoreItemUnlockFlow.this.onVideoConfirmed();
                }

                @Override
                public void purchaseFailed(BillingService.BillingError error) {
                    // Every error hides progress, but only a user cancellation is sent to
                    // analytics, with the product id.
                    progressDisplay.hideProgress();
                    if (error == BillingService.BillingError.CANCELED) {
                        analyticsService.sendPurchaseCanceled(productId);
                    }
                }
            });
        }

        /**
         * Protected so subclasses can finish the unlock themselves. The listener is called last,
         * after progress is hidden and the PROGRESS refresh is requested.
         */
        protected void unlocked() {
            progressDisplay.hideProgress();
            userService.invalidate(UserService.InfoKind.PROGRESS);
            userService.syncProfile(UserService.InfoKind.PROGRESS);
            purchaseListener.purchaseCompleted();
        }
    }
}
