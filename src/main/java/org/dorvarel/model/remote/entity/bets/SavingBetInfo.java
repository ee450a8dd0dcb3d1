package org.dorvarel.model.remote.entity.bets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The price, in tickets, of saving a lost bet list.
 */
public class SavingBetInfo {
    @SerializedName("tickets")
    @Expose
    private long tickets;

    public long getTickets() {
        return tickets;
    }
}
