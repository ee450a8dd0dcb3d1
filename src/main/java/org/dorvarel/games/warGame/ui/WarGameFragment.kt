package org.dorvarel.games.warGame.ui

import org.dorvarel.bus.NavigateMessage
import org.dorvarel.games.MiniGameFragment

/** The WAR_GAME mini-game's screen (opened from GamesListFragment). */
class WarGameFragment : MiniGameFragment(NavigateMessage.TargetGame.WAR_GAME)
