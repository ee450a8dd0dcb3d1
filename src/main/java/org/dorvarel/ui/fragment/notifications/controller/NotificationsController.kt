package org.dorvarel.ui.fragment.notifications.controller

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.dorvarel.model.local.entity.Event
import org.dorvarel.model.local.interactor.LoadEventsInteractor
import org.dorvarel.model.local.interactor.ReadAllEventsInteractor
import org.dorvarel.model.local.interactor.ReadEventInteractor
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.services.push.PushEventsService
import org.dorvarel.services.user.UserService

/**
 * The signed-in user's stored push events, newest first, shown page by page, with marking one or
 * all of them read. The first page loads when the controller is made.
 */
class NotificationsController @Inject constructor(
    private val userService: UserService,
    private val loadEventsInteractor: LoadEventsInteractor,
    private val readEventInteractor: ReadEventInteractor,
    private val readAllEventsInteractor: ReadAllEventsInteractor,
    private val pushEventsService: PushEventsService
) {

    private val _notifications = MutableStateFlow<List<Event>>(emptyList())
    val notifications: StateFlow<List<Event>> = _notifications.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    /** How many events the list shows: a page more with each loadMore. */
    private var shownCount = 0

    private val eventsListener =
        BaseCachedSharedInteractor.OnFetchedListener<List<Event>, Int> { message ->
            val events = message.model.orEmpty()
            _notifications.value = events.take(shownCount)
            _hasMore.value = events.size > shownCount
            _isLoadingMore.value = false
        }

    init {
        loadMore()
    }

    /** Shows one more page; ignored while a page is loading or when every event is shown. */
    fun loadMore() {
        if (_isLoadingMore.value || !_hasMore.value) return
        _isLoadingMore.value = true
        shownCount += PAGE_SIZE
        reload()
    }

    /** Marks the event with this push uid read, then reloads the shown events. */
    fun markAsRead(uid: String) {
        readEventInteractor.load({ onRead() }, uid, null)
    }

    /** Marks every event of the user read, then reloads the shown events. */
    fun markAllAsRead() {
        readAllEventsInteractor.load({ onRead() }, userId(), null)
    }

    /** The unread count and the shown events follow the database again. */
    private fun onRead() {
        pushEventsService.refreshEventsCount()
        reload()
    }

    private fun reload() {
        loadEventsInteractor.load(eventsListener, userId(), null)
    }

    private fun userId(): Int = userService.getDorvarelUserIdOrZero().toInt()

    private companion object {
        const val PAGE_SIZE = 20
    }
}
