/*
 * Closed set of exactly three favourite categories, each a Serializable singleton carrying its
 * name.
 */
package org.dorvarel.ui.dialogs.fav

import java.io.Serializable

sealed class FavouriteTypeK(val name: String): Serializable {
    object Leagues: FavouriteTypeK("Leagues")
    object Sports: FavouriteTypeK("Sports")
    object Teams: FavouriteTypeK("Teams")
}
