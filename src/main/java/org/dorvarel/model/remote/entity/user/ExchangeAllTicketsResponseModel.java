/*
 * Plain data holder for the result of exchanging all tickets, exposing the oldTickets and
 * newBetcoins values, both long, through getters and setters.
 */
package org.dorvarel.model.remote.entity.user;

public class ExchangeAllTicketsResponseModel {

    private boolean wasExchanged;
    private long oldTickets;
    private long newBetcoins;

    public long getOldTickets() {
        return oldTickets;
    }

    public void setOldTickets(long oldTickets) {
        this.oldTickets = oldTickets;
    }

    public long getNewBetcoins() {
        return newBetcoins;
    }

    public void setNewBetcoins(long newBetcoins) {
        this.newBetcoins = newBetcoins;
    }

}
