/*
 * Display data for one league, with optional country fields and a click callback. Match counts,
 * interest factor and sort order default to zero.
 */
package org.dorvarel.ui.fragment.matches.compose

data class SportListItemUiModel(
    val id: Int,
    val name: String,
    val photoUrl: String,
    val matchCount: Int = 0,
    val matchLiveCount: Int = 0,
    val isFavorite: Boolean,
    val countryId: Int? = null,
    val countryCid: Int? = null,
    val countryName: String? = null,
    val countryPhotoUrl: String? = null,
    val interestFactor: Int = 0,
    val sortOrder: Int = 0,
    val onClickItem: () -> Unit,
)
