/*
 * Turns a suspend request for a user's trophy room into a callback-based load on the grouped
 * achievements interactor, then maps the delivered message into an AchievementsResult. The
 * callback is bridged with a cancellable continuation on the Main dispatcher, and the
 * status-to-result mapping runs afterwards on Default. Any optional invalidation happens before
 * the load is started.
 */
package org.dorvarel.model.remote.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.dorvarel.domain.achievement.AchievementMapper
import org.dorvarel.domain.achievement.AchievementsRepository
import org.dorvarel.domain.achievement.AchievementsResult
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.user.V7UserAchievementsGroupedInteractor
import org.dorvarel.model.remote.entity.achievements.AchievementsGroupedResponseDto

/**
 * Remote implementation of [AchievementsRepository] backed by the grouped
 * achievements interactor.
 *
 * The interactor is driven on the Main dispatcher; the DTO to domain mapping
 * runs on [Dispatchers.Default]. Domain callers never see any of the
 * lower-level types (`FetchStat`, `AchievementsGroupedResponseDto`, …).
 */
class RemoteAchievementsRepository(
    private val groupedInteractor: V7UserAchievementsGroupedInteractor
) : AchievementsRepository {

    override suspend fun getTrophyRoom(userId: Int, forceRefresh: Boolean): AchievementsResult {
        // Invalidation and load both run inside this one Main block, so a forced refresh always
        // reaches the interactor before the load call.
        val message = withContext(Dispatchers.Main) {
            if (forceRefresh) {
                groupedInteractor.invalidate(userId)
            }
            // Suspends until the listener fires; cancelling the caller cancels this wait, but no
            // cancel call is made on the interactor.
            suspendCancellableCoroutine { continuation ->
                groupedInteractor.load(object : BaseCachedSharedInteractor.OnFetchedListener<AchievementsGroupedResponseDto, Int> {
                    override fun onFetched(message: FetchedResponseMessage<AchievementsGroupedResponseDto, Int>?) {
                        // Guards against resuming twice, which would throw, if the listener fires
                        // more than once or after cancellation.
                        if (continuation.isActive) {
                            continuation.resume(message)
                        }
                    }
                }, userId)
            }
        }
        return withContext(Dispatchers.Default) {
            message.toResult()
        }
    }

    /**
     * A null message has a null stat, so it falls through to Failure.
     */
    private fun FetchedResponseMessage<AchievementsGroupedResponseDto, Int>?.toResult(): AchievementsResult {
        val dto = this?.model
        return when (this?.stat) {
            // A SUCCESS status with a null model is still reported as Failure, not as an empty
            // Success.
            FetchStat.SUCCESS ->
                if (dto != null) AchievementsResult.Success(AchievementMapper.toDomain(dto))
                else AchievementsResult.Failure
            FetchStat.NO_CONNECTION -> AchievementsResult.NoConnection
            FetchStat.NO_AUTH -> AchievementsResult.Unauthorized
            else -> AchievementsResult.Failure
        }
    }
}
