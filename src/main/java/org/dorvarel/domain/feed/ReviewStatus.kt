/*
 * Enumerates the moderation verdicts: pending, approved or rejected.
 */
package org.dorvarel.domain.feed

/**
 * Moderation verdict.
 */
enum class ReviewStatus {
    PENDING,
    APPROVED,
    REJECTED,
}
