/*
 * Maps a reply envelope: Gson reads "meta" into MetaModel and "response" into SubscriptionModel.
 */
package org.dorvarel.model.remote.entity.subscription;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.MetaModel;

public class MakeSubscriptionModel {
    @SerializedName("meta")
    private MetaModel metaModel;
    @SerializedName("response")
    private SubscriptionModel subscription;

    public MetaModel getMetaModel() {
        return metaModel;
    }

    public void setMetaModel(MetaModel metaModel) {
        this.metaModel = metaModel;
    }

    public SubscriptionModel getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionModel subscription) {
        this.subscription = subscription;
    }
}
