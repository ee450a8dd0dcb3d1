/*
 * Outer wrapper of the head-to-head reply. Callers reach the data through getResponse().getH2h(),
 * and either step returns null when its JSON key was absent.
 */
package org.dorvarel.model.remote.entity.matches.stats.h2h;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Head2HeadResponseModel {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("h2h")
        @Expose
        private Head2HeadResponseDataModel h2h;

        public Head2HeadResponseDataModel getH2h() {
            return h2h;
        }
    }
}
