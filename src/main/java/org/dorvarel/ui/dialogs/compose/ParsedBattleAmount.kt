/*
 * Holds an amount split into a text prefix and a Long value.
 */
package org.dorvarel.ui.dialogs.compose

data class ParsedBattleAmount(
    val prefix: String,
    val value: Long,
)
