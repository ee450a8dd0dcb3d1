package org.dorvarel.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.ui.fragment.privateleague.controller.JoinPrivateLeagueController
import org.greenrobot.eventbus.EventBus

/**
 * Dialog for joining a private league, optionally prefilled with an invite token passed through
 * arguments.
 */
class JoinPrivateLeagueDialogFragment : DialogFragment() {
    @Inject lateinit var joinController: JoinPrivateLeagueController
    private var prefillToken: String = ""

    companion object {
        const val TAG = "join_private_league"
        const val ARG_INVITE_TOKEN = "invite_token"
        @JvmStatic
        @JvmOverloads
        fun newInstance(inviteToken: String? = null): JoinPrivateLeagueDialogFragment {
            return JoinPrivateLeagueDialogFragment().apply {
                arguments = Bundle().apply {
                    // A null token is stored as an empty string, so the key is always present.
                    putString(ARG_INVITE_TOKEN, inviteToken ?: "")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().applicationContext as DorvaRelApp).component.inject(this)
        // Reset after initialize so that no earlier state in the controller shows up in this
        // dialog.
        joinController.initialize(requireContext())
        joinController.reset()
        // Example: " ab12 " becomes "AB12". A missing token becomes "".
        prefillToken = (arguments?.getString(ARG_INVITE_TOKEN) ?: "").trim().uppercase()
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { win ->
            win.setLayout((resources.displayMetrics.widthPixels * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            win.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            win.decorView.setPadding(0, 0, 0, 0)
            win.setDimAmount(0.72f)

            win.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Clearing and re-adding the flag makes sure dim-behind is on, so the 0.72 dim amount
            // applies.
            win.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Together with the transparent window, this leaves only the composable's own shape
            // visible.
            setBackgroundColor(0)
            setContent {
                JoinPrivateLeagueDialogContent(
                    controller = joinController,
                    prefillToken = prefillToken,
                    onDismiss = { dismissAllowingStateLoss() },
                    onJoined = { clubId ->
                        dismissAllowingStateLoss()
                        EventBus.getDefault().post(
                            NavigateMessage(
                                NavigateMessage.Target.PRIVATE_LEAGUE_HOME,
                                Bundle().apply { putString("clubId", clubId) }
                            )
                        )
                    }
                )
            }
        }
    }
}
