/*
 * Shows a dialog where the user types a private league invite code and joins. The join request,
 * progress flag, error and joined club live in an injected JoinPrivateLeagueController exposed as
 * flows. The fragment injects, initializes and resets the controller in onCreate, normalizes an
 * optional prefilled token, and sizes the window in onStart. JoinPrivateLeagueDialogContent keeps
 * the typed code in local state and calls controller.join on submit. When joinedClub turns
 * non-null, it hands back the club id; the fragment then dismisses and posts navigation to the
 * private league home with that id.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.views.ComposeUtils

class JoinPrivateLeagueDialogFragment : DialogFragment() {
    @Inject lateinit var joinController: JoinPrivateLeagueController
    /**
     * Trimmed and uppercased in onCreate. The composable applies its own letter-or-digit filter
     * and six-character limit on top.
     */
    private var prefillToken: String = ""

    companion object {
        const val TAG = "join_private_league"
        /**
         * Key under which newInstance stores the token and onCreate reads it back.
         */
        const val ARG_INVITE_TOKEN = "invite_token"
        /**
         * A null token is stored as an empty string, so the argument is always present after
         * newInstance.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(inviteToken: String? = null): JoinPrivateLeagueDialogFragment {
            return JoinPrivateLeagueDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_INVITE_TOKEN, inviteToken ?: "")
                }
            }
        }
    }

    /**
     * Injection must come before the controller calls below. initialize and reset run on every
     * onCreate, including recreation. setStyle is applied here because it must precede dialog
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().applicationContext as DorvaRelApp).component.inject(this)
        joinController.initialize(requireContext())
        joinController.reset()
        // Example: " ab12cd " becomes "AB12CD". A missing argument becomes an empty string, which
        // leaves the input empty.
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

            // The dim flag is cleared and then added again, so the window always ends up dimming
            // behind it at the 0.72 amount set above.
            win.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            win.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Transparent, like the window background, so only the rounded Column's own background
            // is painted.
            setBackgroundColor(0)
            setContent {
                JoinPrivateLeagueDialogContent(
                    controller = joinController,
                    initialCode = prefillToken,
                    onCancel = { dismissAllowingStateLoss() },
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

/**
 * "Enter invite code" form for joining a private league. The code is limited to six letters or
 * digits and can be submitted once it has at least four. On a successful join, [onJoined] is called
 * with the joined club's id; a failed join shows an inline error line below the input, and the
 * submit button shows progress while the request runs.
 */
@Composable
fun JoinPrivateLeagueDialogContent(
    controller: JoinPrivateLeagueController,
    initialCode: String = "",
    onCancel: () -> Unit,
    onJoined: (clubId: String) -> Unit,
) {
    // The prefill goes through the same filter as typed input: "ab-12 cd9" filters to "ab12cd9",
    // take(6) gives "ab12cd", and uppercase gives "AB12CD". remember has no key, so a later change
    // to initialCode is ignored.
    var code by remember {
        mutableStateOf(initialCode.filter { it.isLetterOrDigit() }.take(6).uppercase())
    }
    val isJoining by controller.isJoining.collectAsState()
    val error by controller.errorMessage.collectAsState()
    val joinedClub by controller.joinedClub.collectAsState()
    val keyboard = LocalSoftwareKeyboardController.current
    val shape = RoundedCornerShape(16.dp)
    // Valid only for 4 to 6 characters while no join is running. "AB1" fails, and so does "AB12"
    // during a join. This one flag gates both the submit button and the keyboard Done action.
    val isCodeValid = code.length in 4..6 && !isJoining

    // Once the join is confirmed: close the keyboard, notify the caller, clear `joinedClub`
    // from the controller.
    LaunchedEffect(joinedClub) {
        val club = joinedClub ?: return@LaunchedEffect
        keyboard?.hide()
        onJoined(club.id)
        controller.clearJoined()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ComposeUtils.AppColorPalette.ScreenBackground.color, shape)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.private_leagues_join_title),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.private_leagues_join_hint),
            color = ComposeUtils.AppColorPalette.Gray.color,
            fontSize = 13.sp
        )
        Spacer(Modifier.height(14.dp))

        // Clean rounded input field: auto-capitalizes and filters invalid characters.
        BasicTextField(
            value = code,
            onValueChange = {
                code = it.filter(Char::isLetterOrDigit).take(6).uppercase()
                controller.clearError()
            },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(ComposeUtils.AppColorPalette.Black.color, RoundedCornerShape(10.dp))
                .padding(14.dp),
            textStyle = TextStyle(
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 2.sp,
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (isCodeValid) {
                        // Done follows the same rule as the submit button, hiding the keyboard
                        // before join. An invalid code makes Done do nothing.
                        keyboard?.hide(); controller.join(code)
                    }
                }
            ),
            singleLine = true,
            cursorBrush = SolidColor(ComposeUtils.AppColorPalette.Gold.color),
        )

        // The error's content is never displayed; any non-null value shows the same failed-join
        // line. The next edit calls clearError, which hides it.
        if (error != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.private_leagues_join_failed),
                color = ComposeUtils.AppColorPalette.Red.color,
                fontSize = 12.sp
            )
        }

        Spacer(Modifier.height(16.dp))

        // Submit button: full-width, shows progress while joining.
        CommonButton(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.private_leagues_join_submit),
            isEnable = isCodeValid,
            isWithClick = {
                keyboard?.hide()
                controller.join(code)
            },
            showProgressBallBigBtn = isJoining,
        )

        Spacer(Modifier.height(8.dp))

        // Cancel button: full-width, disabled while joining.
        CommonButton(
            modifier = Modifier.fillMaxWidth(),
            isYellow = false,
            title = stringResource(R.string.cancel),
            isEnable = !isJoining,
            isWithClick = { onCancel() },
        )
    }
}
