package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/** A premium item's price, lock state and access level. */
data class FeedPremiumDto(
    @SerializedName("price") val price: Long?,
    @SerializedName("locked") val locked: Boolean?,
    @SerializedName("access") val access: String?,
)
