package org.dorvarel.domain.quest

/**
 * One daily quest as the home screen shows it. A task is claimable once its progress reaches its
 * target and it was not claimed yet.
 */
data class DailyQuestTask(
    val id: String,
    val taskType: String,
    val title: String,
    val progress: Int,
    val target: Int,
    val reward: Long,
    val isClaimed: Boolean,
    val destination: DailyQuestDestination,
) {
    val isCompleted: Boolean
        get() = progress >= target

    val isClaimable: Boolean
        get() = isCompleted && !isClaimed
}
