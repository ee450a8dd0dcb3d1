package org.dorvarel.model.remote.entity.casino;

import com.google.gson.annotations.SerializedName;

/**
 * The casino auth token response: the user's casino token and the game page it opens.
 */
public class CasinoAuthTokenModel {
    @SerializedName("token")
    private String token;
    @SerializedName("url")
    private String url;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
