/*
 * Checks OddHelper.format for each odd type: 1.85 gives 17/20 from its 0.85 profit, and in
 * American odds −100/0.85 ≈ −118 for 1.85 and (2.5 − 1) × 100 = +150 for 2.5.
 */
package org.dorvarel.utils

import org.dorvarel.model.local.entity.OddType
import org.junit.Assert.assertEquals
import org.junit.Test

class OddHelperTest {
    @Test
    fun formatsEachOddType() {
        assertEquals("1.85", OddHelper.format(OddType.DECIMAL, 1.85))
        assertEquals("17/20", OddHelper.format(OddType.FRACTIONAL, 1.85))
        assertEquals("-118", OddHelper.format(OddType.AMERICAN, 1.85))
        assertEquals("+150", OddHelper.format(OddType.AMERICAN, 2.5))
    }
}
