/*
 * Converts server daily quests into display tasks and sums how many are completed. toTasks runs
 * each DTO through toTask and drops those that return null. toTask clamps the counters and picks
 * the tap destination from the task type through destinationOf. aggregate then counts the
 * completed tasks of a list. The object holds no state.
 */
package org.dorvarel.domain.quest

import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.remote.entity.quest.UserDailyQuestDto

/**
 * Turns the server's daily quests into tasks; a quest without an id is left out. The task type
 * tells where a tap on the task leads.
 */
internal object DailyQuestMapper {

    fun toTasks(quests: List<UserDailyQuestDto>?): List<DailyQuestTask> =
        quests.orEmpty().mapNotNull { toTask(it) }

    fun toTask(dto: UserDailyQuestDto): DailyQuestTask? {
        val id = dto.id ?: return null
        // A missing type becomes the empty string, which matches no constant and so maps to
        // DailyQuestDestination.None.
        val taskType = dto.taskType.orEmpty()
        // progress is clamped to 0 or more and target to 1 or more, so a task needs real progress
        // to count as completed. For example, a DTO with progress -2 and target 0 gives 0 of 1,
        // which is not completed.
        return DailyQuestTask(
            id = id,
            taskType = taskType,
            title = dto.title.orEmpty(),
            progress = dto.progress.coerceAtLeast(0),
            target = dto.target.coerceAtLeast(1),
            reward = dto.reward,
            isClaimed = dto.claimed,
            destination = destinationOf(taskType),
        )
    }

    /** Completed tasks out of all; the fraction is 0 when there are none. */
    fun aggregate(tasks: List<DailyQuestTask>): DailyQuestAggregateProgress {
        // Counts completed tasks whether or not they are claimed; 2 completed of 3 gives fraction
        // 0.6666667.
        val current = tasks.count { it.isCompleted }
        val max = tasks.size
        return DailyQuestAggregateProgress(
            current = current,
            max = max,
            fraction = if (max == 0) 0f else current.toFloat() / max,
        )
    }

    private fun destinationOf(taskType: String): DailyQuestDestination = when (taskType) {
        TYPE_PLACE_BET -> DailyQuestDestination.Navigate(NavigateMessage.Target.MATCHES)
        TYPE_PLAY_FLASH_BET -> DailyQuestDestination.Navigate(NavigateMessage.Target.FLASH_BET)
        TYPE_PLAY_MINI_GAME -> DailyQuestDestination.Navigate(NavigateMessage.Target.MINI_GAMES_HOME_ACTIVITY)
        TYPE_JOIN_BATTLE -> DailyQuestDestination.Navigate(NavigateMessage.Target.BATTLES)
        TYPE_WATCH_VIDEO -> DailyQuestDestination.TriggerVideoReward
        TYPE_COLLECT_DAILY_BONUS -> DailyQuestDestination.ShowDailyBonus
        else -> DailyQuestDestination.None
    }

    private const val TYPE_PLACE_BET = "place_bet"
    private const val TYPE_PLAY_FLASH_BET = "play_flash_bet"
    private const val TYPE_PLAY_MINI_GAME = "play_mini_game"
    private const val TYPE_JOIN_BATTLE = "join_battle"
    private const val TYPE_WATCH_VIDEO = "watch_video"
    private const val TYPE_COLLECT_DAILY_BONUS = "collect_daily_bonus"
}
