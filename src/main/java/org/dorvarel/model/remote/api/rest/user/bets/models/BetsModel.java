/*
 * Gson reads the page from the nested path response.betlists.
 */
package org.dorvarel.model.remote.api.rest.user.bets.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a user's bet lists.
 */
public class BetsModel {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * Declared static so that Gson can build it without an enclosing BetsModel instance.
     */
    public static class Response {
        @SerializedName("betlists")
        @Expose
        private List<BetsListModel> betlists;

        /**
         * Null when the "betlists" key is missing. An empty page gives whatever the server sent,
         * often an empty list.
         */
        public List<BetsListModel> getBetlists() {
            return betlists;
        }
    }
}
