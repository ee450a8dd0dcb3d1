/*
 * The id and stake of the bet list; missing keys leave both at 0.
 */
package org.dorvarel.model.remote.entity.betslip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The bet list created by placing the slip.
 */
public class BetListModel {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("money_placed")
    @Expose
    private long moneyPlaced;

    public long getId() {
        return id;
    }

    public long getMoneyPlaced() {
        return moneyPlaced;
    }
}
