package org.dorvarel.domain.achievement

/**
 * Одно достижение. Картинка ([imageUrl]) берётся из кубка:
 * [org.dorvarel.model.remote.entity.achievements.AchievementCupDto.cupPhotoUrl],
 * если [isUnlocked] == true, иначе [org.dorvarel.model.remote.entity.achievements.AchievementCupDto.hiddenCupPhotoUrl].
 * Если в нужном поле null/пусто — используется photoUrl, а если и он пуст — [imageUrl] == null.
 */
data class Achievement(
    val id: Long,
    val name: String,
    val description: String,
    val imageUrl: String?,
    val rewardBetcoins: Long,
    val tier: AchievementTier,
    val rarityPercent: Double,
    val isUnlocked: Boolean,
)
