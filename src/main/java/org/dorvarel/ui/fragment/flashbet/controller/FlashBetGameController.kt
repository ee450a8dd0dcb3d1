package org.dorvarel.ui.fragment.flashbet.controller

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dorvarel.games.flashbet.model.FlashBetGameResult
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.flashbet.GetFlashBetSessionInteractor
import org.dorvarel.model.remote.api.rest.flashbet.SubmitFlashBetAnswerInteractor

/**
 * The state of one flash bet game screen: the session as the server last sent it, the answer the
 * user picked for the pending question, and the error key ("expired" for a session the server
 * closed as expired, "invalid_session" for one it refused, "network" otherwise).
 */
class FlashBetGameController(
    private val getSessionInteractor: GetFlashBetSessionInteractor,
    private val submitAnswerInteractor: SubmitFlashBetAnswerInteractor
) {
    private val _session = MutableStateFlow<FlashBetGameSessionDto?>(null)
    val session: StateFlow<FlashBetGameSessionDto?> = _session.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _submitLoading = MutableStateFlow(false)
    val submitLoading: StateFlow<Boolean> = _submitLoading.asStateFlow()

    private val _selectedAnswerId = MutableStateFlow<Long?>(null)
    val selectedAnswerId: StateFlow<Long?> = _selectedAnswerId.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    fun clearError() {
        _error.value = null
    }

    /** Loads the session; showLoading shows the spinner meanwhile, clearSelection drops the picked answer. */
    fun loadSession(sessionId: String, showLoading: Boolean = true, clearSelection: Boolean = true) {
        if (showLoading) _loading.value = true
        if (clearSelection) _selectedAnswerId.value = null
        getSessionInteractor.load({ message ->
            _loading.value = false
            apply(message)
        }, sessionId)
    }

    fun selectAnswer(answerId: Long) {
        _selectedAnswerId.value = answerId
    }

    /** Sends the picked answer of the pending question; onDone hears whether the server took it. */
    fun submitAnswer(sessionId: String, onDone: (Boolean) -> Unit) {
        val answerId = _selectedAnswerId.value ?: return
        if (_submitLoading.value) return
        _submitLoading.value = true
        val params = Bundle()
        params.putLong("answerId", answerId)
        submitAnswerInteractor.load({ message ->
            _submitLoading.value = false
            val ok = apply(message)
            if (ok) _selectedAnswerId.value = null
            onDone(ok)
        }, sessionId, params)
    }

    private fun apply(message: FetchedResponseMessage<FlashBetGameSessionDto, String>): Boolean {
        val model = message.model
        if (message.stat != FetchStat.SUCCESS || model == null) {
            _error.value = if (message.stat == FetchStat.INVALID) "invalid_session" else "network"
            return false
        }
        if (model.result == FlashBetGameResult.EXPIRED) {
            _session.value = null
            _error.value = "expired"
            return false
        }
        _session.value = model
        return true
    }
}
