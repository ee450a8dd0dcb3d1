/*
 * Holds the expanded state of league-country groups as Compose-observable state, loaded from
 * LocalPreferencesService when constructed and saved back after every toggle or setAll. Explicit
 * per-key choices live in a map, and keys without an entry fall back to a shared default.
 */
package org.dorvarel.ui.fragment.matches.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.dorvarel.services.storage.LocalPreferencesService

class LeagueCountryExpandState(
    private val preferences: LocalPreferencesService,
) {
    private val expandedByKey = mutableStateMapOf<String, Boolean>().apply {
        putAll(preferences.getExpandedLeagueCountries())
    }

    /** Начальное состояние групп (персистится в [LocalPreferencesService]). */
    private var expandAllDefault by mutableStateOf(preferences.getLeagueCountriesExpandAll())

    fun isExpanded(key: String): Boolean {
        val explicit = expandedByKey[key]
        // A key with no entry follows the default, so after setAll(false) a group not among its
        // keys starts collapsed.
        return explicit ?: expandAllDefault
    }

    fun toggle(key: String) {
        expandedByKey[key] = !isExpanded(key)
        persistGroups()
    }

    fun setAll(keys: Collection<String>, expanded: Boolean) {
        expandAllDefault = expanded
        keys.forEach { key -> expandedByKey[key] = expanded }
        persistGroups()
        preferences.saveLeagueCountriesExpandAll(expanded)
    }

    fun allExpanded(keys: Collection<String>): Boolean {
        // An empty collection yields false rather than the vacuous true that all would return.
        if (keys.isEmpty()) return false
        return keys.all(::isExpanded)
    }

    private fun persistGroups() {
        preferences.saveExpandedLeagueCountries(HashMap(expandedByKey))
    }
}
