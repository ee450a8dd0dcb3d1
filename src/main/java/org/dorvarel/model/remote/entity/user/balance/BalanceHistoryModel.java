package org.dorvarel.model.remote.entity.user.balance;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One movement of the user's betcoins: the signed amount (a gain is positive, a spend negative),
 * what it was for (in the language asked for) and when it happened.
 */
public class BalanceHistoryModel {

    @SerializedName("amount")
    private long amount;
    @SerializedName("description")
    private String description;
    @SerializedName("date")
    private Date date;

    public long getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public Date getDate() {
        return date;
    }
}
