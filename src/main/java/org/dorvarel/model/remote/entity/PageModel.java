/*
 * Holds one page of a continuation-token list: the items, the size and offset used, and the token
 * for the next page.
 */
package org.dorvarel.model.remote.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of items; a null continuation token marks the last page.
 */
public class PageModel<T> {
    /**
     * The element type comes from the generic type the caller parses with. A missing key leaves
     * this null.
     */
    @SerializedName("content")
    @Expose
    private List<T> content;
    @SerializedName("pageOptions")
    @Expose
    private PageOptions pageOptions;
    @SerializedName("continuationToken")
    @Expose
    private String continuationToken;

    public List<T> getContent() {
        return content;
    }

    public PageOptions getPageOptions() {
        return pageOptions;
    }

    public String getContinuationToken() {
        return continuationToken;
    }
}
