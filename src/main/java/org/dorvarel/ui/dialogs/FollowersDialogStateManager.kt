package org.dorvarel.ui.dialogs

/**
 * Remembers which followers dialog was open (user, tab, battle flag) while the app navigates away
 * from it to a user's details.
 */
object FollowersDialogStateManager {
    private var userId: Int? = null
    private var lastSelectedTabIndex = 0
    private var isInBattle = false

    fun storeDialogState(userId: Int, lastSelectedTabIndex: Int, isInBattle: Boolean) {
        this.userId = userId
        this.lastSelectedTabIndex = lastSelectedTabIndex
        this.isInBattle = isInBattle
    }

    fun clearDialogState() {
        userId = null
        lastSelectedTabIndex = 0
        isInBattle = false
    }
}
