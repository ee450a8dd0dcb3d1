/*
 * String keys for reading remote config values; each constant's value is the exact key text, so a
 * spelling that differs from the server-side parameter name will not match. Keys mix camelCase and
 * snake_case, and several constant names differ from their key text, so search by the string when
 * matching a server parameter.
 */
package org.dorvarel.model.domain;

public interface RemoteConfigConstants {
    String MIN_ANDROID_VERSION = "minAndroidVersion";
    String ACCOUNT_UPGRADE_REWARD = "anonymousUpgradeReward";
    String AFTER_TOUR_PROMO_ENABLED = "afterTourPromoEnabled";
    String GLOBAL_PROMO_ENABLED = "globalPromoEnabled";
    String VIDEO_SPORTS = "videoSports";
    String GOOGLE_SIGN_IN_LEGACY_MANUFACTURERS = "google_sign_in_legacy_manufacturers";
    String STAR_DIVIDER = "star_divider";
    String STAR_LOG_BASE = "star_log_base";
    String WEB_GAME_WIN_DOUBLE_DIALOG_INTERVAL = "webGameWinDoubleDialogInterval";
    String MAX_BET_LIMIT = "maxBetLimit";
    String SHOP_V2_LAYOUT_ENABLED = "shop_v2_layout_enabled";
    String MINI_GAMES_VIDEO_INTERVAL = "miniGamesVideoInterval";
    String MINI_GAMES_INTERSTITIAL_INTERVAL = "miniGamesInterstitialInterval";
    String OFFERS_ENABLED = "enableOffers";
    String TICKETS_ENABLED = "enableTickets";
    String TICKET_FEE = "ticketBetlistFee";
    String TICKET_BETLIST_WON_KEY = "ticketBetlistWon";
    String TIPS_ENABLED = "tips_enabled";
    String UNLOCKED_USERS_SHARE = "unlocked_users_share";
    String LIVE_VIDEO_MINIMAL_APP_VERSION = "liveVideoMinApplicationVersion";
}
