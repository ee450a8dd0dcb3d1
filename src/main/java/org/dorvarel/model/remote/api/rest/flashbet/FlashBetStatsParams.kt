/*
 * Holds page and size for session history requests, defaulting to page 0 with 20 items.
 */
package org.dorvarel.model.remote.api.rest.flashbet

data class FlashBetStatsParams(val page: Int = 0, val size: Int = 20)
