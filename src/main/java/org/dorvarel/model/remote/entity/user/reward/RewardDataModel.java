/*
 * Gson fills an amount and a ticket count, both 0 when missing, and the setters let code overwrite
 * either value after parsing.
 */
package org.dorvarel.model.remote.entity.user.reward;

import com.google.gson.annotations.SerializedName;

public class RewardDataModel {

    @SerializedName("amount")
    private int amount;

    @SerializedName("tickets")
    private int tickets;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTickets(int tickets) {
        this.tickets = tickets;
    }
}
