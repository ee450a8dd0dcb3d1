package org.dorvarel.ui.fragment.user.compose.items

/**
 * UI form of one battle in the user's battle lists.
 */
data class NewUserBattleUiItem(
    val id: Long,
)
