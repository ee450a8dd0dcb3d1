/*
 * Pairs a parsed match with its notification flags, which Gson fills from the "match" and
 * "subscription" objects. Either getter returns null when its key is missing.
 */
package org.dorvarel.model.remote.entity.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

/**
 * A match the user follows, with the notifications chosen for it.
 */
public class MatchSubscriptionModel {
    @SerializedName("match")
    @Expose
    private MatchDetailsDataModel match;
    @SerializedName("subscription")
    @Expose
    private SubscriptionModel subscription;

    public MatchDetailsDataModel getMatch() {
        return match;
    }

    /**
     * Returns the held instance itself, so calls to its setters change this subscription in place.
     */
    public SubscriptionModel getSubscription() {
        return subscription;
    }
}
