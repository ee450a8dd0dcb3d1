package org.dorvarel.ui.fragment.support.compose

/**
 * The ticket detail section. No API gives ticket details yet, so it holds nothing.
 */
internal class SupportTicketDetailState
