package org.dorvarel.ui.fragment.support.compose

/**
 * The ticket list section. No API lists tickets yet, so it holds nothing.
 */
internal class SupportTicketListState
