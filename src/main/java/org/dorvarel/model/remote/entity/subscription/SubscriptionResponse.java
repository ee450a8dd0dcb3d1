/*
 * Maps a reply envelope whose "meta" key becomes a MetaModel and whose "response" key becomes a
 * SubscriptionResponseModel; MakeSubscriptionModel reads the same keys with SubscriptionModel
 * instead, so the class a caller parses into decides the response type.
 */
package org.dorvarel.model.remote.entity.subscription;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.MetaModel;

public class SubscriptionResponse {
    @SerializedName("meta")
    private MetaModel metaModel;
    @SerializedName("response")
    private SubscriptionResponseModel response;

    public MetaModel getMetaModel() {
        return metaModel;
    }

    public void setMetaModel(MetaModel metaModel) {
        this.metaModel = metaModel;
    }

    public SubscriptionResponseModel getResponse() {
        return response;
    }

    public void setResponse(SubscriptionResponseModel response) {
        this.response = response;
    }
}
