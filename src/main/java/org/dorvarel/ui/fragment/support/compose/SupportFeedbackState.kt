/*
 * Feedback form snapshot; the default selectedTypeIndex of 0 points at nothing until types is
 * filled.
 */
package org.dorvarel.ui.fragment.support.compose

internal data class SupportFeedbackState(
    val types: List<String> = emptyList(),
    val selectedTypeIndex: Int = 0,
    val email: String = "",
    val prefilledMessage: String = "",
    val isSending: Boolean = false,
    val isSent: Boolean = false,
    val errorMessage: String? = null,
)
