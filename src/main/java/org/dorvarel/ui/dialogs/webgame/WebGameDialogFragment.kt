/*
 * Opens the casino's web game full screen. onCreateView shows a spinner and loads the casino
 * token. On success it adds a web view for the token's url beneath the spinner, with this fragment
 * as the bridge handler; on failure it shows an error toast and closes. Bridge reports then
 * refresh the progress info, open the shop, or count wins toward the video offer. openCasino puts
 * the welcome dialog first.
 */
package org.dorvarel.ui.dialogs.webgame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.domain.RemoteConfigConstants
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.casino.CasinoAuthInteractor
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.dialogs.CasinoWelcomeDialogFragment
import org.dorvarel.ui.dialogs.webgame.bridge.DorvarelWebGameBridgeHandler
import org.dorvarel.ui.dialogs.webgame.webview.WebGameWebViewFactory
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The casino's web game, full screen: its page comes from the casino token's url, and its script
 * reports through the DorvarelWebGame bridge. A changed balance refreshes the profile, not enough
 * money opens the shop, and every n-th win (remote config webGameWinDoubleDialogInterval) offers
 * the win video.
 */
class WebGameDialogFragment : DialogFragment(), DorvarelWebGameBridgeHandler {

    @Inject
    lateinit var casinoAuthInteractor: CasinoAuthInteractor

    @Inject
    lateinit var userService: UserService

    private var container: FrameLayout? = null
    private var wins = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        root.addView(ProgressBar(requireContext()), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        this.container = root
        casinoAuthInteractor.load({ message ->
            val url = message.model?.response?.url
            // container is cleared in onDestroyView, so a result that arrives after the view is
            // gone is dropped here.
            val box = this.container ?: return@load
            if (message.stat != FetchStat.SUCCESS || url == null) {
                Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_LONG).show()
                dismissAllowingStateLoss()
                return@load
            }
            // Index 0 places the web view beneath the spinner, because a FrameLayout draws its
            // later children on top.
            box.addView(WebGameWebViewFactory().create(requireContext(), url, this) {
                box.getChildAt(0)?.visibility = View.GONE
            }, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }, null)
        return root
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart has shown the dialog, so the window fills the screen
        // instead of keeping the default dialog size.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        container = null
        super.onDestroyView()
    }

    /**
     * The payload is not read; any balance report invalidates the progress info and then resyncs
     * it.
     */
    override fun onBalanceUpdatedJson(payload: String) {
        userService.invalidate(UserService.InfoKind.PROGRESS)
        userService.syncProfile(UserService.InfoKind.PROGRESS)
    }

    /** The payload's "win" is the betcoins the round won (0 for a lost round). */
    override fun onGameResultJson(payload: String) {
        // Malformed JSON falls back to 0, and optLong gives 0 for a missing "win" key, so both
        // count as no win.
        val win = runCatching { JSONObject(payload).optLong("win") }.getOrDefault(0L)
        if (win <= 0 || !isAdded) return
        // The interval is clamped to at least 1, so a config value of 0 or below cannot divide by
        // zero. With 3, the third, sixth and ninth winning rounds each open the offer; lost rounds
        // do not advance the count.
        val interval = FirebaseRemoteConfig.getInstance()
            .getLong(RemoteConfigConstants.WEB_GAME_WIN_DOUBLE_DIALOG_INTERVAL).coerceAtLeast(1)
        if (++wins % interval == 0L) {
            WebGameWinVideoOfferDialogFragment.newInstance(win).show(childFragmentManager, null)
        }
    }

    /**
     * The payload is not read, and the game dialog stays open while the shop is requested.
     */
    override fun onNotEnoughMoneyJson(payload: String) {
        EventBus.getDefault().post(NavigateMessage<Any>(NavigateMessage.Target.SHOP, null))
    }

    companion object {
        /** The casino: its welcome first; the game opens once the user accepts it. */
        @JvmStatic
        fun openCasino(activity: FragmentActivity) {
            CasinoWelcomeDialogFragment.show(activity, object : CasinoWelcomeDialogFragment.CasinoAcceptedListener {
                override fun onAccepted() {
                    // Acceptance can arrive after the activity has begun finishing, so the game is
                    // shown only while it has not.
                    if (!activity.isFinishing) WebGameDialogFragment().show(activity.supportFragmentManager, "WebGame")
                }

                override fun onRejected() = Unit
            })
        }
    }
}
