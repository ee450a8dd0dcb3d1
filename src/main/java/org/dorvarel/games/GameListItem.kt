/*
 * One entry of the games list: a native game with its optional icon.
 */
package org.dorvarel.games

import android.graphics.drawable.Drawable
import org.dorvarel.bus.NavigateMessage

sealed class GameListItem {
    data class Native(val game: NavigateMessage.TargetGame, val icon: Drawable?) : GameListItem()
}
