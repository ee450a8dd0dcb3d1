package org.dorvarel.model.remote.entity.analytics

import com.google.gson.annotations.SerializedName

/**
 * OS context sent with tracking requests.
 */
enum class TrackRequestOsType {
    /**
     * Gson reads and writes these lowercase names, so renaming constants keeps wire values
     * unchanged.
     */
    @SerializedName("android") ANDROID,
    @SerializedName("ios") IOS,
}
