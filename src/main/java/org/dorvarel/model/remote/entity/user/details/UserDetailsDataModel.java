/*
 * Gson fills a user's details, including a nested country object, the referral count and the rank.
 * The id is boxed and stays null when missing. rank and referralsCount are primitive ints that
 * read 0 when missing, so a missing rank looks like rank 0.
 */
package org.dorvarel.model.remote.entity.user.details;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.country.CountryModel;

public class UserDetailsDataModel {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("money_balance")
    private long moneyBalance;

    @SerializedName("country")
    private CountryModel country;

    @SerializedName("referrals_count")
    private int referralsCount;

    @SerializedName("rank")
    private int rank;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getMoneyBalance() {
        return moneyBalance;
    }

    public CountryModel getCountry() {
        return country;
    }

    public int getReferralsCount() {
        return referralsCount;
    }

    public int getRank() {
        return rank;
    }
}
