/*
 * Here the "response" key itself is the bet list, parsed straight into BetsListModel without an
 * extra wrapper.
 */
package org.dorvarel.model.remote.entity.betslip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel;

/**
 * One bet list with its bets.
 */
public class SingleBetlistModel {
    @SerializedName("response")
    @Expose
    private BetsListModel betListModel;

    public BetsListModel getBetListModel() {
        return betListModel;
    }
}
