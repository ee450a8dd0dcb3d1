/*
 * Converts the grouped achievements response into a TrophyRoom: groups without a category object
 * are dropped, each cup becomes an Achievement with a derived image, tier and rarity, and
 * categories left with no items are removed afterwards.
 */
package org.dorvarel.domain.achievement

import org.dorvarel.model.remote.entity.achievements.AchievementCategoryGroupDto
import org.dorvarel.model.remote.entity.achievements.AchievementCupDto
import org.dorvarel.model.remote.entity.achievements.AchievementsGroupedResponseDto

/**
 * Переводит DTO в домен. Категории без достижений отбрасываются.
 */
object AchievementMapper {

    private const val PERCENT = 100.0

    /**
     * A null categories list yields an empty TrophyRoom rather than an error.
     */
    fun toDomain(dto: AchievementsGroupedResponseDto): TrophyRoom = TrophyRoom(
        categories = dto.categories.orEmpty().mapNotNull { g -> g.toCategory() }
            .filter { it.achievements.isNotEmpty() },
    )

    private fun AchievementCategoryGroupDto.toCategory(): AchievementCategory? {
        // A group with a null category is skipped even if it has items.
        val cat = category ?: return null
        return AchievementCategory(
            id = cat.id,
            name = cat.name.orEmpty(),
            description = cat.description.orEmpty(),
            achievements = items.orEmpty().map { it.toAchievement() },
        )
    }

    private fun AchievementCupDto.toAchievement(): Achievement {
        // Приоритет: открытый кубок (или скрытый, если не открыт) → photoUrl.
        // Если пусто везде — null.
        val imageUrl =
            if (isOpened) cupPhotoUrl else hiddenCupPhotoUrl
        // takeIf turns a blank string into null, so an empty or whitespace-only URL falls through
        // to photoUrl just as null does.
        val resolved = imageUrl?.takeIf { it.isNotBlank() }
            ?: photoUrl?.takeIf { it.isNotBlank() }

        // Rarity is treated as a fraction: 0.125 becomes 12.5 percent, and values above 1.0 or
        // below 0 are clamped to 100 or 0.
        return Achievement(
            id = achievementId,
            name = name.orEmpty(),
            description = description.orEmpty(),
            imageUrl = resolved,
            rewardBetcoins = price,
            tier = toTier(rewardType),
            rarityPercent = (rarity * PERCENT).coerceIn(0.0, PERCENT),
            isUnlocked = isOpened,
        )
    }

    /**
     * Преобразует число в тип заслуги. Любое значение вне 1..4 →
     * [AchievementTier.UNKNOWN], а не исключение.
     */
    fun toTier(rewardType: Int): AchievementTier = when (rewardType) {
        1 -> AchievementTier.BRONZE
        2 -> AchievementTier.SILVER
        3 -> AchievementTier.GOLD
        4 -> AchievementTier.DIAMOND
        else -> AchievementTier.UNKNOWN
    }
}
