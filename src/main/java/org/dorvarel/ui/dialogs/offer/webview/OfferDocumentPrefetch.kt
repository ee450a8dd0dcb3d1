package org.dorvarel.ui.dialogs.offer.webview

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads an offer page's HTML ahead of showing it.
 */
object OfferDocumentPrefetch {
    private val client by lazy { OkHttpClient() }

    /**
     * Runs on the IO dispatcher. Returns null when the server answers with an error; network
     * failures throw.
     */
    suspend fun fetch(context: Context, url: String): String? = withContext(Dispatchers.IO) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    }
}
