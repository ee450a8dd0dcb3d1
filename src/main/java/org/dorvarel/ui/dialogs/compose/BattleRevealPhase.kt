package org.dorvarel.ui.dialogs.compose

/**
 * Ступень визуального раскрытия блока результата; здесь только поэтапное открытие UI.
 */
object BattleRevealPhase {
    /**
     * Values rise in reveal order; MAX equals FOOTER, the last step.
     */
    const val HIDDEN = -1
    const val IDLE = 0
    const val EMBLEM = 1
    const val META = 2
    const val AMOUNT = 3
    const val BRIDGE = 4
    const val DUEL = 5
    const val ODDS_RACE = 6
    const val EXTRA = 7
    const val FOOTER = 8
    const val MAX = FOOTER
}
