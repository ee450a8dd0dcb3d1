package org.dorvarel.ui.fragment.flashbet

import org.dorvarel.games.flashbet.model.FlashBetGameEventDto
import org.dorvarel.ui.fragment.flashbet.compose.FlashBetGoalSide

/** What a flash bet match event is, read from its type or, without one, from its description. */
enum class FlashBetEventKind {
    GOAL,
    PENALTY_GOAL,
    OWN_GOAL,
    GOAL_DISALLOWED,
    PENALTY_MISSED,
    YELLOW_CARD,
    RED_CARD,
    SUBSTITUTION,
    HALF_TIME,
    FULL_TIME,
    OTHER
}

private val GOAL_KINDS = setOf(FlashBetEventKind.GOAL, FlashBetEventKind.PENALTY_GOAL, FlashBetEventKind.OWN_GOAL)

/** The kind of an event: its type first ("goal", "yellow_card", ...), then words of its description. */
fun resolveFlashBetEventKind(eventType: String?, description: String): FlashBetEventKind {
    val text = (eventType?.takeIf { it.isNotBlank() } ?: description).lowercase().replace('_', ' ')
    return when {
        "disallowed" in text -> FlashBetEventKind.GOAL_DISALLOWED
        "own goal" in text -> FlashBetEventKind.OWN_GOAL
        "penalty" in text && ("miss" in text || "saved" in text) -> FlashBetEventKind.PENALTY_MISSED
        "penalty" in text && "goal" in text -> FlashBetEventKind.PENALTY_GOAL
        "goal" in text -> FlashBetEventKind.GOAL
        "yellow" in text -> FlashBetEventKind.YELLOW_CARD
        Regex("\\bred\\b").containsMatchIn(text) -> FlashBetEventKind.RED_CARD
        "substitution" in text -> FlashBetEventKind.SUBSTITUTION
        "half time" in text || "halftime" in text -> FlashBetEventKind.HALF_TIME
        "full time" in text || "fulltime" in text -> FlashBetEventKind.FULL_TIME
        else -> FlashBetEventKind.OTHER
    }
}

fun shouldPlayEventSound(kind: FlashBetEventKind): Boolean = kind != FlashBetEventKind.OTHER

/** Goals get their own celebration from the score change; cards and missed penalties flash. */
fun shouldShowEventFlash(kind: FlashBetEventKind): Boolean =
    kind == FlashBetEventKind.YELLOW_CARD || kind == FlashBetEventKind.RED_CARD ||
        kind == FlashBetEventKind.PENALTY_MISSED || kind == FlashBetEventKind.GOAL_DISALLOWED

fun isPenaltyGoalEvent(eventType: String?, description: String): Boolean =
    resolveFlashBetEventKind(eventType, description) == FlashBetEventKind.PENALTY_GOAL

/** The scorer part of a goal description ("Goal! Smith" gives "Smith"); the whole text without one. */
fun parseGoalDescriptionLabel(description: String): String {
    val cut = Regex("[!:]|\\s-").findAll(description).lastOrNull()?.range?.last ?: -1
    val label = if (cut >= 0) description.substring(cut + 1).trim() else description.trim()
    return label.ifEmpty { description.trim() }
}

/** The latest goal event of the scoring side at or before the minute. */
fun findGoalEventForScoreChange(
    events: List<FlashBetGameEventDto>,
    minute: Int,
    side: FlashBetGoalSide
): FlashBetGameEventDto? = events
    .filter { it.minute <= minute && resolveFlashBetEventKind(it.eventType, it.description) in GOAL_KINDS }
    .filter { it.team == null || it.team.equals(side.name, ignoreCase = true) }
    .maxByOrNull { it.minute }

/**
 * Which side pushes, from -1 (away) to 1 (home): the events of the last ten minutes up to the
 * given one, goals weighing most.
 */
fun computeFlashBetLiveEventMomentum(events: List<FlashBetGameEventDto>, minute: Int): Float {
    var sum = 0f
    events.filter { it.minute in (minute - 10)..minute }.forEach { event ->
        val sign = when {
            event.team.equals(FlashBetGoalSide.HOME.name, ignoreCase = true) -> 1f
            event.team.equals(FlashBetGoalSide.AWAY.name, ignoreCase = true) -> -1f
            else -> 0f
        }
        val weight = when (resolveFlashBetEventKind(event.eventType, event.description)) {
            in GOAL_KINDS -> 3f
            FlashBetEventKind.YELLOW_CARD, FlashBetEventKind.RED_CARD -> -1f
            else -> 1f
        }
        sum += sign * weight
    }
    return (sum / 5f).coerceIn(-1f, 1f)
}

/** The server's possession for the home side, moved by the momentum of the minute; null without one. */
fun computeSimulatedPossessionHomePercent(
    events: List<FlashBetGameEventDto>,
    minute: Int,
    possessionHomePercent: Int?,
    possessionAwayPercent: Int?
): Int? {
    val base = possessionHomePercent ?: possessionAwayPercent?.let { 100 - it } ?: return null
    return (base + (computeFlashBetLiveEventMomentum(events, minute) * 10).toInt()).coerceIn(0, 100)
}

/** Half and full time show in the status line and the period label, not in the ticker. */
fun shouldHideFlashBetEventFromTicker(event: FlashBetGameEventDto): Boolean =
    when (resolveFlashBetEventKind(event.eventType, event.description)) {
        FlashBetEventKind.HALF_TIME, FlashBetEventKind.FULL_TIME -> true
        else -> false
    }

fun flashBetEventTickerKey(index: Int, event: FlashBetGameEventDto): String =
    "${index}_${event.minute}_${event.description}_${event.source}"
