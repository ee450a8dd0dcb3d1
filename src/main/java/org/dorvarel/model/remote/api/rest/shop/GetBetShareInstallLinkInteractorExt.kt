/*
 * Wraps the share-link interactor in a callback that yields only a cleaned install URL string.
 */
package org.dorvarel.model.remote.api.rest.shop

import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.entity.share.BetShareInstallLinkResponse

fun GetBetShareInstallLinkInteractor.fetchBetInstallUrl(
    betlistId: Long,
    runOnUiThreadIfNeeded: (Runnable) -> Unit,
    onResult: (String?) -> Unit
) {
    // Removing this id's cache entry first means an earlier stored link for it cannot be handed
    // back by the load below.
    invalidate(betlistId)
    load(
        { msg ->
            val url = parseBetShareInstallUrl(msg)
            runOnUiThreadIfNeeded(Runnable { onResult(url) })
        },
        betlistId,
        null
    )
}

fun parseBetShareInstallUrl(
    msg: FetchedResponseMessage<BetShareInstallLinkResponse, Long>?
): String? {
    if (msg?.stat != FetchStat.SUCCESS || msg.model == null) return null
    // A failed fetch, a missing model, or a null or blank URL all give null; otherwise the URL is
    // trimmed, e.g. "  abc " becomes "abc".
    return msg.model!!.installUrl?.trim()?.takeIf { it.isNotEmpty() }
}
