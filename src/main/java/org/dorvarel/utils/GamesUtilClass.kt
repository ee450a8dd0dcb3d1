/*
 * Turns serialized game identifiers into native game list entries, each paired with an icon. Each
 * string is parsed with Gson into a target game. Strings that throw or parse to null are dropped,
 * so the result keeps input order but can be shorter than the input. The icon lookup gives five
 * known games their own drawables and gives any other value the unavailable-game icon.
 */
package org.dorvarel.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.games.GameListItem

fun buildNativeMiniGameItems(
    list: List<String>,
    context: Context
): List<GameListItem.Native> {
    val gson = Gson()
    // Parse errors are caught per entry, so one malformed string does not abort the whole list.
    val games = list
        .mapNotNull { raw ->
            try {
                gson.fromJson(raw, NavigateMessage.TargetGame::class.java)
            } catch (_: Exception) {
                null
            }
        }

    val items = ArrayList<GameListItem.Native>(games.size)
    games.forEach { game ->
        val drawableGame: Drawable? = getDrawableByGameType(game,context)
        items += GameListItem.Native(game, drawableGame)
    }
    return items
}

private fun getDrawableByGameType(game: NavigateMessage.TargetGame, context: Context): Drawable? = when (game) {
    NavigateMessage.TargetGame.HIGHER_LOWER -> ContextCompat.getDrawable(context, R.drawable.high_low_game_icon)
    NavigateMessage.TargetGame.DICE         -> ContextCompat.getDrawable(context, R.drawable.dice_game_icon)
    NavigateMessage.TargetGame.WAR_GAME     -> ContextCompat.getDrawable(context, R.drawable.war_game_icon)
    NavigateMessage.TargetGame.LUCKY_CELLS  -> ContextCompat.getDrawable(context, R.drawable.lucky_cells_game_icon)
    NavigateMessage.TargetGame.DOUBLE       -> ContextCompat.getDrawable(context, R.drawable.double_game_icon)
    else                                    -> ContextCompat.getDrawable(context, R.drawable.item_game_unavailable)
}
