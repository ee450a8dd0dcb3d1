package org.dorvarel.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.base.BaseActivity
import org.dorvarel.ui.splash.load.DefaultLoader
import org.dorvarel.ui.tour.IntroActivity
import org.dorvarel.utils.SharedPrefs
import javax.inject.Inject

/**
 * The launcher: loads what the app needs at start through [DefaultLoader], then opens the main
 * screen (a new user who has not completed the first-bet tour gets the intro first, and the tour
 * starts). When loading fails it says so and lets the user try again.
 */
class SplashActivity : BaseActivity(), DefaultLoader.LoadListener {

    @Inject
    lateinit var loader: DefaultLoader

    private lateinit var progress: View
    private lateinit var errorBox: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as DorvaRelApp).component.inject(this)
        setContentView(R.layout.activity_splash)
        progress = findViewById(R.id.progress)
        errorBox = findViewById(R.id.error_box)
        findViewById<Button>(R.id.retry).setOnClickListener { load() }
        load()
    }

    private fun load() {
        progress.visibility = View.VISIBLE
        errorBox.visibility = View.GONE
        loader.load(this)
    }

    override fun onLoaded(newUser: Boolean) {
        if (isFinishing) return
        val tour = newUser && !SharedPrefs.isTourCompleted(this)
        if (tour) SharedPrefs.startTour(this)
        startActivity(Intent(this, if (tour) IntroActivity::class.java else MainActivity::class.java))
        finish()
    }

    override fun onLoadFailed(stat: FetchStat) {
        if (isFinishing) return
        progress.visibility = View.GONE
        errorBox.visibility = View.VISIBLE
        findViewById<TextView>(R.id.error_text).setText(
            if (stat == FetchStat.NO_CONNECTION) R.string.splash_no_connection else R.string.splash_load_failed
        )
    }
}
