/*
 * Settlement state of a bet, held in FeedBetlist.outcome for feed cards.
 */
package org.dorvarel.domain.feed

enum class BetOutcome { PENDING, WON, LOST, RETURNED }
