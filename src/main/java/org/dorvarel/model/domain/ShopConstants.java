/*
 * Shop product, subscription and key strings; each value is exact text, so changing a string
 * changes what it matches, while renaming a constant does not.
 */
package org.dorvarel.model.domain;

public interface ShopConstants {
    String ONE_TIMER_OFFER_PRODUCT_ID = "one_time_offer_registration";
    String OLD_ONE_TIME_OFFER_PRODUCT_ID = "offer_old_price";
    String SUBSCRIPTION_MONTH_ID = "monthly_vip";
    String SUBSCRIPTION_WEEK_ID = "weekly_vip";
    String DAILY_CODE = "daily";
    String OFFER_PREFIX = "special_offer";
    String UNLOCK_BETS_SKU_KEY = "unlock_bets_sku_new";
    String UNLOCK_AMOUNT_SKU_KEY = "unlock_bet_amount_sku";
}
