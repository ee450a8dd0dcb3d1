/*
 * Gson-mapped follower entry with user id, photo URL and username, read from camelCase JSON keys.
 */
package org.dorvarel.model.remote.entity.user

import com.google.gson.annotations.SerializedName

data class NewFollowerItem(

    @SerializedName("userId")
    val userId: Int,

    @SerializedName("photoUrl")
    val photoUrl : String,

    @SerializedName("username")
    val username: String
)
