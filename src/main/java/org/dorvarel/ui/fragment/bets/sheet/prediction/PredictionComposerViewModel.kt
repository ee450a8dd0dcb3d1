/*
 * Drives the prediction composer sheet. open stores the match id and loads the sales summary into
 * a Ready state, and the user then edits the price and note. confirm saves the sales settings only
 * when they changed, arms the publisher, hides the sheet and emits one placeBet event. dismiss
 * cancels any running load or confirm job.
 */
package org.dorvarel.ui.fragment.bets.sheet.prediction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.dorvarel.domain.feed.FeedResult
import org.dorvarel.domain.feed.PredictionPublisher
import org.dorvarel.domain.feed.PredictionRepository

class PredictionComposerViewModel(
    private val repository: PredictionRepository,
    private val publisher: PredictionPublisher,
) : ViewModel() {

    private val _state = MutableStateFlow<PredictionComposerState>(PredictionComposerState.Hidden)
    val state: StateFlow<PredictionComposerState> = _state.asStateFlow()

    /**
     * Buffered, so a signal sent while nothing collects waits instead of being dropped;
     * receiveAsFlow hands each event to a single collector.
     */
    private val _placeBet = Channel<Unit>(Channel.BUFFERED)
    val placeBet = _placeBet.receiveAsFlow()

    /**
     * Set by open and read when confirm arms the publisher; it stays 0 until open is called.
     */
    private var matchId: Long = 0
    private var loadJob: Job? = null
    private var confirmJob: Job? = null

    fun open(matchId: Long) {
        this.matchId = matchId
        load()
    }

    fun retry() = load()

    fun dismiss() {
        confirmJob?.cancel()
        loadJob?.cancel()
        _state.value = PredictionComposerState.Hidden
    }

    fun onPriceSelected(price: Long) = updateReady { it.copy(selectedPrice = price, error = null) }
    /**
     * Cuts the note to the publisher's maximum length, so the state never holds a longer note.
     */
    fun onNoteChanged(note: String) = updateReady { it.copy(note = note.take(PredictionPublisher.MAX_NOTE_LENGTH), error = null) }

    fun confirm() {
        val ready = _state.value as? PredictionComposerState.Ready ?: return
        // Stops a second tap from starting another save while one is running.
        if (ready.isSubmitting) return
        updateReady { it.copy(isSubmitting = true, error = null) }
        confirmJob = viewModelScope.launch {
            // Skips the repository call when sales are already enabled at the chosen price.
            val result = if (ready.summary.enabled && ready.summary.price == ready.selectedPrice) {
                FeedResult.Success(ready.summary)
            } else {
                repository.updateSales(enabled = true, price = ready.selectedPrice)
            }
            // If dismiss cancelled the job during the save, the code stops here, so the publisher
            // is not armed and no placeBet event is sent.
            ensureActive()
            when (result) {
                is FeedResult.Success -> {
                    publisher.arm(matchId, ready.note)
                    _state.value = PredictionComposerState.Hidden
                    _placeBet.send(Unit)
                }
                is FeedResult.Failure -> updateReady {
                    it.copy(isSubmitting = false, error = result.error)
                }
            }
        }
    }

    private fun load() {
        // Cancelling the earlier load stops an older response from overwriting a newer one.
        loadJob?.cancel()
        _state.value = PredictionComposerState.Loading
        loadJob = viewModelScope.launch {
            _state.value = when (val result = repository.salesSummary()) {
                is FeedResult.Success -> PredictionComposerState.Ready(result.value, result.value.price)
                is FeedResult.Failure -> PredictionComposerState.Failed(result.error)
            }
        }
    }

    private fun updateReady(transform: (PredictionComposerState.Ready) -> PredictionComposerState.Ready) {
        // Edits made while the sheet is hidden, loading or failed are ignored.
        _state.update { current ->
            if (current is PredictionComposerState.Ready) transform(current) else current
        }
    }

    class Factory(
        private val repository: PredictionRepository,
        private val publisher: PredictionPublisher,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(PredictionComposerViewModel::class.java))
            return PredictionComposerViewModel(repository, publisher) as T
        }
    }
}
