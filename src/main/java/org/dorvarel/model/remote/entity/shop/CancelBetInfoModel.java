package org.dorvarel.model.remote.entity.shop;

import com.google.gson.annotations.SerializedName;

/**
 * The offer for cancelling a bet: the betcoins returned and the price of the cancel.
 */
public class CancelBetInfoModel {

    @SerializedName("cancel_available")
    private boolean cancelAvailable;

    @SerializedName("money_return")
    private long moneyReturn;

    @SerializedName("betcoin_price")
    private long betcoinPrice;

    public boolean isCancelAvailable() {
        return cancelAvailable;
    }

    public long getMoneyReturn() {
        return moneyReturn;
    }

    public long getBetcoinPrice() {
        return betcoinPrice;
    }
}
