/*
 * Gson target for a support chat id read from "chat_id", null when absent.
 */
package org.dorvarel.model.remote.entity.support

import com.google.gson.annotations.SerializedName

class SupportChatDto(
    @SerializedName("chat_id") val id: String? = null,
)
