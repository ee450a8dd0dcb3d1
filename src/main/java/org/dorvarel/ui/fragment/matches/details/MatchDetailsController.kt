/*
 * Holds three StateFlows for the details screen: the match info, the mapped events and an
 * events-loading flag. loadMatch must come first, because loadMatchEvents needs the id it stores.
 * Both load callbacks ignore replies whose id is not the current matchId, so late answers for an
 * earlier match change nothing. Mapping events needs the team ids from the match info. So the
 * events are mapped again whenever either the info or the events arrive, and the final list is the
 * same in either order.
 */
package org.dorvarel.ui.fragment.matches.details

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.matches.MatchInfoInteractor
import org.dorvarel.model.remote.api.rest.matches.V7MatchEventsInteractor
import org.dorvarel.model.remote.entity.matches.details.MatchShortInfoModel
import org.dorvarel.model.remote.entity.matches.events.NewMatchEventRecordModel
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventUiItem
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventsMapper

/**
 * State of one match's details screen for its compose tabs: the match itself and its events.
 */
class MatchDetailsController @Inject constructor(
    private val matchInfoInteractor: MatchInfoInteractor,
    private val matchEventsInteractor: V7MatchEventsInteractor
) {
    /**
     * Null until a successful info reply for the current match arrives, and reset to null when the
     * match changes.
     */
    private val _currentMatch = MutableStateFlow<MatchShortInfoModel?>(null)
    val currentMatch: StateFlow<MatchShortInfoModel?> = _currentMatch.asStateFlow()

    private val _matchEvents = MutableStateFlow<List<MatchEventUiItem>>(emptyList())
    val matchEvents: StateFlow<List<MatchEventUiItem>> = _matchEvents.asStateFlow()

    private val _isEventsLoading = MutableStateFlow(false)
    val isEventsLoading: StateFlow<Boolean> = _isEventsLoading.asStateFlow()

    /**
     * Null until loadMatch is first called.
     */
    private var matchId: Int? = null
    /**
     * The raw records are kept so they can be mapped again once match info brings the team ids.
     */
    private var eventRecords: List<NewMatchEventRecordModel> = emptyList()

    /** Sets the match shown and loads its info; switching to another match drops the old state. */
    fun loadMatch(matchId: Int) {
        // Calling again with the same id keeps the current state and only reloads the info, which
        // acts as a refresh.
        if (this.matchId != matchId) {
            this.matchId = matchId
            eventRecords = emptyList()
            _currentMatch.value = null
            _matchEvents.value = emptyList()
        }
        matchInfoInteractor.load({ message ->
            if (message.id == this.matchId && message.stat == FetchStat.SUCCESS) {
                // A failed reply leaves the earlier match and events in place.
                _currentMatch.value = message.model?.match
                // Team ids may resolve event sides that came without one.
                _matchEvents.value = mapEvents(eventRecords)
            }
        }, matchId)
    }

    /** Loads the events of the current match; does nothing before a match is set. */
    fun loadMatchEvents() {
        val id = matchId ?: return
        _isEventsLoading.value = true
        matchEventsInteractor.load({ message ->
            if (message.id != this.matchId?.toLong()) return@load
            // The flag is cleared for the current match whether the load succeeded or failed; a
            // failure keeps the earlier events.
            _isEventsLoading.value = false
            if (message.stat == FetchStat.SUCCESS) {
                // A null model is stored as an empty list.
                eventRecords = message.model.orEmpty()
                _matchEvents.value = mapEvents(eventRecords)
            }
        }, id.toLong())
    }

    private fun mapEvents(records: List<NewMatchEventRecordModel>): List<MatchEventUiItem> {
        // Before the info arrives, both team ids passed to the mapper are null.
        val match = _currentMatch.value
        return MatchEventsMapper.toUiItems(
            records,
            match?.homeTeam?.id?.toLong(),
            match?.awayTeam?.id?.toLong()
        )
    }
}
