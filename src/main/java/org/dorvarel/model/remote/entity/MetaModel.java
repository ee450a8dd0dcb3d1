package org.dorvarel.model.remote.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "meta" block of a reply; code carries the status code.
 */
public class MetaModel {
    @SerializedName("code")
    @Expose
    private int code;

    public int getCode() {
        return code;
    }
}
