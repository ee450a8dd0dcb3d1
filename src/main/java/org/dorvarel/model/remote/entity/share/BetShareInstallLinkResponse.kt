/*
 * Gson target for a reply holding one install URL, null when "install_url" is absent.
 */
package org.dorvarel.model.remote.entity.share

import com.google.gson.annotations.SerializedName

data class BetShareInstallLinkResponse(
    @SerializedName("install_url")
    val installUrl: String? = null
)
