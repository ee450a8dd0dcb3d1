/*
 * Drives the settings screen's language picker from start to finish and checks that the choice
 * lands in two places: the "locale" shared preferences file and the JVM default locale. The
 * activity is launched first and then navigated to settings over the event bus. The picker itself
 * is Compose UI, so once the classic view entry has been clicked, the empty compose rule is used
 * to find and click its nodes. The three rules are ordered so that leftover compositions are
 * cancelled, then the stub backend for "player-1" starts, then the compose rule attaches.
 */
package org.dorvarel.settings

import org.dorvarel.testing.settleUntil
import android.content.Context
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.privateleagues.CancelLeftoverCompositions
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SettingsLanguageTest {
    /**
     * JUnit nests rules by their order value, with lower numbers outside. This rule therefore
     * wraps both the backend and the compose rule, and it runs its setup before theirs and its
     * teardown after theirs.
     */
    @get:Rule(order = 0)
    val leftovers = CancelLeftoverCompositions()

    @get:Rule(order = 1)
    val backend = StubBackend("player-1")

    @get:Rule(order = 2)
    val compose = createEmptyComposeRule()

    @Test
    fun aLanguagePickedInTheDialogBecomesTheAppsLanguage() {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SETTINGS, null))
        // The settings screen appears asynchronously after the bus message, so the test polls
        // until the change-language view exists before it clicks it.
        idleUntil { main.findViewById<View>(R.id.changeLanguage) != null }
        main.findViewById<View>(R.id.changeLanguage).performClick()
        // The compose tree only holds the picker once the click has been handled. The test
        // therefore settles until at least one "English" node exists, which is the current
        // language.
        compose.settleUntil() { compose.onAllNodesWithText("English").fetchSemanticsNodes().isNotEmpty() }
        // Clicking the current language and then "German" selects the new one. The OK button is
        // found by the app's own string, so the lookup works whatever text that resource holds.
        compose.onNodeWithText("English").performClick()
        compose.onNodeWithText("German").performClick()
        compose.onNodeWithText(main.getString(R.string.ok)).performClick()
        compose.waitForIdle()
        // Locale.setDefault changes state for the whole JVM. The finally block puts English back
        // even when an assertion fails, so later tests in the same run do not start in German.
        try {
            assertEquals("de", main.getSharedPreferences("locale", Context.MODE_PRIVATE).getString("language", null))
            assertEquals("de", Locale.getDefault().language)
        } finally {
            Locale.setDefault(Locale.ENGLISH)
        }
    }
}
