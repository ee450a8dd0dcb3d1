package org.dorvarel.games.luckyCells.ui

import org.dorvarel.bus.NavigateMessage
import org.dorvarel.games.MiniGameFragment

/** The LUCKY_CELLS mini-game's screen (opened from GamesListFragment). */
class LuckyCellsGameFragment : MiniGameFragment(NavigateMessage.TargetGame.LUCKY_CELLS)
