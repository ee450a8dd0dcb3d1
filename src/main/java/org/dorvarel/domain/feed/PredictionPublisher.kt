package org.dorvarel.domain.feed

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Откладывает сохранение заметки к прогнозу до подтверждения ставки на выбранный матч.
 * Ожидается не больше одного матча за раз.
 */
@Singleton
public class PredictionPublisher @Inject constructor(
    private val repository: PredictionRepository,
) {
    private data class Pending(val matchId: Long, val note: String)

    @Volatile
    private var pending: Pending? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    public fun arm(matchId: Long, note: String) {
        // Заметка хранится без крайних пробелов и не длиннее MAX_NOTE_LENGTH.
        pending = Pending(matchId, note.trim().take(MAX_NOTE_LENGTH))
    }

    public fun disarm() {
        pending = null
    }

    /**
     * Если ждётся именно этот матч — сохраняет заметку и сообщает итог. Возвращает true, если
     * ожидание было снято этой ставкой.
     */
    public fun onBetPlaced(matchId: Long, onResult: (PredictionPublishOutcome) -> Unit): Boolean {
        // Read once so a concurrent arm or disarm cannot change it between the match check and its
        // use.
        val match = pending
            ?.takeIf { it.matchId == matchId }
            ?: return false

        // Cleared before saving, so a repeated bet on this match does not save the note twice.
        pending = null

        // Без заметки сохранять нечего.
        if (match.note.isEmpty()) {
            onResult(PredictionPublishOutcome.PUBLISHED)
            return true
        }

        // Runs on the main dispatcher, so onResult arrives on the main thread.
        scope.launch {
            val comment = repository.setComment(match.matchId, match.note)
            onResult(
                if (comment is FeedResult.Success) PredictionPublishOutcome.PUBLISHED
                else PredictionPublishOutcome.PUBLISHED_WITHOUT_NOTE,
            )
        }
        // True only means the wait ended; whether the note was saved comes later through onResult.
        return true
    }

    public companion object {
        /** Наибольшая длина заметки к прогнозу. */
        public const val MAX_NOTE_LENGTH: Int = 1024
    }
}
