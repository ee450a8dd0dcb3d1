package org.dorvarel.ui.fragment.support.compose

/**
 * The account data section: whether a deletion request is on file, and whether a call about it is
 * still in flight.
 */
internal data class MyDataState(
    val hasActiveRequest: Boolean = false,
    val deletionRequested: Boolean = false,
)
