/*
 * Groups result text constants; the object holds only one, EXPIRED.
 */
package org.dorvarel.games.flashbet.model

object FlashBetGameResult {
    const val EXPIRED = "Expired"
}
