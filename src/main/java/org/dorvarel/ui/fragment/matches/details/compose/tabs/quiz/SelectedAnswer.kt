/*
 * Immutable value holding one chosen bet option: its id, name, coefficient and variety name.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.quiz

data class SelectedAnswer(
    val betId: Long,
    val betName: String,
    val coefficient: Float,
    val varietyName: String,
)
