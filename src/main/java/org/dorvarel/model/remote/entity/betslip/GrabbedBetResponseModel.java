/*
 * The envelope of the grabbed-bets reply. Its "response" key becomes the current bets and the
 * stake cap.
 */
package org.dorvarel.model.remote.entity.betslip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrabbedBetResponseModel {
    @SerializedName("response")
    @Expose
    private GrabbedBetDataModel response;

    public GrabbedBetDataModel getResponse() {
        return response;
    }
}
