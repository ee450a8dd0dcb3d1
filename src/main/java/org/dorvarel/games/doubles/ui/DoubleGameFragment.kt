package org.dorvarel.games.doubles.ui

import org.dorvarel.bus.NavigateMessage
import org.dorvarel.games.MiniGameFragment

/** The DOUBLE mini-game's screen (opened from GamesListFragment). */
class DoubleGameFragment : MiniGameFragment(NavigateMessage.TargetGame.DOUBLE)
