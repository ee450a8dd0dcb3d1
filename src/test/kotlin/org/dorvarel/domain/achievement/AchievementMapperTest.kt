/*
 * Unit tests for AchievementMapper, which turns the grouped achievements response DTO into domain
 * categories of Achievement values. single() wraps one cup in one category group, maps it, and
 * unwraps the result with single(). That unwrap also fails the test unless exactly one category
 * holding exactly one achievement comes out. The cases cover reward-type-to-tier mapping, the
 * fallback order for the image URL and defaults for missing fields. They also cover rarity as a
 * clamped percentage and the dropping of groups that lack a category or items.
 */
package org.dorvarel.domain.achievement

import org.dorvarel.model.remote.entity.achievements.AchievementCategoryDto
import org.dorvarel.model.remote.entity.achievements.AchievementCategoryGroupDto
import org.dorvarel.model.remote.entity.achievements.AchievementCupDto
import org.dorvarel.model.remote.entity.achievements.AchievementsGroupedResponseDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AchievementMapperTest {

    /**
     * single() throws unless the mapped room has exactly one category with exactly one
     * achievement, so an empty or extra result fails the test here.
     */
    private fun single(cup: AchievementCupDto): Achievement = AchievementMapper.toDomain(
        AchievementsGroupedResponseDto(
            listOf(AchievementCategoryGroupDto(AchievementCategoryDto(id = 1), listOf(cup))),
        ),
    ).categories.single().achievements.single()

    @Test
    fun `reward type maps to tier and anything else to UNKNOWN`() {
        assertEquals(
            listOf(AchievementTier.BRONZE, AchievementTier.SILVER, AchievementTier.GOLD, AchievementTier.DIAMOND),
            (1..4).map(AchievementMapper::toTier),
        )
        // Reward types outside 1..4 map to UNKNOWN, both below and above the range.
        assertEquals(AchievementTier.UNKNOWN, AchievementMapper.toTier(0))
        assertEquals(AchievementTier.UNKNOWN, AchievementMapper.toTier(5))
    }

    @Test
    fun `image is the cup for opened, the hidden cup otherwise, then photo, then null`() {
        val cup = AchievementCupDto(photoUrl = "p", cupPhotoUrl = "cup", hiddenCupPhotoUrl = "hidden")
        assertEquals("cup", single(cup.copy(isOpened = true)).imageUrl)
        assertEquals("hidden", single(cup.copy(isOpened = false)).imageUrl)
        // A blank cup URL counts as missing, so even an opened cup falls through to the photo.
        assertEquals("p", single(cup.copy(isOpened = true, cupPhotoUrl = " ")).imageUrl)
        // Without a hidden cup URL, the photo is used.
        assertEquals("p", single(cup.copy(hiddenCupPhotoUrl = null)).imageUrl)
        // An empty photo URL and no cup URLs give a null image.
        assertNull(single(AchievementCupDto(photoUrl = "", isOpened = true)).imageUrl)
    }

    @Test
    fun `fields map across and rarity is a clamped percentage`() {
        val a = single(
            AchievementCupDto(
                achievementId = 7, price = 50, name = null, description = "d", isOpened = true,
                rarity = 0.125, rewardType = 3,
            ),
        )
        // A null name becomes "", rarity 0.125 becomes 12.5 percent, reward type 3 becomes GOLD,
        // and the image is null because no URL was given.
        assertEquals(Achievement(7, "", "d", null, 50, AchievementTier.GOLD, 12.5, true), a)
        // 1.3 would be 130 percent, so it is clamped to 100; -0.2 would be -20, so it is clamped
        // to 0.
        assertEquals(100.0, single(AchievementCupDto(rarity = 1.3)).rarityPercent, 0.0)
        assertEquals(0.0, single(AchievementCupDto(rarity = -0.2)).rarityPercent, 0.0)
    }

    @Test
    fun `groups without category or items are dropped and null categories give an empty room`() {
        // The first group has no category and the second has no items, so both are dropped and
        // only category 3 is kept.
        val room = AchievementMapper.toDomain(
            AchievementsGroupedResponseDto(
                listOf(
                    AchievementCategoryGroupDto(null, listOf(AchievementCupDto())),
                    AchievementCategoryGroupDto(AchievementCategoryDto(id = 2), null),
                    AchievementCategoryGroupDto(AchievementCategoryDto(id = 3, name = "N", description = null), listOf(AchievementCupDto())),
                ),
            ),
        )
        val category = room.categories.single()
        assertEquals(3L, category.id)
        assertEquals("N", category.name)
        // A null description maps to "".
        assertEquals("", category.description)
        // A null group list gives a room with no categories, not an error.
        assertTrue(AchievementMapper.toDomain(AchievementsGroupedResponseDto(null)).categories.isEmpty())
    }
}
