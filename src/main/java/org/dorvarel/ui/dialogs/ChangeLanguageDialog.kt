/*
 * Shows a language picker as a dialog: the whole content is a ComposeView running the language
 * screen, which starts from the current language. Saving hands the chosen code to the listener,
 * and the screen's dismiss action closes the dialog.
 */
package org.dorvarel.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ComposeView
import org.dorvarel.R
import org.dorvarel.model.local.Language
import org.dorvarel.ui.dialogs.compose.ChangeLanguageScreen

/** The language picker dialog: hosts [ChangeLanguageScreen] and hands the chosen language's code to the listener. */
class ChangeLanguageDialog(
    context: Context,
    private val listener: OnLanguageSelected,
) : ComponentDialog(context, R.style.Uikit_Dialog) {

    interface OnLanguageSelected {
        fun onLanguageSelected(code: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(context).apply {
            setContent {
                ChangeLanguageScreen(
                    currentLanguage = Language.getCurrent(),
                    onSave = { listener.onLanguageSelected(it.code) },
                    onDismiss = { dismiss() },
                )
            }
        })
        // Full width and as tall as the content, set once the content view is in place.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
