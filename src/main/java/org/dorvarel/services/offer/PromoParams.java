package org.dorvarel.services.offer;

import androidx.annotation.Nullable;

import org.dorvarel.services.offer.interstitial.InterstitialPolicyGate;

/**
 * Ad placement names used with the ad networks.
 */
public final class PromoParams {

    /** AdMob ad unit of the native banner. */
    private static final String NATIVE_BANNER_PLACEMENT = "ca-app-pub-3940256099942544/2247696110";

    private PromoParams() {
    }

    /**
     * The interstitial placement (also the interstitial policy key) shown at a place in the app;
     * null where no interstitial is shown.
     */
    @Nullable
    public static String getInterstitialPlacement(PromoService.PromoPlacement placement) {
        switch (placement) {
            case BET_WON:
            case BET_CLOSED:
                return InterstitialPolicyGate.BET_WON;
            case MINI_GAME:
                return InterstitialPolicyGate.MINIGAME;
            case DAILY_BONUS:
                return InterstitialPolicyGate.DAILY_BONUS;
            case BATTLE_RESULT:
                return InterstitialPolicyGate.BATTLE;
            case FLASHBET_ROUND_END:
                return InterstitialPolicyGate.FLASHBET;
            case DEFAULT:
                return "default";
            default:
                return null;
        }
    }

    public static String getNativeBannerPlacement() {
        return NATIVE_BANNER_PLACEMENT;
    }
}
