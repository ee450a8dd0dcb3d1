/*
 * Four tip placements: beside the anchor on either side, or below it at either corner.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

private enum class TipPosition {
    LEFT,
    RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
