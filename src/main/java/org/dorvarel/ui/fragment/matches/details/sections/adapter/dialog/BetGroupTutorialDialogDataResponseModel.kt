/*
 * Holds a response body: a nullable list of tutorial dialog entries plus meta.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog

data class BetGroupTutorialDialogDataResponseModel(
    val data: List<BetGroupTutorialDialogData>?,
    val meta: StrapiMetaModel?
)
