/*
 * Ties each mini-game to its fragment, name and icon, and draws the screen the game fragments
 * share. miniGameFragment returns a new per-game subclass of MiniGameFragment, whose view comes
 * from miniGameView. miniGameView looks up the icon through miniGameIcon and the name through
 * miniGameTitle, which GamesListFragment also uses for its rows. The three lookups are when
 * expressions with no else, so a new TargetGame constant does not compile until each gets a
 * branch.
 */
package org.dorvarel.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.games.dice.ui.DiceFragment
import org.dorvarel.games.doubles.ui.DoubleGameFragment
import org.dorvarel.games.higherLower.ui.HigherLowerGameFragment
import org.dorvarel.games.luckyCells.ui.LuckyCellsGameFragment
import org.dorvarel.games.warGame.ui.WarGameFragment
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.flashbet.screenColumnView
import org.dorvarel.ui.views.ComposeUtils

/** The screen of each mini-game. */
fun miniGameFragment(game: NavigateMessage.TargetGame): Fragment = when (game) {
    // Each call returns a fresh fragment, so MiniGameActivity.openGame puts a new instance on its
    // back stack every time.
    NavigateMessage.TargetGame.HIGHER_LOWER -> HigherLowerGameFragment()
    NavigateMessage.TargetGame.DICE -> DiceFragment()
    NavigateMessage.TargetGame.WAR_GAME -> WarGameFragment()
    NavigateMessage.TargetGame.LUCKY_CELLS -> LuckyCellsGameFragment()
    NavigateMessage.TargetGame.DOUBLE -> DoubleGameFragment()
}

/**
 * Returns a string resource id, not text; callers resolve it with stringResource.
 */
@StringRes
fun miniGameTitle(game: NavigateMessage.TargetGame): Int = when (game) {
    NavigateMessage.TargetGame.HIGHER_LOWER -> R.string.mini_game_higher_lower
    NavigateMessage.TargetGame.DICE -> R.string.mini_game_dice
    NavigateMessage.TargetGame.WAR_GAME -> R.string.mini_game_war
    NavigateMessage.TargetGame.LUCKY_CELLS -> R.string.mini_game_lucky_cells
    NavigateMessage.TargetGame.DOUBLE -> R.string.mini_game_double
}

@androidx.annotation.DrawableRes
private fun miniGameIcon(game: NavigateMessage.TargetGame): Int = when (game) {
    NavigateMessage.TargetGame.HIGHER_LOWER -> R.drawable.high_low_game_icon
    NavigateMessage.TargetGame.DICE -> R.drawable.dice_game_icon
    NavigateMessage.TargetGame.WAR_GAME -> R.drawable.war_game_icon
    NavigateMessage.TargetGame.LUCKY_CELLS -> R.drawable.lucky_cells_game_icon
    NavigateMessage.TargetGame.DOUBLE -> R.drawable.double_game_icon
}

/**
 * A game's screen as far as the app's code shows it: its icon and name. The games' rules and
 * server calls are not in the code.
 */
open class MiniGameFragment(private val game: NavigateMessage.TargetGame) : BaseFragment() {
    /**
     * The game comes from the constructor rather than from arguments. The per-game subclasses
     * supply it from a no-argument constructor, which the fragment manager needs to recreate them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        miniGameView(game)
}

/**
 * Builds the column through screenColumnView with 24dp padding, 16dp spacing and centered content:
 * a 96dp icon above a 22sp bold title.
 */
private fun Fragment.miniGameView(game: NavigateMessage.TargetGame): ComposeView =
    screenColumnView(padding = 24.dp, spacing = 16.dp, centered = true) {
        Image(painterResource(miniGameIcon(game)), contentDescription = null, modifier = Modifier.size(96.dp))
        Text(
            stringResource(miniGameTitle(game)),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
    }
