/*
 * Fetches page HTML through OfferDocumentPrefetch, returning null if the fetch throws or the
 * context is null.
 */
package org.dorvarel.ui.dialogs.offer

import android.content.Context
import org.dorvarel.ui.dialogs.offer.webview.OfferDocumentPrefetch

private suspend fun fetchSpecialOfferPageHtml(appCtx: Context?, url: String): String? {
    return runCatching { OfferDocumentPrefetch.fetch(appCtx!!, url) }.getOrNull()
}
