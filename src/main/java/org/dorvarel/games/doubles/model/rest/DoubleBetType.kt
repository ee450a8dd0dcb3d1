/*
 * Lists three bet types, each carrying a fixed integer code.
 */
package org.dorvarel.games.doubles.model.rest

/**
 * The codes do not follow declaration order: RED is ordinal 0 but value 3, and BLACK is ordinal 1
 * with value 1.
 */
enum class DoubleBetType(val value: Int) {
    RED(3),
    BLACK(1),
    ZERO(2);
}
