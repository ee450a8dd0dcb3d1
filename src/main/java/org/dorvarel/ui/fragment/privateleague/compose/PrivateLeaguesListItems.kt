/*
 * Two full-width buttons for the private leagues list, each handing its click straight to the
 * lambda the caller passes in; the create item is padded above and the join item below.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton

/** Create button after the last club of the list. */
@Composable
internal fun PrivateLeaguesCreateItem(onCreateClick: () -> Unit) {
    // Padding follows fillMaxWidth, so the 4dp of top space sits inside the full-width bounds.
    CommonButton(
        text = stringResource(R.string.private_leagues_create_cta),
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        onClick = onCreateClick,
    )
}

/** Join-with-invite button below the create button. */
@Composable
internal fun PrivateLeaguesJoinItem(onPasteInviteClick: () -> Unit) {
    // The 12dp of bottom space also sits inside the full width, below the button.
    CommonButton(
        text = stringResource(R.string.private_leagues_join_title),
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        onClick = onPasteInviteClick,
    )
}
