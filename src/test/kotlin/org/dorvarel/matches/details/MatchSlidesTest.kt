/*
 * Checks the two playable slides in the header of live match 1000. The video slide and the x-zone
 * slide each start playing and then open their fullscreen activity with the data it needs.
 * openSlide swipes the slider to the slide's page and waits for that fragment's view;
 * playThenFullscreen taps play, waits for the fullscreen control and taps it. Robolectric only
 * records the started intent, so each test builds the fullscreen activity from it by hand. For the
 * x-zone, the test also feeds the activity's result back to the main activity.
 */
package org.dorvarel.matches.details

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.FullscreenVideoActivity
import org.dorvarel.ui.FullscreenXZoneActivity
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.matches.details.MatchDetailsTabFragment
import org.dorvarel.ui.fragment.matches.details.adapter.slides.VideoSlide
import org.dorvarel.ui.fragment.matches.details.adapter.slides.XZoneSlide
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MatchSlidesTest {
    @get:Rule
    val backend = StubBackend()

    /** Opens live match 1000 as MatchDetailsTest does and swipes its header to the slide of that type. */
    private fun <T : Fragment> openSlide(type: Class<T>): Pair<MainActivity, T> {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCH_DETAILS,
            Bundle().apply { putInt("matchId", 1000); putBoolean("isLive", true) }))
        val details = { main.supportFragmentManager.findFragmentById(R.id.container_fcv) as? MatchDetailsTabFragment }
        idleUntil { details()?.view?.let { findText(it, "Riverside FC") } != null }
        // A live football match's slides: stats, score, video, then the x-zone when it is on.
        val slider = details()!!.requireView().findViewById<ViewPager>(R.id.slider)
        // Page 2 is used for the video slide, and any other type goes to page 3, the x-zone.
        slider.currentItem = if (type == VideoSlide::class.java) 2 else 3
        // Only a slide with a view counts, so the wait ends once the fragment is laid out.
        val slide = { details()!!.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.takeIf { it.view != null } }
        idleUntil { slide() != null }
        return main to slide()!!
    }

    /** Starts playing on the slide and taps the fullscreen control that playing shows. */
    private fun playThenFullscreen(slide: Fragment) {
        val fullscreen = slide.requireView().findViewById<View>(R.id.fullscreen)
        slide.requireView().findViewById<View>(R.id.play).performClick()
        // The fullscreen control becomes visible only once playing has started.
        idleUntil { fullscreen.visibility == View.VISIBLE }
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        fullscreen.performClick()
    }

    @Test
    fun theVideoSlidePlaysTheMatchVideoFullScreen() {
        val (main, slide) = openSlide(VideoSlide::class.java)
        playThenFullscreen(slide)

        // The server's Base64 video id fills the link that Remote Config, fetched at the start, gives.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FullscreenVideoActivity::class.java.name, intent.component!!.className)
        assertEquals("https://video.example.com/riverside-united-1000.m3u8", intent.getStringExtra("link"))
        val video = Robolectric.buildActivity(FullscreenVideoActivity::class.java, intent).setup().get()
        // The player is the first child of the activity's content view.
        val player = shadowOf(video.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as VideoView })
        assertEquals(intent.getStringExtra("link"), player.videoURIString)
    }

    @Test
    fun theXZoneSlideHandsItsCommandToTheFullScreenPageAndResumesOnReturn() {
        val (main, slide) = openSlide(XZoneSlide::class.java)
        playThenFullscreen(slide)

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FullscreenXZoneActivity::class.java.name, intent.component!!.className)
        assertEquals("showMatch(1000);", intent.getStringExtra("command"))
        val zone = Robolectric.buildActivity(FullscreenXZoneActivity::class.java, intent).setup().get()
        val web = zone.findViewById<WebView>(R.id.xzone_web_view)
        // The end of the page load is signalled by hand, because that is when the activity runs
        // its command in the web view.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertEquals("showMatch(1000);", shadowOf(web).lastEvaluatedJavascript)

        // The slide stopped its own playback for the fullscreen page; leaving that page starts it again.
        val fullscreen = slide.requireView().findViewById<View>(R.id.fullscreen)
        // A second of looper time lets the slide stop its playback, which hides the fullscreen
        // control.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, fullscreen.visibility)
        zone.finish()
        assertEquals(3111, shadowOf(zone).resultCode)
        // The result code the page set on finishing is handed back to the main activity, as the
        // system would do on return.
        shadowOf(main).receiveResult(intent, 3111, null)
        idleUntil { fullscreen.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fullscreen.visibility)
    }
}
