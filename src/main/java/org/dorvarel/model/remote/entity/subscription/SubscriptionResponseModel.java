/*
 * Gson fills the list from the "subscriptions" array. The field has no initializer, so a reply
 * without that key leaves getSubscriptions returning null.
 */
package org.dorvarel.model.remote.entity.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the matches the user follows.
 */
public class SubscriptionResponseModel {
    @SerializedName("subscriptions")
    @Expose
    private List<MatchSubscriptionModel> subscriptions;

    public List<MatchSubscriptionModel> getSubscriptions() {
        return subscriptions;
    }
}
