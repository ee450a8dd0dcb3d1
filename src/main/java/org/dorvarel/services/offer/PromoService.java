/*
 * Holds the app's promo switch and the names of the cases and places where promos are shown. Every
 * shouldDisplayPromo call reads the same Remote Config flag when it is called.
 */
package org.dorvarel.services.offer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.dorvarel.model.domain.RemoteConfigConstants;

public class PromoService {

    /**
     * Ads and promos are shown only while Remote Config's global promo switch is on.
     */
    public boolean shouldDisplayPromo(PromoCase promoCase) {
        return FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfigConstants.GLOBAL_PROMO_ENABLED);
    }

    public enum PromoCase {
        DEFAULT,
        ENERGY_RECOVERY
    }

    /**
     * Each name, lowercased, is the rewarded ad placement requested in DefaultVideoRewardService,
     * so renaming a constant changes that placement.
     */
    public enum PromoPlacement {
        AUTO_PROMPT,
        BATTLE_RESULT,
        BATTLE_STARTED_CLOSED,
        BET_CLOSED,
        BET_LOST,
        BET_PLACED,
        BET_WON,
        DAILY_BONUS,
        DEFAULT,
        ENERGY_BONUS,
        FLASHBET_ROUND_END,
        HOME_VIDEO_BONUS,
        MINI_GAME,
        NOT_ENOUGH_BETCOINS,
        SHOP_BONUS,
        UNLOCK_ALL_BET_GROUPS,
        VIDEO_FLASH_ROULETTE,
        VIDEO_SKIP_TOUR
    }
}
