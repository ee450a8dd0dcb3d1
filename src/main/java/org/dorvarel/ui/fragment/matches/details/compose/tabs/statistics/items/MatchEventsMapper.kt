/*
 * MatchEventsMapper turns raw match event records into display rows. toUiItems sorts the records
 * by minute, puts the events where the player came off the bench into the player slot, merges
 * split substitution rows, and then walks the result while keeping a running score. toTimeline
 * takes that output and adds half-time, full-time and live markers. filter narrows the rows by
 * filter group. All state is local to each call. toTimeline reads the score fields that toUiItems
 * fills in and expects the minute order that toUiItems produces.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

import org.dorvarel.model.remote.entity.matches.events.NewMatchEventPlayerModel
import org.dorvarel.model.remote.entity.matches.events.NewMatchEventRecordModel

object MatchEventsMapper {

    private const val SIDE_HOME = "HOME"
    private const val SIDE_AWAY = "AWAY"

    private const val LINEUP_STARTING = "STARTING_LINEUP"
    private const val LINEUP_SUBSTITUTES = "SUBSTITUTES"
    private const val LINEUP_NOT_IN_LINEUP = "NOT_IN_LINEUP"

    /** Events after this minute belong to the second half. */
    private const val HALF_TIME_MINUTE = 45

    /**
     * Two single-player substitution rows can pair only when the later one is at most this many
     * minutes after the earlier one: an anchor at 60 accepts candidates at minute 60 or 61.
     */
    private const val SUB_PAIR_MAX_MINUTE_GAP = 1

    fun toUiItems(
        records: List<NewMatchEventRecordModel>,
        homeTeamId: Long? = null,
        awayTeamId: Long? = null
    ): List<MatchEventUiItem> {
        // Home rows come before away rows at the same minute, and rows with an unknown side sort
        // with away. Sorting is stable, so rows with the same minute and side keep their input
        // order. Pairing and score accumulation both rely on this chronological order.
        val normalized = records
            .sortedWith(
                compareBy<NewMatchEventRecordModel> { it.minute }
                    .thenBy { if (isHomeSide(it, homeTeamId, awayTeamId) == true) 0 else 1 }
            )
            .map { normalizeSubstitutionRoles(it) }

        val paired = pairSubstitutions(normalized, homeTeamId, awayTeamId)

        var homeScore = 0
        var awayScore = 0
        val out = ArrayList<MatchEventUiItem>(paired.size)

        paired.forEach { record ->
            val kind = MatchEventKind.fromApi(record.type) ?: return@forEach
            // An event whose side cannot be resolved is shown on the home side.
            val isHome = isHomeSide(record, homeTeamId, awayTeamId) ?: true
            // The name falls back to the team name, then to an empty string, so playerName is
            // never null.
            val primary = record.player?.name?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?: record.player?.team?.name?.trim().orEmpty()

            if (kind.countsForScore) {
                // An own goal credits the opposite side: at 1-0, an own goal by an away player
                // makes it 2-0.
                val homeBadge = when (kind) {
                    MatchEventKind.OWN_GOAL -> !isHome
                    else -> isHome
                }
                if (homeBadge) {
                    homeScore++
                } else {
                    awayScore++
                }
            }

            val assistName = record.assistant?.name?.trim()?.takeIf { it.isNotEmpty() }
            // After normalization and merging, a substitution counts as a pair only when the
            // player is incoming and the assistant is outgoing. The assistant then goes to
            // outgoingPlayerName; any other substitution exposes the assistant as
            // relatedPlayerName instead.
            val isPairedSubstitution = kind == MatchEventKind.SUBSTITUTION &&
                    isIncoming(record.player) &&
                    isOutgoing(record.assistant)

            out += MatchEventUiItem(
                minute = record.minute,
                kind = kind,
                isHome = isHome,
                playerName = primary,
                assistantName = assistName.takeIf { kind.filterGroup == MatchEventFilter.GOALS },
                relatedPlayerName = if (kind == MatchEventKind.SUBSTITUTION && !isPairedSubstitution) {
                    assistName
                } else {
                    null
                },
                outgoingPlayerName = assistName.takeIf { isPairedSubstitution },
                homeScoreAfter = homeScore,
                awayScoreAfter = awayScore
            )
        }

        return out
    }

    /**
     * Builds timeline rows including a half-time divider when the first
     * second-half event is reached.
     */
    fun toTimeline(
        events: List<MatchEventUiItem>,
        isFinished: Boolean,
        isLive: Boolean,
        liveMinuteLabel: String
    ): List<MatchEventTimelineItem> {
        val timeline = ArrayList<MatchEventTimelineItem>(events.size + 2)
        var halfAdded = false
        var scoreAfterLastEvent = Pair(0, 0)

        events.forEach { event ->
            if (!halfAdded && event.minute > HALF_TIME_MINUTE) {
                timeline += MatchEventTimelineItem.HalfTime(
                    homeScore = scoreAfterLastEvent.first,
                    awayScore = scoreAfterLastEvent.second
                )
                halfAdded = true
            }
            timeline += MatchEventTimelineItem.Event(event)
            scoreAfterLastEvent = Pair(event.homeScoreAfter, event.awayScoreAfter)
        }

        // Both closing markers go after all events, and both appear when isFinished and isLive are
        // both true.
        if (isFinished) {
            timeline += MatchEventTimelineItem.FullTime(
                homeScore = scoreAfterLastEvent.first,
                awayScore = scoreAfterLastEvent.second
            )
        }

        if (isLive) {
            timeline += MatchEventTimelineItem.Live(liveMinuteLabel)
        }

        return timeline
    }

    fun filter(
        events: List<MatchEventUiItem>,
        filter: MatchEventFilter
    ): List<MatchEventUiItem> =
        if (filter == MatchEventFilter.ALL) {
            // For ALL the input list is returned as is; any other filter keeps rows whose kind
            // belongs to that group.
            events
        } else {
            events.filter { it.kind.filterGroup == filter }
        }

    /**
     * Swaps player and assistant of a substitution when the player is the
     * outgoing one (starting lineup) and the assistant the incoming one.
     */
    private fun normalizeSubstitutionRoles(record: NewMatchEventRecordModel): NewMatchEventRecordModel {
        if (MatchEventKind.fromApi(record.type) != MatchEventKind.SUBSTITUTION) {
            return record
        }
        val outgoing = record.player
        val incoming = record.assistant
        // Without both players there is nothing to swap.
        if (outgoing == null || incoming == null) {
            return record
        }
        if (isOutgoing(outgoing) && isIncoming(incoming)) {
            // Each id comes from the nested player model and falls back to the record-level id of
            // the other role, because the roles are exchanged.
            return record.copy(
                playerId = incoming.id ?: record.assistantId,
                player = incoming,
                assistantId = outgoing.id ?: record.playerId,
                assistant = outgoing
            )
        }
        return record
    }

    /**
     * Merges split substitution rows of the same side, at most a minute apart,
     * into one row shown as a pair.
     */
    private fun pairSubstitutions(
        records: List<NewMatchEventRecordModel>,
        homeTeamId: Long?,
        awayTeamId: Long?
    ): List<NewMatchEventRecordModel> {
        val merged = ArrayList<NewMatchEventRecordModel>(records.size)
        // Marks records already merged as the partner of an earlier record, so each record is used
        // at most once.
        val skip = BooleanArray(records.size)

        for (i in records.indices) {
            if (skip[i]) continue
            val current = records[i]
            // Only substitutions with a named player and no assistant are candidates for pairing;
            // everything else passes through unchanged.
            if (!isUnpairedSubstitution(current)) {
                merged += current
                continue
            }

            val partnerIndex = findSubstitutionPartner(records, i, skip, homeTeamId, awayTeamId)
            if (partnerIndex == null) {
                merged += current
                continue
            }
            skip[partnerIndex] = true
            merged += mergeSubstitutions(current, records[partnerIndex])
        }

        return merged
    }

    private fun findSubstitutionPartner(
        records: List<NewMatchEventRecordModel>,
        startIndex: Int,
        consumed: BooleanArray,
        homeTeamId: Long?,
        awayTeamId: Long?
    ): Int? {
        val anchor = records[startIndex]
        // An anchor whose side cannot be resolved is never paired.
        val anchorHome = isHomeSide(anchor, homeTeamId, awayTeamId) ?: return null
        var bestSameMinute: Int? = null

        for (j in startIndex + 1 until records.size) {
            if (consumed[j]) continue
            val candidate = records[j]
            // Stopping here is valid only because the records are sorted by minute.
            if (candidate.minute > anchor.minute + SUB_PAIR_MAX_MINUTE_GAP) break
            if (isHomeSide(candidate, homeTeamId, awayTeamId) != anchorHome) continue
            if (!isUnpairedSubstitution(candidate)) continue

            // The first candidate in the window with complementary lineup roles wins. Otherwise
            // the first candidate at the same minute is used regardless of roles. A candidate a
            // minute later without complementary roles is never chosen.
            if (areComplementaryRoles(anchor.player, candidate.player)) {
                return j
            }
            if (candidate.minute == anchor.minute && bestSameMinute == null) {
                bestSameMinute = j
            }
        }

        return bestSameMinute
    }

    private fun mergeSubstitutions(
        first: NewMatchEventRecordModel,
        second: NewMatchEventRecordModel
    ): NewMatchEventRecordModel {
        val incoming: NewMatchEventRecordModel
        val outgoing: NewMatchEventRecordModel
        // When the lineup roles do not decide the order, the earlier record is treated as the
        // incoming one.
        when {
            isIncoming(first.player) && isOutgoing(second.player) -> {
                incoming = first
                outgoing = second
            }
            isIncoming(second.player) && isOutgoing(first.player) -> {
                incoming = second
                outgoing = first
            }
            else -> {
                incoming = first
                outgoing = second
            }
        }
        // The merged row keeps the incoming record's minute, type and side. Only the outgoing
        // record's player and id are carried over, as the assistant.
        return incoming.copy(
            assistantId = outgoing.playerId ?: outgoing.player?.id,
            assistant = outgoing.player
        )
    }

    private fun isUnpairedSubstitution(record: NewMatchEventRecordModel): Boolean =
        MatchEventKind.fromApi(record.type) == MatchEventKind.SUBSTITUTION &&
                record.assistantId.isNullOrBlank() &&
                record.assistant == null &&
                !record.player?.name.isNullOrBlank()

    private fun areComplementaryRoles(
        first: NewMatchEventPlayerModel?,
        second: NewMatchEventPlayerModel?
    ): Boolean =
        (isIncoming(first) && isOutgoing(second)) ||
                (isOutgoing(first) && isIncoming(second))

    private fun isIncoming(player: NewMatchEventPlayerModel?): Boolean {
        // A missing player or lineup type counts as not incoming.
        val type = player?.lineupType ?: return false
        return type.equals(LINEUP_SUBSTITUTES, ignoreCase = true) ||
                type.equals(LINEUP_NOT_IN_LINEUP, ignoreCase = true)
    }

    /**
     * A null player or lineup type compares unequal, so it counts as not outgoing.
     */
    private fun isOutgoing(player: NewMatchEventPlayerModel?): Boolean =
        player?.lineupType.equals(LINEUP_STARTING, ignoreCase = true)

    /** Event side from [NewMatchEventRecordModel.side], falling back to team ids. */
    private fun isHomeSide(
        record: NewMatchEventRecordModel,
        homeTeamId: Long?,
        awayTeamId: Long?
    ): Boolean? {
        // An explicit side string takes precedence over team ids. When neither resolves the side,
        // null is returned, and callers treat that differently: toUiItems shows the event as home,
        // while pairing skips it.
        when {
            record.side.equals(SIDE_HOME, ignoreCase = true) -> return true
            record.side.equals(SIDE_AWAY, ignoreCase = true) -> return false
        }
        if (homeTeamId != null && record.player?.team?.id == homeTeamId) return true
        if (awayTeamId != null && record.player?.team?.id == awayTeamId) return false
        return null
    }
}
