/*
 * Shows a language picker inside a ticket-styled card and hands the chosen language back to the
 * caller. The choice is held as a local draft that starts from currentLanguage; picking in the
 * dropdown changes only that draft. The OK button sends the draft to onSave and then calls
 * onDismiss. Cancel and the top close button call only onDismiss, so the draft is dropped.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.Language
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.theme.DorvaRelTheme

@Composable
fun ChangeLanguageScreen(
    currentLanguage: Language,
    onSave: (Language) -> Unit,
    onDismiss: () -> Unit,
) {
    // Wrapped in remember so the same list instance is reused on every recomposition instead of
    // being rebuilt each time.
    val languages = remember {
        listOf(
            Language.ENGLISH,    // 0
            Language.RUSSIAN,    // 1
            Language.SPANISH,    // 2
            Language.PORTUGEESE, // 3
            Language.GERMAN,     // 4
            Language.ITALIAN,    // 5
            Language.ROMANIAN,   // 6
            Language.FRENCH,     // 7
            Language.TURKISH,    // 8
            Language.HINDI,      // 9
            Language.ARABIC      // 10
        )
    }

    // currentLanguage is read only on the first composition here, because remember has no key. If
    // the caller passes a different value while the screen is shown, the draft keeps its earlier
    // value.
    var selectedLanguage by remember { mutableStateOf(currentLanguage) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Closing from here skips onSave, so a language picked in the dropdown is not kept.
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onCloseAction = onDismiss
        )

        // Bounded height range for the gap between the close buttons and the ticket card.
        Spacer(modifier = Modifier.heightIn(min = 32.dp, max = 100.dp))

        TicketDark(
            modifier = Modifier.wrapContentHeight(),
            topText = {
                Text(
                    text = stringResource(R.string.settings_language).uppercase(),
                    style = DorvaRelTheme.type.num11.copy(
                        letterSpacing = 1.8.sp,
                    ),
                    color = DorvaRelTheme.palette.ink
                )
            },
            contentMain = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The dropdown gets the current draft as its selection and writes picks back
                    // into it. This recomposes the screen but does not reach the caller until OK
                    // is pressed.
                    LanguageDropdownElement(
                        elements = languages,
                        selectedElement = selectedLanguage,
                        onItemSelected = { selectedLanguage = it }
                    )
                }
            },
            bottomContent = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel behaves like the close button: it dismisses without saving.
                    CommonButton(
                        modifier = Modifier.weight(1f),
                        isPrimary = false,
                        text = stringResource(android.R.string.cancel),
                        onClick = onDismiss
                    )
                    // onSave runs before onDismiss, so the caller receives the selection before
                    // the dialog is told to close. If the language was never changed, the original
                    // currentLanguage is passed to onSave.
                    CommonButton(
                        modifier = Modifier.weight(1f),
                        isPrimary = true,
                        text = stringResource(R.string.ok),
                        onClick = {
                            onSave(selectedLanguage)
                            onDismiss()
                        }
                    )
                }
            }
        )

        // Bottom gap, capped at 65dp, below the card.
        Spacer(modifier = Modifier.heightIn(min = 0.dp, max = 65.dp))
    }
}
