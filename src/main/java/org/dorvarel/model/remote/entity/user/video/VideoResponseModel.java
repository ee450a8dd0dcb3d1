/*
 * Wrapper that Gson fills from the reply's "response" object; the getter returns null when that
 * key is missing.
 */
package org.dorvarel.model.remote.entity.user.video;

import com.google.gson.annotations.SerializedName;

public class VideoResponseModel {

    @SerializedName("response")
    private VideoResponseDataModel videoResponseDataModel;

    public VideoResponseDataModel getVideoResponseDataModel() {
        return videoResponseDataModel;
    }
}
