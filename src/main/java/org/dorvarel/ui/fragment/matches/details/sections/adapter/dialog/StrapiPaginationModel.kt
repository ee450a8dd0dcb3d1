/*
 * Pagination counters for a response, each of which may be null.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog

data class StrapiPaginationModel(
    val page: Int?,
    val pageSize: Int?,
    val pageCount: Int?,
    val total: Int?
)
