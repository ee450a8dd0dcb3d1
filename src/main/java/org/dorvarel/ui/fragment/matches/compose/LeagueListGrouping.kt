/*
 * Orders sport league items and flattens them into list rows with section headers. `ordered` puts
 * featured items first, then favorites, then the remaining items grouped by country; `rows` and
 * `groupKeys` both run `uniqueById` before `ordered`, so every section key forms one contiguous
 * run. `rows` adds a Header at the start of each run except the featured one, and drops League
 * rows of groups that `isGroupExpanded` reports collapsed. `rowKey` gives each row a string key.
 */
package org.dorvarel.ui.fragment.matches.compose

import java.util.Locale

object LeagueListGrouping {

    const val ALL_RELEVANT_LIMIT = 2000

    /**
     * Country keys always carry a `cat_`, `cid_` or `name_` prefix, so they never equal these
     * keys; OTHER_KEY is used only when an item has no country data.
     */
    const val FAVORITES_KEY = "favorites"
    const val FEATURED_KEY = "featured"
    const val OTHER_KEY = "other"

    /** Smaller rank = higher on the screen. Keys must be lowercase. */
    private val CONTINENT_RANK = mapOf(
        "world" to 0,
        "мир" to 0,
        "europe" to 1,
        "европа" to 1,
        "south america" to 2,
        "южная америка" to 2,
        "north america" to 3,
        "северная америка" to 3,
        "africa" to 4,
        "африка" to 4,
        "asia" to 5,
        "азия" to 5,
        "oceania" to 6,
        "океания" to 6,
        "caribbean" to 7,
        "карибы" to 7,
    )

    /**
     * Only items with no country id, cid or name can be featured. A positive sortOrder features
     * the item, a negative one excludes it, and zero falls back to interestFactor; for example
     * sortOrder 0 with interestFactor 3 is featured.
     */
    fun isFeatured(item: SportListItemUiModel): Boolean {
        if (item.countryId != null || item.countryCid != null) return false
        if (!item.countryName.isNullOrBlank()) return false
        if (item.sortOrder > 0) return true
        if (item.sortOrder < 0) return false
        return item.interestFactor > 0
    }

    /**
     * Precedence is countryId, then countryCid, then the trimmed lowercase name, so " Spain "
     * becomes "name_spain", and a blank name gives OTHER_KEY.
     */
    fun countrySectionKey(item: SportListItemUiModel): String = when {
        item.countryId != null -> "cat_${item.countryId}"
        item.countryCid != null -> "cid_${item.countryCid}"
        else -> item.countryName
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.lowercase()
            ?.let { "name_$it" }
            ?: OTHER_KEY
    }

    /**
     * Featured wins over favorite, so a featured favorite stays in the featured section.
     */
    fun sectionKey(item: SportListItemUiModel): String = when {
        isFeatured(item) -> FEATURED_KEY
        item.isFavorite -> FAVORITES_KEY
        else -> countrySectionKey(item)
    }

    fun ordered(items: List<SportListItemUiModel>): List<SportListItemUiModel> {
        // `sortOrder == 0` sorts false first, so positive sortOrders come first in ascending
        // order, then the zero ones by descending interest, with the name as the last tie-break.
        val featured = items.filter { isFeatured(it) }.sortedWith(
            compareBy<SportListItemUiModel> { it.sortOrder == 0 }
                .thenBy { it.sortOrder }
                .thenByDescending { it.interestFactor }
                .thenBy { it.name.lowercase() },
        )
        val featuredIds = featured.map { it.id }.toHashSet()
        val rest = items.filter { it.id !in featuredIds }
        val favorites = rest.filter { it.isFavorite }.sortedBy { it.name.lowercase() }
        val byCountry = rest.filter { !it.isFavorite }.groupBy { countrySectionKey(it) }
        val countryKeys = byCountry.keys.sortedWith(countryGroupComparator(byCountry))
        val countryItems = countryKeys.flatMap { key ->
            byCountry.getValue(key).sortedBy { it.name.lowercase() }
        }
        return featured + favorites + countryItems
    }

