/*
 * Shows one flash bet game. onCreate injects the two interactors, builds a FlashBetGameController
 * from them and starts loading the session named by the ARG_SESSION_ID argument. onCreateView then
 * hands that controller and the category arguments to FlashBetGameContent. The system back button,
 * the content's back button, the leave-confirm dialog's result and the expired dialog's result all
 * end in close, which pops this fragment off its parent's back stack. onBackClick reads the
 * controller's current session to decide between asking and leaving.
 */
package org.dorvarel.ui.fragment.flashbet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.model.remote.api.rest.flashbet.GetFlashBetSessionInteractor
import org.dorvarel.model.remote.api.rest.flashbet.SubmitFlashBetAnswerInteractor
import org.dorvarel.ui.TabMenuItem
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.flashbet.compose.FlashBetGameContent
import org.dorvarel.ui.fragment.flashbet.controller.FlashBetGameController

/**
 * One flash bet game: FlashBetGameContent on the session the arguments name. Going back from a
 * running game asks first (FlashBetLeaveConfirmDialogFragment); a question whose time ran out shows
 * FlashBetSessionExpiredDialogFragment; both then leave the screen.
 */
class FlashBetGameFragment : BaseFragment() {

    @Inject
    lateinit var getSessionInteractor: GetFlashBetSessionInteractor

    @Inject
    lateinit var submitAnswerInteractor: SubmitFlashBetAnswerInteractor

    /**
     * Built once in onCreate and read by onCreateView, so it outlives a recreated view and must
     * exist before the first view is made.
     */
    private lateinit var controller: FlashBetGameController

    /**
     * A missing argument becomes an empty id rather than null, and that empty id goes unchanged to
     * loadSession and to the content.
     */
    private val sessionId: String get() = requireArguments().getString(ARG_SESSION_ID).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
        // The injection above must run first, because this constructor reads both lateinit fields
        // and reading them earlier throws UninitializedPropertyAccessException.
        controller = FlashBetGameController(getSessionInteractor, submitAnswerInteractor)
        // The load starts once per fragment instance, not once per view.
        controller.loadSession(sessionId)
        // Dialogs shown on childFragmentManager report here. The listener is bound to this
        // fragment's lifecycle, and leaving after confirmation goes through the same
        // isAdded-guarded close.
        childFragmentManager.setFragmentResultListener(FlashBetLeaveConfirmDialogFragment.RESULT_LEFT, this) { _, _ ->
            close()
        }
        childFragmentManager.setFragmentResultListener(FlashBetSessionExpiredDialogFragment.RESULT_DISMISSED, this) { _, _ ->
            close()
        }
        // Registered with this fragment as lifecycle owner, so it takes back presses only while
        // the fragment is started and is removed when the fragment is destroyed. Being enabled
        // from the start means the default back handling never runs while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackClick()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        return composeView {
            // When time runs out, the expired dialog opens. Its dismissal result reaches the
            // listener set in onCreate, which closes the screen.
            FlashBetGameContent(
                sessionId = sessionId,
                categoryName = args.getString(ARG_CATEGORY_NAME).orEmpty(),
                categoryLogoUrl = args.getString(ARG_CATEGORY_LOGO_URL).orEmpty(),
                categoryPhotoUrl = args.getString(ARG_CATEGORY_PHOTO_URL).orEmpty(),
                sportId = args.getString(ARG_SPORT_ID).orEmpty(),
                controller = controller,
                onBackClick = ::onBackClick,
                onResultsContinue = ::close,
                onTimeExpired = {
                    FlashBetSessionExpiredDialogFragment().show(childFragmentManager, null)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenuBars(getString(R.string.flash_bet_title), TabMenuItem.NONE)
    }

    /** A game still running is left only after the user confirms it. */
    private fun onBackClick() {
        val session = controller.session.value
        // A session with no result is still running, so leaving it needs confirmation. A null
        // session closes at once; it is null while loading or after the controller cleared an
        // expired one.
        if (session != null && session.result == null) {
            FlashBetLeaveConfirmDialogFragment.newInstance(session.id).show(childFragmentManager, null)
        } else {
            close()
        }
    }

    private fun close() {
        // Dialog results and compose callbacks can arrive after the fragment is detached, and
        // parentFragmentManager would throw IllegalStateException then.
        if (isAdded) parentFragmentManager.popBackStack()
    }

    companion object {
        const val ARG_SESSION_ID = "sessionId"
        const val ARG_CATEGORY_NAME = "categoryName"
        const val ARG_CATEGORY_LOGO_URL = "categoryLogoUrl"
        const val ARG_CATEGORY_PHOTO_URL = "categoryPhotoUrl"
        const val ARG_SPORT_ID = "sportId"

        @JvmStatic
        fun newInstance(
            sessionId: String,
            categoryName: String?,
            categoryLogoUrl: String?,
            categoryPhotoUrl: String?,
            sportId: String?
        ): FlashBetGameFragment = FlashBetGameFragment().apply {
            // Nullable category values are stored as given; the reads in onCreateView turn a null
            // into an empty string.
            arguments = Bundle().apply {
                putString(ARG_SESSION_ID, sessionId)
                putString(ARG_CATEGORY_NAME, categoryName)
                putString(ARG_CATEGORY_LOGO_URL, categoryLogoUrl)
                putString(ARG_CATEGORY_PHOTO_URL, categoryPhotoUrl)
                putString(ARG_SPORT_ID, sportId)
            }
        }
    }
}
