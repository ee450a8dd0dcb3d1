/*
 * Binds one user to the user click handler, so calling this callback passes that user to
 * onUserClick.
 */
package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7UserSearchResult

internal class SearchUserClick2(
    private val onUserClick: (V7UserSearchResult) -> Unit,
    private val user: V7UserSearchResult
) : () -> Unit {
    override fun invoke() {
        onUserClick(user)
    }
}
