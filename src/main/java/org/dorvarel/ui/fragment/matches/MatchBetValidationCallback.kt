package org.dorvarel.ui.fragment.matches

import android.os.Handler
import org.dorvarel.bus.BetlistUpdatedMessage
import org.dorvarel.bus.CoefficientUpdatedMessage
import org.dorvarel.services.betlist.BetValidator
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.ui.fragment.matches.adapter.SpecificChampionshipAdapter
import org.dorvarel.utils.SnackbarHelper
import org.greenrobot.eventbus.EventBus

/**
 * Обработчик результата валидации ставки для MatchesByDateFragment
 * Управляет сбросом состояния и добавлением в список при успехе
 */
class MatchBetValidationCallback(
    private val timeoutHandler: Handler,
    private val timeoutRunnable: Runnable,
    private val fragment: MatchesByDateFragment,
    private val betId: Long
) : BetValidator.ValidationCallback {
    
    /**
     * Both callbacks remove the timeout before anything else, so the pending timeout runnable
     * cannot run after a result has arrived.
     */
    override fun onValidationSuccess(validatedBet: BetModel, coefficientChanged: Boolean) {
        // Отменяем таймаут
        timeoutHandler.removeCallbacks(timeoutRunnable)
        
        // Делегируем добавление в список
        fragment.betListAppender.addValidatedBetToList(validatedBet)
        
        // Сбрасываем состояние и обновляем UI
        fragment.matchesAdapter?.setBetValidating(betId, false)
        fragment.matchesAdapter?.refreshBetStates()
    }
    
    override fun onValidationFailed(reason: BetValidator.ValidationFailureReason, errorMessageId: Int) {
        // Отменяем таймаут
        timeoutHandler.removeCallbacks(timeoutRunnable)
        
        // The validating flag for betId is cleared on failure as well as on success.
        fragment.matchesAdapter?.setBetValidating(betId, false)
        fragment.matchesAdapter?.refreshBetStates()
        
        // Only the failure path posts these two messages. The error below is skipped if the
        // fragment is detached, but both messages are still posted.
        EventBus.getDefault().post(CoefficientUpdatedMessage())
        EventBus.getDefault().post(BetlistUpdatedMessage())
        
        // Показываем ошибку только если приложение в foreground
        fragment.context?.let { SnackbarHelper.showShortIfForeground(it, errorMessageId) }
    }
}
