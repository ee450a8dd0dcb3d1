/*
 * Wrapper that Gson fills from the reply's "response" object, which carries the balance history.
 */
package org.dorvarel.model.remote.entity.user.balance;

import com.google.gson.annotations.SerializedName;

public class BalanceModel {

    @SerializedName("response")
    private BalanceDataModel response;

    public BalanceDataModel getResponse() {
        return response;
    }
}
