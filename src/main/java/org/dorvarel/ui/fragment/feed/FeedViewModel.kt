/*
 * Holds the state of a feed screen with three lists: the main feed, the channel lists, and the
 * posts of one opened channel. It also holds the pending unlock and report dialogs. Every change
 * goes through one StateFlow of FeedUiState, while one-shot events go out once each through a
 * buffered channel. Network work runs in viewModelScope. The feed and channel-post loads each keep
 * a Job so that a newer load cancels an older one. Likes update the list at once and roll back on
 * failure, while unlocks and channel toggles block repeat requests until the first one returns.
 */
package org.dorvarel.ui.fragment.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

import org.dorvarel.domain.feed.FeedChannel
import org.dorvarel.domain.feed.FeedError
import org.dorvarel.domain.feed.FeedItem
import org.dorvarel.domain.feed.FeedItemType
import org.dorvarel.domain.feed.FeedPage
import org.dorvarel.domain.feed.FeedRepository
import org.dorvarel.domain.feed.FeedResult
import org.dorvarel.domain.feed.PredictionRepository

class FeedViewModel(
    private val feedRepository: FeedRepository,
    private val predictionRepository: PredictionRepository,
    initialTab: FeedTab,
) : ViewModel() {

    /**
     * Every write uses update(), so coroutines finishing in any order apply their change to the
     * latest state rather than to a stale copy.
     */
    private val _uiState = MutableStateFlow(FeedUiState(tab = initialTab))
    val uiState: StateFlow<FeedUiState> = _uiState.asStateFlow()

    /**
     * Errors, report confirmations and balance changes are events, not state. receiveAsFlow hands
     * each one to a single collector, once.
     */
    private val _messages = Channel<FeedMessage>(Channel.BUFFERED)
    val messages: Flow<FeedMessage> = _messages.receiveAsFlow()

    /**
     * The feed and channel-post jobs are cancelled before a new load starts. The channels job is
     * instead checked, so a second channels request is skipped while one is running.
     */
    private var feedJob: Job? = null
    private var channelsJob: Job? = null
    private var channelPostsJob: Job? = null
    /**
     * Set only after popular channels load successfully at least once. It lets selectTab and
     * closeChannel skip reloading.
     */
    private var channelsLoaded = false
    /**
     * Ids of channels with a subscribe or alerts request in flight. Repeated taps on the same
     * channel are ignored until that request returns.
     */
    private val pendingChannelIds = mutableSetOf<Long>()

    /**
     * The feed always loads, even when the screen starts on the channels tab. The channels list
     * loads eagerly only in that case.
     */
    init {
        loadFeed(reset = true)
        viewModelScope.launch { feedRepository.markFeedRead() }
        if (initialTab == FeedTab.CHANNELS) {
            loadChannels()
        }
    }

    fun selectTab(tab: FeedTab) {
        // Picking any tab drops an open channel and its remembered return tab.
        _uiState.update { it.copy(tab = tab, openChannel = null, channelReturnTab = null) }
        if (tab == FeedTab.CHANNELS && !channelsLoaded) {
            loadChannels()
        }
    }

    fun setLangOnly(langOnly: Boolean) {
        // Nothing happens if the filter is unchanged. Otherwise the list is emptied so items from
        // the old filter don't show while the reset load runs.
        if (_uiState.value.langOnly == langOnly) return
        _uiState.update { it.copy(langOnly = langOnly, feed = FeedListState()) }
        loadFeed(reset = true)
    }

    fun refresh() {
        // A refresh targets what is visible: first an open channel's posts, then the channels tab,
        // then the feed.
        when {
            _uiState.value.openChannel != null -> loadChannelPosts(reset = true)
            _uiState.value.tab == FeedTab.CHANNELS -> loadChannels()
            else -> loadFeed(reset = true)
        }
    }

    fun loadMore() {
        when {
            _uiState.value.openChannel != null -> {
                if (_uiState.value.channelPosts.canLoadMore) loadChannelPosts(reset = false)
            }
            _uiState.value.feed.canLoadMore -> loadFeed(reset = false)
        }
    }

    /**
     * returnTab records where closing will go back to. Opening from FEED stores FEED. Opening a
     * second channel from inside a channel keeps the first stored tab. Opening from the channels
     * list stores null, so closing stays on CHANNELS.
     */
    fun openChannel(channel: FeedChannel) {
        _uiState.update { state ->
            val returnTab = when {
                state.openChannel != null -> state.channelReturnTab
                state.tab == FeedTab.CHANNELS -> null
                else -> state.tab
            }
            state.copy(
                tab = FeedTab.CHANNELS,
                openChannel = channel,
                channelReturnTab = returnTab,
                channelPosts = FeedListState(),
            )
        }
        // The post list was just emptied above, so this load shows the first-load spinner rather
        // than a refresh indicator.
        loadChannelPosts(reset = true)
    }

    fun closeChannel() {
        // Cancelling stops a load still in flight from writing posts after the channel closes.
        channelPostsJob?.cancel()
        val returnTab = _uiState.value.channelReturnTab
        _uiState.update { state ->
            state.copy(
                tab = returnTab ?: state.tab,
                openChannel = null,
                channelReturnTab = null,
            )
        }
        // Loads the channels list only when returning to it and it has never loaded successfully.
        if (returnTab == null && !channelsLoaded) {
            loadChannels()
        }
    }

    fun toggleLike(item: FeedItem) {
        // Items with an unlock in progress can't be liked. Example: liked=false with likes=0
        // becomes liked=true with likes=1. Unliking at likes=0 stays at 0 because of the clamp.
        if (item.id in _uiState.value.busyItemIds) return
        val nextLiked = !item.liked
        replaceItem(
            item.copy(
                liked = nextLiked,
                likes = (item.likes + if (nextLiked) 1 else -1).coerceAtLeast(0),
            ),
        )
        viewModelScope.launch {
            when (val result = feedRepository.setLiked(item.id, nextLiked)) {
                is FeedResult.Success -> {
                    // The server's values are applied to the item's current copy, which may have
                    // changed meanwhile. If the item has left both lists, nothing is written.
                    findItem(item.id)?.let { current ->
                        replaceItem(current.copy(liked = result.value.liked, likes = result.value.likes))
                    }
                }
                is FeedResult.Failure -> {
                    // Rollback writes back the snapshot taken before the toggle.
                    replaceItem(item)
                    _messages.send(FeedMessage.Failure(result.error))
                }
            }
        }
    }

    fun requestUnlock(item: FeedItem) {
        // A locked prediction that is for sale and has a price takes precedence over a locked
        // premium post. If neither applies, the request is null, which clears any open dialog.
        val request = item.prediction?.takeIf { it.locked && it.forSale }?.price?.let {
            UnlockRequest.Prediction(item, it)
        } ?: item.premium?.takeIf { it.locked }?.let { UnlockRequest.Post(item, it.price) }
        _uiState.update { it.copy(unlockRequest = request) }
    }

    fun dismissUnlock() {
        _uiState.update { it.copy(unlockRequest = null) }
    }

    fun confirmUnlock() {
        val request = _uiState.value.unlockRequest ?: return
        // The dialog closes and the item is marked busy before the call. A second confirm then
        // finds no request and returns, and likes on the item are blocked.
        _uiState.update { it.copy(unlockRequest = null, busyItemIds = it.busyItemIds + request.item.id) }
        viewModelScope.launch {
            val result = when (request) {
                is UnlockRequest.Prediction -> {
                    val prediction = request.item.prediction
                    if (prediction == null) {
                        FeedResult.Failure(FeedError.GENERIC)
                    } else when (val purchased = predictionRepository.purchase(prediction.matchId, prediction.predictorId, request.price)) {
                        is FeedResult.Success -> FeedResult.Success(request.item.copy(prediction = purchased.value.prediction))
                        is FeedResult.Failure -> FeedResult.Failure(purchased.error)
                    }
                }
                is UnlockRequest.Post -> when (val unlocked = feedRepository.unlockPost(request.item.id, request.price)) {
                    is FeedResult.Success -> FeedResult.Success(unlocked.value.item ?: request.item)
                    is FeedResult.Failure -> FeedResult.Failure(unlocked.error)
                }
            }
            // The busy flag is cleared before the outcome is checked, so it is released on both
            // success and failure.
            _uiState.update { it.copy(busyItemIds = it.busyItemIds - request.item.id) }
            when (result) {
                is FeedResult.Success -> {
                    replaceItem(result.value)
                    // Sent only after a successful paid unlock.
                    _messages.send(FeedMessage.BalanceChanged)
                }
                is FeedResult.Failure -> _messages.send(FeedMessage.Failure(result.error))
            }
        }
    }

    fun requestReport(item: FeedItem) {
        _uiState.update { it.copy(reportRequest = item) }
    }

    fun dismissReport() {
        _uiState.update { it.copy(reportRequest = null) }
    }

    fun confirmReport(reason: String) {
        val item = _uiState.value.reportRequest ?: return
        // An item without a post userPostId can't be reported. The dialog just closes, and no
        // message is sent.
        val postId = item.post?.userPostId ?: return dismissReport()
        _uiState.update { it.copy(reportRequest = null) }
        viewModelScope.launch {
            when (val result = feedRepository.reportPost(postId, reason)) {
                is FeedResult.Success -> _messages.send(FeedMessage.ReportSent)
                is FeedResult.Failure -> _messages.send(FeedMessage.Failure(result.error))
            }
        }
    }

    fun toggleSubscription(channel: FeedChannel) {
        // The target value is the flip of the flag on the channel passed in, so it depends on the
        // copy the caller holds.
        updateChannel(channel) { feedRepository.setSubscribed(channel.id, !channel.subscribed) }
    }

    fun toggleAlerts(channel: FeedChannel) {
        updateChannel(channel) {
            feedRepository.setChannelAlerts(channel.id, !channel.notificationsEnabled)
        }
    }

    private fun updateChannel(
        channel: FeedChannel,
        request: suspend () -> FeedResult<FeedChannel>,
    ) {
        // add returns false if the id is already pending, so only one request per channel runs at
        // a time.
        if (!pendingChannelIds.add(channel.id)) return
        viewModelScope.launch {
            val result = request()
            // The id is released before the result is handled. A failure leaves the channel as
            // shown.
            pendingChannelIds.remove(channel.id)
            when (result) {
                is FeedResult.Success -> replaceChannel(result.value)
                is FeedResult.Failure -> _messages.send(FeedMessage.Failure(result.error))
            }
        }
    }

    private fun loadFeed(reset: Boolean) {
        feedJob?.cancel()
        // A reset starts from the first page with a null cursor. Paging continues from the cursor
        // stored by the last success.
        val cursor = if (reset) null else _uiState.value.feed.nextCursor
        _uiState.update { it.copy(feed = it.feed.loading(reset)) }
        feedJob = viewModelScope.launch {
            val result = feedRepository.feed(cursor, _uiState.value.langOnly)
            // The list is read before reduce runs, so the check sees the items shown before this
            // result arrived.
            notifyIfRefreshFailed(result, reset, _uiState.value.feed)
            _uiState.update { it.copy(feed = it.feed.reduce(result, reset)) }
        }
    }

    private fun loadChannelPosts(reset: Boolean) {
        val channel = _uiState.value.openChannel ?: return
        channelPostsJob?.cancel()
        val cursor = if (reset) null else _uiState.value.channelPosts.nextCursor
        _uiState.update { it.copy(channelPosts = it.channelPosts.loading(reset)) }
        channelPostsJob = viewModelScope.launch {
            val result = feedRepository.channelPosts(channel.id, cursor)
            notifyIfRefreshFailed(result, reset, _uiState.value.channelPosts)
            _uiState.update { it.copy(channelPosts = it.channelPosts.reduce(result, reset)) }
        }
    }

    private suspend fun notifyIfRefreshFailed(
        result: FeedResult<FeedPage>,
        reset: Boolean,
        current: FeedListState,
    ) {
        // A failed refresh of a list that already shows items becomes a message, and the items
        // stay. A failure on an empty list, or any load-more failure, is left to reduce, which
        // stores it as the list's error.
        if (result is FeedResult.Failure && reset && current.items.isNotEmpty()) {
            _messages.send(FeedMessage.Failure(result.error))
        }
    }

    private fun loadChannels() {
        // A call while a load is active is ignored rather than restarting it.
        if (channelsJob?.isActive == true) return
        _uiState.update {
            // An empty popular list gets the full loading state. Otherwise the existing lists stay
            // visible with a refresh indicator.
            val isFirstLoad = it.channels.popular.isEmpty()
            it.copy(
                channels = it.channels.copy(
                    isLoading = isFirstLoad,
                    isRefreshing = !isFirstLoad,
                    error = null,
                ),
            )
        }
        channelsJob = viewModelScope.launch {
            // The two requests run one after the other. If myChannels fails, the old list is kept
            // and no message is shown.
            val mine = feedRepository.myChannels()
            val popular = feedRepository.popularChannels()
            channelsLoaded = channelsLoaded || popular is FeedResult.Success
            // As with the post lists, a message is sent only when popular channels are already
            // shown.
            if (popular is FeedResult.Failure && _uiState.value.channels.popular.isNotEmpty()) {
                _messages.send(FeedMessage.Failure(popular.error))
            }
            _uiState.update { state ->
                state.copy(
                    channels = ChannelsState(
                        mine = (mine as? FeedResult.Success)?.value ?: state.channels.mine,
                        popular = (popular as? FeedResult.Success)?.value ?: state.channels.popular,
                        isLoading = false,
                        error = (popular as? FeedResult.Failure)?.error,
                    ),
                )
            }
        }
    }

    /**
     * Example: a reset on an empty list sets isLoading, and a reset on a filled list sets
     * isRefreshing. Paging sets isLoadingMore. Each of these clears any previous error.
     */
    private fun FeedListState.loading(reset: Boolean): FeedListState =
        if (reset) {
            if (items.isEmpty()) copy(isLoading = true, error = null) else copy(isRefreshing = true, error = null)
        } else {
            copy(isLoadingMore = true, error = null)
        }

    private fun FeedListState.reduce(
        result: FeedResult<FeedPage>,
        reset: Boolean,
    ): FeedListState = when (result) {
        is FeedResult.Success -> {
            // Items of UNKNOWN type are dropped. When paging, distinctBy keeps the first copy of a
            // duplicate id, so an item repeated across a page boundary stays in its earlier place.
            val loaded = result.value.items.filter { it.type != FeedItemType.UNKNOWN }
            copy(
                items = if (reset) loaded else (items + loaded).distinctBy(FeedItem::id),
                nextCursor = result.value.nextCursor,
                isLoading = false,
                isRefreshing = false,
                isLoadingMore = false,
                error = null,
            )
        }
        is FeedResult.Failure -> copy(
            isLoading = false,
            isRefreshing = false,
            isLoadingMore = false,
            error = if (reset && items.isNotEmpty()) error else result.error,
        )
    }

    private fun findItem(itemId: Long): FeedItem? {
        val state = _uiState.value
        // The feed is searched first, then the open channel's posts.
        return state.feed.items.find { it.id == itemId } ?: state.channelPosts.items.find { it.id == itemId }
    }

    private fun replaceItem(item: FeedItem) {
        // The same id is replaced in both lists, so an item shown in the feed and in a channel
        // stays in step.
        _uiState.update { state ->
            state.copy(
                feed = state.feed.copy(items = state.feed.items.map { if (it.id == item.id) item else it }),
                channelPosts = state.channelPosts.copy(items = state.channelPosts.items.map { if (it.id == item.id) item else it }),
            )
        }
    }

    private fun replaceChannel(channel: FeedChannel) {
        _uiState.update { state ->
            val mine = when {
                // Subscribed and already in mine: replaced in place. Subscribed and absent: put
                // first. Unsubscribed: removed.
                channel.subscribed && state.channels.mine.any { it.id == channel.id } ->
                    state.channels.mine.map { if (it.id == channel.id) channel else it }
                channel.subscribed -> listOf(channel) + state.channels.mine
                else -> state.channels.mine.filterNot { it.id == channel.id }
            }
            state.copy(
                channels = state.channels.copy(
                    mine = mine,
                    popular = state.channels.popular.map { if (it.id == channel.id) channel else it },
                ),
                openChannel = if (state.openChannel?.id == channel.id) channel else state.openChannel,
            )
        }
    }

    class Factory(
        private val feedRepository: FeedRepository,
        private val predictionRepository: PredictionRepository,
        private val initialTab: FeedTab,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class fails with IllegalArgumentException before the unchecked
            // cast.
            require(modelClass.isAssignableFrom(FeedViewModel::class.java))
            return FeedViewModel(feedRepository, predictionRepository, initialTab) as T
        }
    }
}
