package org.dorvarel.model.remote.entity.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A search term suggested to the user.
 */
public class Suggestion {
    @SerializedName("searchTerm")
    @Expose
    private String searchTerm;

    public String getSearchTerm() {
        return searchTerm;
    }
}
