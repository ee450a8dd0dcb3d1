package org.dorvarel.ui.dialogs.webgame.bridge

/**
 * Callbacks dispatched from the web-game JavaScript bridge.
 */
interface DorvarelWebGameBridgeHandler {

    /** Raw JSON payload of the web game's balance-updated event. */
    fun onBalanceUpdatedJson(payload: String)

    /** Raw JSON payload of the web game's game-result event. */
    fun onGameResultJson(payload: String)

    /** Raw JSON payload of the web game's not-enough-money event. */
    fun onNotEnoughMoneyJson(payload: String)
}
