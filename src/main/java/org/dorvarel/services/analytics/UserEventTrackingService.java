/*
 * A singleton, injected with UserService, that gives the app one place to report user events such
 * as bets, challenges, levels, rewards, sign-ins and purchases. ensureInitialized makes sure the
 * calling thread has a Looper, and its flag lets only the first call do so. The UserEvent enum
 * names the event kinds.
 */
package org.dorvarel.services.analytics;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.local.entity.Event;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.services.user.UserService;

@Singleton
public class UserEventTrackingService {

    private static final String DEFAULT_CURRENCY = "betcoins";
    private static final String LOG_TAG = "DevToDev";
    private static final String PRICE_KEY = "price";

    private final UserService userService;

    private final Handler handler;

    /**
     * Only ensureInitialized sets this, and nothing clears it, so every call after the first
     * returns right after logging.
     */
    private boolean wasInitialized;

    @Inject
    public UserEventTrackingService(UserService userService) {
        this.userService = userService;
        // Bound to the main looper, so work posted through it runs on the UI thread, whichever
        // thread constructed the service.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void ensureInitialized() {
        Log.d(LOG_TAG, "Trying to initialize, isInitialized = " + this.wasInitialized);
        if (this.wasInitialized) {
            return;
        }

        // Set before the try, so the service counts as initialized even if preparing the looper
        // throws, and the attempt is never repeated.
        wasInitialized = true;

        try {
            // Looper.prepare throws if the thread already has a Looper, so it runs only on threads
            // without one, such as plain worker threads.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Log.d(LOG_TAG, "successfully initialized");
        } catch (Exception e) {
            Log.e(LOG_TAG, "failed to initialize", e);
        }
    }

    public void trackFirstIntroSlide() {
    }

    public void trackFirstBetPlaced(final int betAmount) {
    }

    public void trackBetPlaced(final int betAmount) {
    }

    public void trackBetCopied() {
    }

    public void trackOddTypeSelected() {
    }

    public void trackShopEntrance() {
    }

    public void trackNewBetResult(final Map<String, String> betResult) {
    }

    public void trackNewLevel(final Map<String, String> level) {
    }

    public void trackNewAchievement(final Map<String, String> achievement) {
    }

    public void trackReward(final Map<String, String> reward) {
    }

    public void trackChallengeCreated(final int stake) {
    }

    public void trackChallengeResult(final Map<String, String> results) {
    }

    public void trackUserSignedIn() {
    }

    public void trackUserRegistered() {
    }

    public void trackPushEvent(final Event payload) {
    }

    public void trackInAppPurchase(ShopItemModel shopItem, SkuDetails shopDetails) {
    }

    public void trackRealPayment(Purchase purchaseDetails, SkuDetails skuDetails) {
        long price = skuDetails.getPriceAmountMicros();
    }

    /**
     * Event kinds known to the tracker: bets and their outcomes, challenges, levels, achievements
     * and rewards, account events, and UI actions such as the first intro slide and opening the
     * shop.
     */
    public enum UserEvent {
        FIRST_BET_PLACED, BET_PLACED, BET_WON, BET_LOST, BET_RETURNED, CHALLENGE_CREATED, CHALLENGE_WON,
        CHALLENGE_LOST, ACHIEVEMENT, LEVEL_UP, REWARD, REGISTRATION, SIGN_IN, FIRST_INTRO_SLIDE, ODD_TYPE_SELECTION,
        BET_COPIED, SHOP_OPENED
    }
}
