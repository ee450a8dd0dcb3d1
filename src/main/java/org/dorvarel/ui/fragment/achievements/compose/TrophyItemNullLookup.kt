package org.dorvarel.ui.fragment.achievements.compose

/**
 * Default per-item lookup that always yields null.
 */
internal object TrophyItemNullLookup : (@JvmSuppressWildcards Any?) -> Nothing? {
    /**
     * Returns null for every input, including null, and never throws.
     */
    override fun invoke(item: Any?): Nothing? = null
}
