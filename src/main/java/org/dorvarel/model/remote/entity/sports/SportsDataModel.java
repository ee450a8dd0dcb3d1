/*
 * Gson fills id, name and photo URL from a sport object, while the favorite flag lives only in
 * memory and callers set it after parsing.
 */
package org.dorvarel.model.remote.entity.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sport. favorite is a client-side mark, not read from or written to JSON.
 */
public class SportsDataModel {
    /**
     * Boxed, so it is null when the key is missing, and unboxing it then throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    /**
     * Starts false on every parsed copy and changes only through setFavorite.
     */
    private transient boolean favorite;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
