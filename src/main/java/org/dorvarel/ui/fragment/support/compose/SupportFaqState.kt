/*
 * Immutable FAQ list snapshot; defaults describe an idle, empty, error-free state.
 */
package org.dorvarel.ui.fragment.support.compose

internal data class SupportFaqState(
    val isLoading: Boolean = false,
    val items: List<SupportFaqItem> = emptyList(),
    val errorMessage: String? = null,
)
