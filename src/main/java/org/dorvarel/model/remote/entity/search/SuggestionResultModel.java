/*
 * The list of search term suggestions read from the "suggestions" key; it is null when the key is
 * missing.
 */
package org.dorvarel.model.remote.entity.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionResultModel {
    @SerializedName("suggestions")
    @Expose
    private List<Suggestion> suggestions;

    public List<Suggestion> getSuggestions() {
        return suggestions;
    }
}
