/*
 * Gson fills the user's money, ticket and energy figures; all six fields are primitives, so
 * missing keys read as 0. Only moneyBalance has a setter, so code can update the balance locally
 * while the rest stays as parsed. A fractional JSON number under one of the long keys makes Gson's
 * parse throw, while moneyPotential, a double, accepts it.
 */
package org.dorvarel.model.remote.entity.user;

import com.google.gson.annotations.SerializedName;

public class UserProgressModel {

    @SerializedName("money_balance")
    private long moneyBalance;

    @SerializedName("money_in_play")
    private long moneyInPlay;

    @SerializedName("money_potential")
    private double moneyPotential;

    @SerializedName("tickets")
    private int tickets;

    @SerializedName("current_energy")
    private int currentEnergy;

    @SerializedName("max_energy")
    private int maxEnergy;

    public long getMoneyBalance() {
        return moneyBalance;
    }

    public void setMoneyBalance(long moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public long getMoneyInPlay() {
        return moneyInPlay;
    }

    public double getMoneyPotential() {
        return moneyPotential;
    }

    public int getTickets() {
        return tickets;
    }

    public int getCurrentEnergy() {
        return currentEnergy;
    }

    public int getMaxEnergy() {
        return maxEnergy;
    }
}
