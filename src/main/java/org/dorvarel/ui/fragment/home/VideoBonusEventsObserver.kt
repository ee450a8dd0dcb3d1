package org.dorvarel.ui.fragment.home

/**
 * Collects video bonus events and applies UI actions.
 */
internal class VideoBonusEventsObserver(
    private val fragment: HomeFragment
) {
    /**
     * Suspends until the events flow completes or the calling coroutine is cancelled.
     */
    suspend fun observe() {
        fragment.homeVideoBonusController.events.collect(VideoBonusEventCollector(fragment))
    }
}
