package org.dorvarel.model.remote.entity.shop;

import com.google.gson.annotations.SerializedName;

/**
 * A shop product that unlocks bets; bonus is the betcoins it comes with.
 */
public class UnlockShopItemModel {

    @SerializedName("store_code")
    private String storeCode;

    @SerializedName("bonus")
    private long bonus;

    public String getStoreCode() {
        return storeCode;
    }

    public long getBonus() {
        return bonus;
    }
}
