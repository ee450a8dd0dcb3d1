package org.dorvarel.model.remote.entity.user

import com.google.gson.annotations.SerializedName

/**
 * The analytics tags (slugs) the server assigns to the signed-in user.
 */
data class UserTagSlugsDto(
    @SerializedName("tagSlugs")
    val tagSlugs: List<String> = emptyList()
)
