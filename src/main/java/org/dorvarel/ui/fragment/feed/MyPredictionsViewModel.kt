/*
 * Backs a predictions screen by keeping one immutable state snapshot in a StateFlow and sending
 * one-shot messages through a buffered channel. Creation triggers refresh, which fetches the sales
 * summary and the first page of predictions at the same time. loadMore appends further pages,
 * while claim and the sales setters replace the summary. Flags and job checks stop overlapping
 * requests: refresh cancels a pending page load, and loadMore does nothing while a refresh is
 * running. A failed call keeps the data already on screen.
 */
package org.dorvarel.ui.fragment.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.dorvarel.domain.feed.FeedResult
import org.dorvarel.domain.feed.PredictionRepository

class MyPredictionsViewModel(
    private val repository: PredictionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(MyPredictionsUiState())
    val uiState: StateFlow<MyPredictionsUiState> = _uiState.asStateFlow()

    /**
     * The buffer holds messages sent while nobody is collecting, and receiveAsFlow hands each
     * message to only one collector.
     */
    private val _messages = Channel<FeedMessage>(Channel.BUFFERED)
    val messages: Flow<FeedMessage> = _messages.receiveAsFlow()
    private var refreshJob: Job? = null

    private var loadMoreJob: Job? = null

    init { refresh() }

    fun refresh() {
        // Repeated refresh calls during a fetch are dropped, and cancelling loadMore keeps an old
        // page from being appended after the new first page.
        val currentRefresh = refreshJob
        if (currentRefresh?.isActive == true) return
        loadMoreJob?.cancel()

        // The full loading state shows only before any summary exists. Once a summary is present,
        // a later refresh sets isRefreshing over the existing content instead.
        _uiState.update {
            it.copy(
                isLoading = it.summary == null,
                isRefreshing = it.summary != null,
                isLoadingMore = false,
                error = null
            )
        }

        refreshJob = viewModelScope.launch {
            // Both requests run in parallel and are awaited together, so the state changes in a
            // single update.
            val summaryDeferred = async { repository.salesSummary() }
            val predictionsDeferred = async { repository.myPredictions(0) }
            val summaryResult = summaryDeferred.await()
            val predictionsResult = predictionsDeferred.await()
            // When both calls fail, the summary's error is the one reported.
            val firstFailure = (summaryResult as? FeedResult.Failure)
                ?: (predictionsResult as? FeedResult.Failure)
            // A message is sent only when content is already displayed; the error field is set in
            // both cases.
            if (firstFailure != null && _uiState.value.summary != null) {
                _messages.send(FeedMessage.Failure(firstFailure.error))
            }
            // Each field falls back to its previous value, so a failed predictions call keeps the
            // old list and hasMore.
            _uiState.update {
                it.copy(
                    summary = (summaryResult as? FeedResult.Success)?.value ?: it.summary,
                    predictions = (predictionsResult as? FeedResult.Success)?.value?.items
                        ?: it.predictions,
                    hasMore = (predictionsResult as? FeedResult.Success)?.value?.hasMore
                        ?: it.hasMore,
                    isLoading = false,
                    isRefreshing = false,
                    error = firstFailure?.error
                )
            }
        }
    }

    fun loadMore() {
        val state = _uiState.value
        if (!state.hasMore || state.isLoadingMore) return
        val currentRefresh = refreshJob
        if (currentRefresh?.isActive == true) return
        _uiState.update { it.copy(isLoadingMore = true) }
        loadMoreJob = viewModelScope.launch {
            // The offset is the count already loaded, taken before this call. For example, with 20
            // items loaded the next request starts at 20.
            when (val result = repository.myPredictions(state.predictions.size)) {
                is FeedResult.Success -> _uiState.update {
                    it.copy(
                        predictions = it.predictions + result.value.items,
                        hasMore = result.value.hasMore,
                        isLoadingMore = false
                    )
                }
                is FeedResult.Failure -> {
                    _uiState.update { it.copy(isLoadingMore = false) }
                    _messages.send(FeedMessage.Failure(result.error))
                }
            }
        }
    }

    /**
     * Each setter passes null for the other argument of updateSales.
     */
    fun setSalesEnabled(enabled: Boolean) = saveSales(enabled, null)
    fun setPrice(price: Long) = saveSales(null, price)

    fun claim() {
        if (_uiState.value.isClaiming) return
        _uiState.update { it.copy(isClaiming = true) }
        viewModelScope.launch {
            val result = repository.claimEarnings()
            _uiState.update {
                it.copy(
                    isClaiming = false,
                    summary = (result as? FeedResult.Success)?.value ?: it.summary
                )
            }
            when (result) {
                is FeedResult.Success -> _messages.send(FeedMessage.BalanceChanged)
                is FeedResult.Failure -> _messages.send(FeedMessage.Failure(result.error))
            }
        }
    }

    private fun saveSales(enabled: Boolean?, price: Long?) {
        // Both setters share one isSaving flag, so a price change made while a toggle is saving is
        // ignored.
        if (_uiState.value.isSaving) return
        _uiState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            val result = repository.updateSales(enabled, price)
            _uiState.update {
                it.copy(
                    isSaving = false,
                    summary = (result as? FeedResult.Success)?.value ?: it.summary
                )
            }
            if (result is FeedResult.Failure) {
                _messages.send(FeedMessage.Failure(result.error))
            }
        }
    }

    class Factory(
        private val repository: PredictionRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // An unrelated model class causes an IllegalArgumentException. Otherwise the unchecked
            // cast holds because the requested class is a supertype.
            require(modelClass.isAssignableFrom(MyPredictionsViewModel::class.java))
            return MyPredictionsViewModel(repository) as T
        }
    }
}
