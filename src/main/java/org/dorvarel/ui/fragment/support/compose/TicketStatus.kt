/*
 * The two states a ticket can take: ACTIVE or CLOSED.
 */
package org.dorvarel.ui.fragment.support.compose

enum class TicketStatus {
    ACTIVE, CLOSED
}
