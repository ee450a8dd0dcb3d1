package org.dorvarel.games

import android.os.Bundle
import android.widget.FrameLayout
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.ui.base.BaseActivity

/** The mini-games home (NavigateMessage MINI_GAMES_HOME_ACTIVITY): GamesListFragment, and the game picked there. */
class MiniGameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DorvaRelApp).component.inject(this)
        setContentView(FrameLayout(this).apply { id = R.id.mini_games_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.mini_games_container, GamesListFragment())
                .commit()
        }
    }

    /** Opens a game over the list; back returns to the list. */
    fun openGame(game: NavigateMessage.TargetGame) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.mini_games_container, miniGameFragment(game))
            .addToBackStack(null)
            .commit()
    }
}
