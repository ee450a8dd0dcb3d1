/*
 * Gson-parsed team whose photo_url key maps to photoUrl; every field may be null.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedTeamDto(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("photo_url")
    val photoUrl: String?
)
