/*
 * Drives the app under Robolectric from its launch intent through each activity it starts in turn.
 * Each activity is built and brought up with setup(), then the main looper is idled every 20 ms
 * for up to 10 seconds while waiting for a started activity; the first one found is followed, and
 * the chain ends when none comes in time. The last activity's decor view is walked for View texts
 * and Compose semantics texts, then laid out at 480x800 and drawn into a PNG.
 */
package org.dorvarel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.dorvarel.testing.StubBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as a new user would: the stand-in server runs on this machine, the launcher
 * activity opens, and the app's own flow goes on until another activity stops starting. Then the
 * texts on screen are printed and a screenshot is written. Run with `mvn -Prun test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @get:Rule
    val backend = StubBackend(uid = null)

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<DorvaRelApp>()
        // A fixed ANDROID_ID makes the device id the app reads the same on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "run-device")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: android.app.Activity? = null
        while (intent != null) {
            // The launch intent and started intents must name their component; a null one fails
            // here. The named class has to be an Activity subclass.
            val cls = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            println("== launched ${cls.name}")
            intent = null
            // Each activity gets a 10 s window; an activity that starts another only after that
            // ends the chain on itself.
            val end = System.currentTimeMillis() + 10000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                // nextStartedActivity removes the intent it returns, so only the first start seen
                // per activity is followed.
                val started = shadowOf(activity).nextStartedActivity
                if (started != null) {
                    intent = started
                    break
                }
                Thread.sleep(20)
            }
        }
        // activity is null only if the package had no launch intent, and then this throws.
        val root = activity!!.window.decorView
        println("== visible texts:")
        printTexts(root)
        // The directory comes from the app.out system property, defaulting to target, and must
        // already exist.
        val out = File(System.getProperty("app.out", "target"), "run-screen.png")
        // Measuring and laying out at exactly 480x800 makes the view tree match the bitmap size
        // below.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${out.absolutePath}")
    }

    private fun printTexts(view: View) {
        // Views that are INVISIBLE or GONE are skipped together with all their children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) {
            println("  [${view.javaClass.simpleName}] ${view.text}")
        }
        // Compose content draws no TextView, so its texts are read from the host's semantics tree
        // instead.
        if (view is ViewRootForTest) {
            printSemantics(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }

    private fun printSemantics(node: SemanticsNode) {
        // The unmerged tree is used, so each Text and content description is printed on its own.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  [Compose Text] $it") }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("  [Compose contentDescription] $it") }
        node.children.forEach { printSemantics(it) }
    }
}
