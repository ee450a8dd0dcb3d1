/*
 * Row data for one favourite entry; equality also compares the onClick lambda by identity.
 */
package org.dorvarel.ui.dialogs.fav

data class FavItem(
    val id: Int,
    val favName: String,
    val favImage: String,
    val isFav: Boolean,
    val onClick: () -> Unit

)
