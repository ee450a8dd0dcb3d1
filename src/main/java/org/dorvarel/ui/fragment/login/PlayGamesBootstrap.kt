/*
 * Runs Play Games SDK initialization once per process, passing the application context so no
 * shorter-lived context is held.
 */
package org.dorvarel.ui.fragment.login

import android.content.Context
import com.google.android.gms.games.PlayGamesSdk

object PlayGamesBootstrap {

    @Volatile
    private var initialized = false

    @JvmStatic
    fun ensureInitialized(context: Context) {
        if (initialized) return
        // Rechecked under the lock so two threads that both pass the fast check cannot both
        // initialize.
        synchronized(this) {
            if (!initialized) {
                PlayGamesSdk.initialize(context.applicationContext)
                initialized = true
            }
        }
    }
}
