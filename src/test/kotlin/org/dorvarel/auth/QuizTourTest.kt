/*
 * Checks that opening the quiz dialog starts the intro quiz tour activity the first time and not
 * the second. The test opens the dialog through ScoreSlide, takes the activity start it causes,
 * runs the tour and closes it, then dismisses and reopens the dialog and expects no further start.
 */
package org.dorvarel.auth

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.fragment.matches.details.adapter.slides.ScoreSlide
import org.dorvarel.ui.tour.IntroQuizActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuizTourTest {
    @get:Rule
    val backend = StubBackend()

    @Test
    fun theQuizTourOpensOverTheFirstQuizOnly() {
        val main = launchApp()
        // The dialog is looked up by tag on each call, because dismissing and reopening gives a
        // new fragment instance.
        val quiz = { main.supportFragmentManager.findFragmentByTag("QuizDialog") as? DialogFragment }
        ScoreSlide.showQuizDialog(main, 1, 0, main.supportFragmentManager)
        idleUntil { quiz() != null }
        // Reading the started intent removes it from the queue, so the final assertNull sees only
        // starts made after this point.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(IntroQuizActivity::class.java.name, started.component!!.className)

        val tour = Robolectric.buildActivity(IntroQuizActivity::class.java, started).setup().get()
        assertEquals(tour.getString(R.string.intro_quiz_title), tour.findViewById<TextView>(R.id.intro_title).text.toString())
        tour.findViewById<android.view.View>(R.id.intro_close).performClick()
        // The close button finishes the tour activity.
        assertTrue(tour.isFinishing)

        quiz()!!.dismiss()
        idleUntil { quiz() == null }
        ScoreSlide.showQuizDialog(main, 1, 0, main.supportFragmentManager)
        idleUntil { quiz() != null }
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
