package org.dorvarel.model.remote.entity.presentation

import com.google.gson.annotations.SerializedName

/**
 * Body of the presentation action calls; the campaign id travels in the path.
 */
data class PresentationActionRequest(
    @SerializedName("screenKey") val screenKey: String? = null
)
