/*
 * Holds one tutorial page as parsed by Gson: its title, its chapters and its bet group id.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog

import com.google.gson.annotations.SerializedName

data class BetGroupTutorialDialogData(
    @SerializedName("dialog_title") val dialogTitle: String?,
    val chapter: List<Chapter>?,
    @SerializedName("group_id") val groupId: Int?,
)
