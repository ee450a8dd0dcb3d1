package org.dorvarel.services.user

/**
 * The current user's analytics tag slugs, as last loaded by [UserAnalyticsTagsService]; empty
 * until then.
 */
object UserAnalyticsTags {
    @Volatile
    private var tags: List<String> = emptyList()

    fun getTags(): List<String> = tags

    fun setTags(tags: Collection<String>?) {
        this.tags = tags?.toList() ?: emptyList()
    }

    fun clear() {
        tags = emptyList()
    }
}
