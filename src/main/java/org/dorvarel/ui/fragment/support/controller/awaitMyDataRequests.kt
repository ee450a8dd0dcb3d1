package org.dorvarel.ui.fragment.support.controller

import kotlinx.coroutines.delay

/**
 * Returns at once if no request is active; otherwise waits with no time limit.
 */
internal suspend fun SupportController.awaitMyDataRequests() {
    // Poll once per second until no data request is active
    while (_myDataState.value.hasActiveRequest) {
        delay(1000L)
    }
}
