/*
 * The outer envelope of the slip placement reply. Gson reads "response" into a
 * BetSlipResponseModel.
 */
package org.dorvarel.model.remote.entity.betslip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BetSlipModel {
    @SerializedName("response")
    @Expose
    private BetSlipResponseModel response;

    public BetSlipResponseModel getResponse() {
        return response;
    }
}
