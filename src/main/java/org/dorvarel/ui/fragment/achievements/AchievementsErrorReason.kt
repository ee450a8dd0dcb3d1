/*
 * Classifies a trophy room load failure as either no connection or generic.
 */
package org.dorvarel.ui.fragment.achievements

enum class AchievementsErrorReason {
    NO_CONNECTION,
    GENERIC,
}
