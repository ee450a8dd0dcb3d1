/*
 * A title's text plus a bold flag read from the JSON key is_bold.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog

import com.google.gson.annotations.SerializedName

data class Title(
    val value: String?,
    @SerializedName("is_bold") val isBold: Boolean? = false
)
