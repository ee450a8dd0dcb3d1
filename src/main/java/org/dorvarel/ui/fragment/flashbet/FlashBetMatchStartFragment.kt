/*
 * Shows a category's name, subtitle and entry fee from the arguments, with a Start button. start
 * calls StartFlashBetGameInteractor with the category id. While the call runs, the starting state
 * disables the button and shows its loader; a failed or empty response shows the failure text. On
 * success the fragment pops itself and puts FlashBetGameFragment into its container, passing the
 * session id with the category name, small photo, photo and sport id. The two mutableStateOf
 * fields and the arguments are all the composition reads, so setting the fields in the callback
 * redraws the screen.
 */
package org.dorvarel.ui.fragment.flashbet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.games.flashbet.model.FlashBetCategoryDto
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.flashbet.StartFlashBetGameInteractor
import org.dorvarel.ui.TabMenuItem
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.views.ComposeUtils

/**
 * Before a game: the category, its entry fee and Start, which starts a session on the server (the
 * fee is paid then) and replaces this screen with FlashBetGameFragment.
 */
class FlashBetMatchStartFragment : BaseFragment() {

    @Inject
    lateinit var startInteractor: StartFlashBetGameInteractor

    /**
     * True from the tap until the response. Because the button is enabled only while this is
     * false, a second tap cannot start a second session while one is pending.
     */
    private val starting = mutableStateOf(false)
    /**
     * Shows the failure text; it is cleared at the start of each new attempt.
     */
    private val failed = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A centred, scrolling column with 24dp padding and 12dp between the texts and the button.
        return screenColumnView(padding = 24.dp, spacing = 12.dp, centered = true) {
            Text(
                args.getString(ARG_NAME).orEmpty(),
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                args.getString(ARG_SUBTITLE).orEmpty(),
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            // The fee is read with getLong, so a missing key shows 0.
            Text(
                stringResource(R.string.flash_bet_entry_fee, args.getLong(ARG_ENTRY_FEE)),
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The failure line appears above the button only after a failed attempt and disappears
            // when the next attempt begins.
            if (failed.value) {
                Text(stringResource(R.string.flash_bet_start_failed), color = ComposeUtils.AppColorPalette.Red.color, fontSize = 14.sp)
            }
            CommonButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.flash_bet_start),
                isPrimary = true,
                isLoading = starting.value,
                enabled = !starting.value,
                onClick = ::start
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenuBars(getString(R.string.flash_bet_title), TabMenuItem.NONE)
    }

    private fun start() {
        val args = requireArguments()
        // Both flags change before the request, so the loader shows and any old failure text goes
        // away at once.
        starting.value = true
        failed.value = false
        // The callback receives the response message; the second argument is the category id,
        // which may be null if the category had none.
        startInteractor.load({ message ->
            starting.value = false
            val session = message.model
            // A non-success status and a success with no model both count as failure. starting has
            // already been reset, so the button is usable again for a retry.
            if (message.stat != FetchStat.SUCCESS || session == null) {
                failed.value = true
                return@load
            }
            // The reply may arrive after the user left, and touching parentFragmentManager on a
            // detached fragment throws.
            if (!isAdded) return@load
            // The container id and manager are taken into locals before the pop, so the
            // replacement below targets the container this screen occupied.
            val containerId = id
            val manager = parentFragmentManager
            // popBackStack is queued and runs before the commit queued after it. If this screen
            // was added with a back-stack entry, that entry is removed, and the game takes the
            // start screen's place instead of stacking above it.
            manager.popBackStack()
            // addToBackStack lets FlashBetGameFragment.close leave the game by popping this
            // transaction.
            manager.beginTransaction()
                .replace(
                    containerId,
                    FlashBetGameFragment.newInstance(
                        session.id,
                        args.getString(ARG_NAME),
                        args.getString(ARG_SMALL_PHOTO_URL),
                        args.getString(ARG_PHOTO_URL),
                        args.getString(ARG_SPORT_ID)
                    )
                )
                .addToBackStack(null)
                .commit()
        }, args.getString(ARG_CATEGORY_ID))
    }

    companion object {
        /**
         * The keys are private, so only newInstance writes these arguments.
         */
        private const val ARG_CATEGORY_ID = "categoryId"
        private const val ARG_NAME = "name"
        private const val ARG_SUBTITLE = "subtitle"
        private const val ARG_PHOTO_URL = "photoUrl"
        private const val ARG_SMALL_PHOTO_URL = "smallPhotoUrl"
        private const val ARG_ENTRY_FEE = "entryFee"
        private const val ARG_SPORT_ID = "sportId"

        @JvmStatic
        fun newInstance(category: FlashBetCategoryDto, sportId: String?): FlashBetMatchStartFragment =
            FlashBetMatchStartFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_ID, category.id)
                    putString(ARG_NAME, category.name)
                    putString(ARG_SUBTITLE, category.subtitle)
                    putString(ARG_PHOTO_URL, category.photoUrl)
                    putString(ARG_SMALL_PHOTO_URL, category.smallPhotoUrl)
                    // Stored as a Long; onCreateView reads it back with getLong for the fee text.
                    putLong(ARG_ENTRY_FEE, category.entryFee)
                    putString(ARG_SPORT_ID, sportId)
                }
            }
    }
}
