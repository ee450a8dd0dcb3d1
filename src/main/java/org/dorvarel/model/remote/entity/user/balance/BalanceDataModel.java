/*
 * Holds the parsed "history" array of balance movements. The field has no initializer, so it is
 * null when the key is missing.
 */
package org.dorvarel.model.remote.entity.user.balance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceDataModel {

    @SerializedName("history")
    private List<BalanceHistoryModel> history;

    public List<BalanceHistoryModel> getHistory() {
        return history;
    }
}
