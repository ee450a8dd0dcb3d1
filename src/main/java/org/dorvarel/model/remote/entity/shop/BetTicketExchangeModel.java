/*
 * Gson-mapped data holder for a bet ticket exchange, pairing a long money amount with an int
 * ticket count, each read from the JSON key of the same name.
 */
package org.dorvarel.model.remote.entity.shop;

import com.google.gson.annotations.SerializedName;

public class BetTicketExchangeModel {

    @SerializedName("moneyToExchange")
    private long moneyToExchange;

    @SerializedName("tickets")
    private int tickets;

    public long getMoneyToExchange() {
        return moneyToExchange;
    }

    public void setMoneyToExchange(long moneyToExchange) {
        this.moneyToExchange = moneyToExchange;
    }

    public int getTickets() {
        return tickets;
    }

    public void setTickets(int tickets) {
        this.tickets = tickets;
    }
}
