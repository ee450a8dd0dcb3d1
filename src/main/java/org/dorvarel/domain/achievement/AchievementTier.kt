package org.dorvarel.domain.achievement

/**
 * Заслуга достижения. [UNKNOWN] — запасной вариант для неизвестного rewardType.
 */
enum class AchievementTier { BRONZE, SILVER, GOLD, DIAMOND, UNKNOWN }
