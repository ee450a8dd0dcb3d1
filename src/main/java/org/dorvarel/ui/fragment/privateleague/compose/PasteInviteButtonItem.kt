/*
 * Wraps a full-width button as a composable object taking a lazy item scope, so it can serve
 * directly as lazy list item content; tapping it runs the stored paste-invite callback.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton

internal class PasteInviteButtonItem(private val onPasteInviteClick: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The label is read from a string resource, and 12 dp of bottom padding spaces the button
        // from the item below.
        CommonButton(text = stringResource(R.string.private_leagues_join_title),
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                onClick = onPasteInviteClick)
    }
}
