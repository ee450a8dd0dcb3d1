/*
 * Page size and offset read by Gson from camelCase keys. The setters let the client change them
 * after parsing.
 */
package org.dorvarel.model.remote.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageOptions {
    @SerializedName("pageSize")
    @Expose
    private int pageSize;
    @SerializedName("offset")
    @Expose
    private int offset;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
