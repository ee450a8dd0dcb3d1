package org.dorvarel.games.dice.ui

import org.dorvarel.bus.NavigateMessage
import org.dorvarel.games.MiniGameFragment

/** The DICE mini-game's screen (opened from GamesListFragment). */
class DiceFragment : MiniGameFragment(NavigateMessage.TargetGame.DICE)
