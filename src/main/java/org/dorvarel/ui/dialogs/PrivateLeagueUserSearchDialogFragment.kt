/*
 * A dialog fragment whose view is entirely Compose content, used to search users for a private
 * league invite. The field and the search button both run controller.search on controller.query.
 * The area below shows a spinner, a no-users message or a tappable list, depending on the
 * controller's state. Dependencies come from the app component in onAttach; the controller is
 * initialised once the view exists and cleared in onDestroy. A pick posts an event on the default
 * EventBus, and onUserPicked does not dismiss the dialog; the close action does.
 */
package org.dorvarel.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.dialogs.events.FollowerSelectedForPrivateLeagueInviteEvent
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils
import org.greenrobot.eventbus.EventBus

/** Searches all users to pick one for a private league invite, posted as [FollowerSelectedForPrivateLeagueInviteEvent]. */
class PrivateLeagueUserSearchDialogFragment : DialogFragment() {

    /**
     * newInstance takes no arguments and sets none, so all of the dialog's state lives in the
     * injected controller.
     */
    companion object {
        @JvmStatic
        fun newInstance(): PrivateLeagueUserSearchDialogFragment = PrivateLeagueUserSearchDialogFragment()
    }

    /**
     * Both lateinit fields are filled by inject in onAttach. Reading either before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: PrivateLeagueUserSearchController

    @Inject
    lateinit var userService: UserService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the fragment creates its dialog, so the dialog uses
        // Uikit_Dialog without a title.
        setStyle(STYLE_NO_TITLE, R.style.Uikit_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition reads controller.query, isLoading, hasSearched and users directly. What
        // is shown follows whatever the controller exposes.
        setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TopActionButtons(onCloseAction = { dismiss() })
                Spacer(modifier = Modifier.height(24.dp))
                TicketDark(
                    topText = {
                        Text(
                            text = stringResource(R.string.private_leagues_invite).uppercase(),
                            fontSize = 11.sp,
                            color = ComposeUtils.AppColorPalette.White.color,
                        )
                    },
                    contentMain = {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The field is controlled. Its value comes from controller.query
                                // and edits go through onQueryChange, so typed text appears only
                                // if the controller updates query.
                                OutlinedTextField(
                                    modifier = Modifier.weight(1f),
                                    value = controller.query,
                                    onValueChange = { controller.onQueryChange(it) },
                                    singleLine = true,
                                    placeholder = { Text(stringResource(R.string.private_leagues_invite_search_user)) },
                                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                                    keyboardActions = KeyboardActions(onSearch = { controller.search(controller.query) }),
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                CommonButton(
                                    text = stringResource(R.string.search),
                                    isPrimary = true,
                                    onClick = { controller.search(controller.query) },
                                )
                            }
                            when {
                                // Order matters here: loading wins over everything. The no-users
                                // message needs both a finished search and an empty list.
                                // Otherwise the list is shown, and before the first search it is
                                // empty, so nothing appears below the field.
                                controller.isLoading -> CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.CenterHorizontally)
                                )
                                controller.hasSearched && controller.users.isEmpty() -> Text(
                                    text = stringResource(R.string.private_leagues_search_no_users),
                                    color = ComposeUtils.AppColorPalette.White.color,
                                )
                                else -> LazyColumn(modifier = Modifier.heightIn(max = 320.dp)) {
                                    // Keying by id ties each row to its user when results change.
                                    // Two users with the same id in one list would make LazyColumn
                                    // throw.
                                    items(controller.users, key = { it.id }) { user ->
                                        Text(
                                            text = user.name.orEmpty(),
                                            color = ComposeUtils.AppColorPalette.White.color,
                                            fontSize = 16.sp,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .clickable { onUserPicked(user.id, user.name.orEmpty()) }
                                                .padding(vertical = 12.dp),
                                        )
                                    }
                                }
                            }
                        }
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller gets the context only after the view exists, and onDestroy later undoes
        // this through clear.
        controller.initialize(requireContext())
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its size is set here: full screen width, with height
        // following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroy() {
        // The controller is cleared before the fragment finishes its own teardown.
        controller.clear()
        super.onDestroy()
    }

    /** The signed-in user can't invite themself. */
    private fun onUserPicked(id: Long, name: String) {
        // A pick whose id equals the value from getDorvarelUserIdOrZero is dropped, and nothing
        // tells the user.
        if (id == userService.getDorvarelUserIdOrZero()) return
        // The event carries the id and the display name; a null name was already turned into "" at
        // the click.
        EventBus.getDefault().post(FollowerSelectedForPrivateLeagueInviteEvent(id, name))
    }
}
