/*
 * Enumerates the four award categories that each AwardUi entry is tagged with.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

internal enum class AwardKind { King, BestRoi, BiggestWin, LongestOdds }
