package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

/**
 * One advice card; [code] picks the localized text, and [title] / [body] are the fallback for
 * unknown codes.
 */
data class UserInsightCard(
    /** One of the SEV_* values of [UserInsightsModel]. */
    @SerializedName("severity")
    val severity: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("params")
    val params: UserInsightParams? = null,
)
