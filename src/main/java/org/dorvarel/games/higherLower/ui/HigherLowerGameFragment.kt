package org.dorvarel.games.higherLower.ui

import org.dorvarel.bus.NavigateMessage
import org.dorvarel.games.MiniGameFragment

/** The HIGHER_LOWER mini-game's screen (opened from GamesListFragment). */
class HigherLowerGameFragment : MiniGameFragment(NavigateMessage.TargetGame.HIGHER_LOWER)
