/*
 * Gson maps each field from the snake_case key in its SerializedName, so Java field names can
 * change freely, but keys such as "final_coeficient" must keep the server's spelling. A slip's
 * placed bets are listed as BetsPlaceModel items, and each of those can point back to a bet list.
 */
package org.dorvarel.model.remote.api.rest.user.bets.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;

/**
 * A bet list (slip) of one or more placed bets, with its stake, combined coefficient and result.
 * isForSale and isForCancellation tell whether the slip can be sold or cancelled now.
 */
public class BetsListModel {
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("state")
    @Expose
    private BetState state;
    /**
     * A primitive long, so it reads 0 when the key is absent. The boxed id and coefficient stay
     * null instead.
     */
    @SerializedName("money_placed")
    @Expose
    private long moneyPlaced;
    @SerializedName("money_returned")
    @Expose
    private long moneyReturned;
    /**
     * A boxed Double, so callers must handle null before doing arithmetic.
     */
    @SerializedName("final_coeficient")
    @Expose
    private Double finalCoeficient;
    /**
     * Returned as the same list instance and not copied, so changes made through the getter change
     * this model.
     */
    @SerializedName("placed_bets")
    @Expose
    private List<BetsPlaceModel> placedBets;
    @SerializedName("is_for_sale")
    @Expose
    private boolean isForSale;
    @SerializedName("is_for_cancellation")
    @Expose
    private boolean isForCancellation;
    @SerializedName("user")
    @Expose
    private UserDetailsDataModel user;

    public Long getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public BetState getState() {
        return state;
    }

    public long getMoneyPlaced() {
        return moneyPlaced;
    }

    public long getMoneyReturned() {
        return moneyReturned;
    }

    public Double getFinalCoeficient() {
        return finalCoeficient;
    }

    public List<BetsPlaceModel> getPlacedBets() {
        return placedBets;
    }

    public boolean isForSale() {
        return isForSale;
    }

    public boolean isForCancellation() {
        return isForCancellation;
    }

    public UserDetailsDataModel getUser() {
        return user;
    }
}
