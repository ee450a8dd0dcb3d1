/*
 * Hosts a Compose screen inside a fragment. onCreate injects the repository and user service, then
 * gets the view model through a factory given the repository and a lambda that yields the user id.
 * onCreateView returns a ComposeView that collects the view model's uiState and redraws
 * AchievementsScreen on each new value, with retry wired to refresh. onViewCreated sets the host's
 * title and selects no bottom tab.
 */
package org.dorvarel.ui.fragment.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.domain.achievement.AchievementsRepository
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.TabMenuItem
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.achievements.compose.AchievementsScreen

/** The signed-in user's Trophy Room: the achievements by category, loaded by AchievementsViewModel. */
class AchievementsFragment : BaseFragment() {

    @Inject
    lateinit var achievementsRepository: AchievementsRepository

    @Inject
    lateinit var userService: UserService

    private lateinit var viewModel: AchievementsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
        // ViewModelProvider scoped to this fragment hands back the existing view model across
        // configuration changes, so the factory is only used when none exists yet for this owner.
        viewModel = ViewModelProvider(
            this,
            AchievementsViewModel.Factory(achievementsRepository) {
                // The lambda reads userService only when it is invoked, not while the factory is
                // built; toInt keeps the low 32 bits of the Long id.
                userService.getDorvarelUserIdOrZero().toInt()
            }
        )[AchievementsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view and is rebuilt with each new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState subscribes to the StateFlow while this is composed; each new
                // value recomposes the screen.
                val state by viewModel.uiState.collectAsState()
                AchievementsScreen(state = state, onRetry = viewModel::refresh)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called once the fragment is added, so updateMenuBars pushes the title and NONE tab at
        // once and also stores them for onResume to apply again.
        updateMenuBars(getString(R.string.achievements_title), TabMenuItem.NONE)
    }
}
