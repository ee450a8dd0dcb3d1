/*
 * Maps an FAQ reply: "meta" into MetaModel and the "response" array into a list of FAQDataModel
 * entries.
 */
package org.dorvarel.model.remote.entity.support;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.MetaModel;

public class FAQModel {
    @SerializedName("meta")
    private MetaModel metaModel;
    /**
     * No initializer here, so when "response" is absent getItems returns null rather than an empty
     * list.
     */
    @SerializedName("response")
    private List<FAQDataModel> items;

    public MetaModel getMetaModel() {
        return metaModel;
    }

    public void setMetaModel(MetaModel metaModel) {
        this.metaModel = metaModel;
    }

    public List<FAQDataModel> getItems() {
        return items;
    }

    public void setItems(List<FAQDataModel> items) {
        this.items = items;
    }
}
