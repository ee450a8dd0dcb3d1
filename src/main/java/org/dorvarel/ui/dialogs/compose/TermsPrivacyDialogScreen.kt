/*
 * Renders a consent screen with a prompt, underlined links to the terms and to the privacy policy,
 * and an accept button, all inside a TicketDark card below a flexible top gap. A link tap runs the
 * caller's optional callback first and then opens the matching page in an external browser through
 * ExternalBrowserOpener, using the context read during composition. Acceptance is reported only
 * through onAcceptClick. The screen keeps no state of its own, so dismissing or recording consent
 * is left to the caller.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.ui.views.ComposeUtils.sfProFontFamily
import org.dorvarel.utils.ExternalBrowserOpener

/**
 * onTermsClick and onPrivacyClick default to no-ops, so a caller may pass only onAcceptClick; the
 * links still open their pages either way.
 */
@Composable
fun TermsPrivacyDialogScreen(
    onAcceptClick: () -> Unit,
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {}
) {
    // Read here during composition because the click lambdas below run outside composition, where
    // LocalContext.current cannot be read.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Keeps at least 32dp and at most 100dp of space above the card, in addition to the
        // column's 32dp top padding.
        Spacer(
            Modifier.heightIn(min = 32.dp, max = 100.dp)
        )
        // The three lambdas are passed by position: the first is empty, the second holds the text
        // and links, and the third holds the accept button, with showFooter set true.
        TicketDark(
            modifier = Modifier.fillMaxWidth(),
            {},
            {
                Column(

                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(id = R.string.before_proceeding_please_read_and_accept),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TextStyle(
                            color = AppColorPalette.White.color,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = sfProFontFamily(),
                            textAlign = TextAlign.Center,
                        )
                    )

                    // Vertical padding of 8dp on each side gives this spacer 16dp of height, plus
                    // a 16dp spacedBy gap on each side. The prompt therefore sits 48dp above the
                    // terms link, while the two links are only 16dp apart.
                    Spacer(Modifier.padding(vertical = 8.dp))

                    Text(
                        stringResource(id = R.string.terms_of_conditions),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The caller's callback runs before the browser is asked to open
                                // the page.
                                onTermsClick()
                                ExternalBrowserOpener.open(context, "https://app.example/privacy/terms.html")
                            },
                        style = TextStyle(
                            color = AppColorPalette.Blue.color,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = sfProFontFamily(),
                            textAlign = TextAlign.Center,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    Text(
                        stringResource(id = R.string.privacy_policy),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The privacy link uses the same order as the terms link: the
                                // callback runs first, then the page opens.
                                onPrivacyClick()
                                ExternalBrowserOpener.open(context, "https://app.example/privacy/privacy.html")
                            },
                        style = TextStyle(
                            color = AppColorPalette.Blue.color,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = sfProFontFamily(),
                            textAlign = TextAlign.Center,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                }
            },
            {
                // enabled is fixed at true, so a user can accept without tapping either link; the
                // press goes straight to onAcceptClick.
                CommonButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    enabled = true,
                    text = stringResource(id = R.string.accept),
                    onClick = onAcceptClick
                )
            },
            showFooter = true
        )
    }
}
