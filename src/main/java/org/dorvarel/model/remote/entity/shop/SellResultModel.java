package org.dorvarel.model.remote.entity.shop;

import com.google.gson.annotations.SerializedName;

/**
 * Result of selling a bet. When it failed, sellCoefficient is the coefficient now offered.
 */
public class SellResultModel {

    @SerializedName("sell_successful")
    private boolean sellSuccessful;

    @SerializedName("sell_coefficient")
    private float sellCoefficient;

    public boolean isSellSuccessful() {
        return sellSuccessful;
    }

    public float getSellCoefficient() {
        return sellCoefficient;
    }
}
