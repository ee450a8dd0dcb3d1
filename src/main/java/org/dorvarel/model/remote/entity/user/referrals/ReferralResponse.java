/*
 * Gson fills the "meta" object and the amount under "money_get"; the amount reads 0 when its key
 * is missing.
 */
package org.dorvarel.model.remote.entity.user.referrals;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.MetaModel;

public class ReferralResponse {

    @SerializedName("meta")
    private MetaModel metaModel;

    @SerializedName("money_get")
    private long moneyGet;

    public MetaModel getMetaModel() {
        return metaModel;
    }

    public long getMoneyGet() {
        return moneyGet;
    }
}
