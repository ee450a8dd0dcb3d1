/*
 * Gson-parsed sport with id and name, both null when absent.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedSportDto(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?
)