    /**
     * The OTHER_KEY group goes last. Other groups sort by the continent rank of their first item's
     * country name, then alphabetically, so "Europe" (1) comes before "Asia" (5), and an ordinary
     * country such as "Spain" gets MAX_VALUE and sorts by name after them.
     */
    private fun countryGroupComparator(grouped: Map<String, List<SportListItemUiModel>>): Comparator<String> =
        compareBy<String> { it == OTHER_KEY }
            .thenBy { key ->
                val name = grouped[key]?.firstOrNull()?.countryName
                continentRank(name)
            }
            .thenBy { key -> grouped[key]?.firstOrNull()?.countryName?.lowercase().orEmpty() }

    /**
     * Null, blank and unlisted names all get Int.MAX_VALUE. The map keys are lowercase, so the
     * input is lowercased to match.
     */
    internal fun continentRank(name: String?): Int {
        val normalized = name?.trim()?.lowercase().orEmpty()
        if (normalized.isEmpty()) return Int.MAX_VALUE
        return CONTINENT_RANK[normalized] ?: Int.MAX_VALUE
    }

    fun rows(
        items: List<SportListItemUiModel>,
        favoritesTitle: String,
        otherCountryTitle: String,
        groupByCountry: Boolean,
        isGroupExpanded: (String) -> Boolean = { true },
    ): List<LeagueListRow> {
        // Without grouping there are no headers and the input order is kept, with only duplicates
        // removed.
        if (!groupByCountry) {
            return uniqueById(items).map(LeagueListRow::League)
        }

        val ordered = ordered(uniqueById(items))
        // These counts include items of collapsed groups, so a header shows the full league count
        // even when its rows are hidden.
        val sections = ordered
            .groupBy { sectionKey(it) }
            .mapValues { (_, group) -> group.size }
        val result = ArrayList<LeagueListRow>(ordered.size + 8)
        var lastKey: String? = null

        ordered.forEach { item ->
            val key = sectionKey(item)
            // A header is added when the key changes, which works because `ordered` keeps each
            // section contiguous; the title and photo come from the first item of the run.
            if (key != lastKey) {
                lastKey = key
                if (key != FEATURED_KEY) {
                    val count = sections[key] ?: 0
                    if (count > 0) {
                        result += LeagueListRow.Header(
                            key = key,
                            title = when (key) {
                                FAVORITES_KEY -> favoritesTitle
                                else -> item.countryName?.takeIf { it.isNotBlank() } ?: otherCountryTitle
                            },
                            photoUrl = item.countryPhotoUrl.takeUnless { key == FAVORITES_KEY },
                            leagueCount = count,
                        )
                    }
                }
            }
            // Featured items have no header and cannot be collapsed.
            if (key == FEATURED_KEY || isGroupExpanded(key)) {
                result += LeagueListRow.League(item)
            }
        }
        return result
    }

    /**
     * The prefixes keep a header key and a league id with the same text from colliding.
     */
    fun rowKey(row: LeagueListRow): String = when (row) {
        is LeagueListRow.Header -> "header-${row.key}"
        is LeagueListRow.League -> "league-${row.item.id}"
    }

    fun groupKeys(items: List<SportListItemUiModel>): List<String> {
        // LinkedHashSet keeps the first-seen order, so the keys come out in display order without
        // featured.
        val result = LinkedHashSet<String>()
        ordered(uniqueById(items)).forEach { item ->
            val key = sectionKey(item)
            if (key != FEATURED_KEY) result.add(key)
        }
        return result.toList()
    }

    /**
     * The first occurrence of each id keeps its position, and a favorite duplicate marks it
     * favorite through copy; for example [A, B, A(fav)] becomes [A(fav), B]. When nothing is
     * duplicated, the input list itself is returned.
     */
    private fun uniqueById(items: List<SportListItemUiModel>): List<SportListItemUiModel> {
        if (items.size <= 1) return items
        val byId = LinkedHashMap<Any?, SportListItemUiModel>(items.size)
        items.forEach { item ->
            val existing = byId[item.id]
            when {
                existing == null -> byId[item.id] = item
                item.isFavorite && !existing.isFavorite ->
                    byId[item.id] = existing.copy(isFavorite = true)
            }
        }
        return if (byId.size == items.size) items else byId.values.toList()
    }
}
