/*
 * Gives every leaderboard item the same content type, namely null.
 */
package org.dorvarel.ui.fragment.privateleague.compose

private object LeaderboardItemDefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
