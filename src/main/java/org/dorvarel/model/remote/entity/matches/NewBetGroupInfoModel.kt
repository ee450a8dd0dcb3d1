/*
 * Describes one bet group's header, read from JSON by Gson through the key in each SerializedName
 * annotation.
 */
package org.dorvarel.model.remote.entity.matches

import com.google.gson.annotations.SerializedName

/**
 * Only name may be null, and user_available is the one snake_case key among camelCase ones.
 */
data class NewBetGroupInfoModel(
        @SerializedName("id")
        val id: Long,

        @SerializedName("level")
        val level: Int,

        @SerializedName("name")
        val name: String?,

        @SerializedName("user_available")
        val userAvailable: Boolean,

        @SerializedName("displayColumns")
        val displayColumns: Int,

        @SerializedName("expToNextLevel")
        val expToNextLevel: Int,

        @SerializedName("levelStartExp")
        val levelStartExp: Int
)
