package org.dorvarel.model.remote.entity.shop;

import com.google.gson.annotations.SerializedName;

/**
 * The offer for selling a bet: the betcoins returned, the price of the sale and the coefficient
 * the offer was made at.
 */
public class SellBetInfoModel {

    @SerializedName("sell_available")
    private boolean sellAvailable;

    @SerializedName("money_return")
    private long moneyReturn;

    @SerializedName("betcoin_price")
    private long betcoinPrice;

    @SerializedName("sell_coefficient")
    private float sellCoefficient;

    public boolean isSellAvailable() {
        return sellAvailable;
    }

    public long getMoneyReturn() {
        return moneyReturn;
    }

    public long getBetcoinPrice() {
        return betcoinPrice;
    }

    public float getSellCoefficient() {
        return sellCoefficient;
    }
}
