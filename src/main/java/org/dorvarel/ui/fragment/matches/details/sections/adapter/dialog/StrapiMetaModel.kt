/*
 * Response metadata, carrying only a nullable pagination block.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog

data class StrapiMetaModel(
    val pagination: StrapiPaginationModel?
)
