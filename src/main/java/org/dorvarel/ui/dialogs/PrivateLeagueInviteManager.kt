/*
 * Handles private league invites and join links through EventBus events. An open-followers event
 * stores the trimmed invite token and club name and shows a followers dialog. A later
 * follower-selected event uses those stored values to build a direct message, sends it through the
 * interactor and shows a toast with the result. Join tokens, whether they arrive as an event or
 * are stored in SharedPrefs and read by consumePendingDeepLinkIfAny, open the private leagues
 * screen and show one fresh join dialog. The instance registers on the bus when it is built, so
 * destroy must be called to unregister it.
 */
package org.dorvarel.ui.dialogs

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.messaging.SendPrivateMessasgesInteractor
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.events.FollowerSelectedForPrivateLeagueInviteEvent
import org.dorvarel.ui.dialogs.events.OpenFollowersDialogForPrivateLeagueInviteEvent
import org.dorvarel.ui.dialogs.events.OpenJoinPrivateLeagueDeepLinkEvent
import org.dorvarel.utils.PrivateLeagueInviteLinkBuilder
import org.dorvarel.utils.SharedPrefs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import javax.inject.Inject

class PrivateLeagueInviteManager(private val activity: MainActivity) {

    @Inject
    lateinit var sendPrivateMessagesInteractor: SendPrivateMessasgesInteractor

    /**
     * Set by onOpenFollowersForInvite and read when a follower is chosen; it is not cleared after
     * a send, so a later selection reuses the same token.
     */
    private var pendingInviteToken: String? = null
    private var pendingClubName: String? = null
    /**
     * True from the start of a send until its callback runs; any follower selection in that window
     * is dropped.
     */
    private var isSending = false

    /**
     * Injection runs before bus registration, so the interactor is already set when any subscribed
     * handler can be called.
     */
    init {
        (activity.applicationContext as DorvaRelApp).component.inject(this)
        EventBus.getDefault().register(this)
    }

    fun destroy() {
        EventBus.getDefault().unregister(this)
    }

    fun consumePendingDeepLinkIfAny() {
        // Returns with no effect when nothing is stored; otherwise the token is cleared before the
        // dialog opens, so each stored token is used once.
        val token = SharedPrefs.getPrivateLeagueInviteToken(activity) ?: return
        SharedPrefs.clearPrivateLeagueInviteToken(activity)
        openJoinWithToken(token)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenFollowersForInvite(event: OpenFollowersDialogForPrivateLeagueInviteEvent) {
        // A token that is empty or only whitespace becomes null, for example "  " gives null, and
        // then the failure toast is shown instead of the dialog.
        pendingInviteToken = event.inviteToken.trim().takeIf { it.isNotEmpty() }
        pendingClubName = event.clubName.trim().takeIf { it.isNotEmpty() }
        if (pendingInviteToken == null) {
            Toast.makeText(activity, R.string.private_leagues_invite_send_failed, Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = FollowersDialog.newInstance(event.currentUserId.toInt(), 0, false, true)
        dialog.show(activity.supportFragmentManager, FOLLOWERS_DIALOG_TAG)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowerSelectedForInvite(event: FollowerSelectedForPrivateLeagueInviteEvent) {
        // Both invite dialogs close before the guard below, so they are dismissed even when the
        // send is skipped.
        dismissInviteDialogs()
        val inviteToken = pendingInviteToken
        val clubName = pendingClubName.orEmpty()
        if (inviteToken.isNullOrBlank() || isSending) {
            return
        }
        isSending = true
        // If the builder returns null, orEmpty gives "", which selects the fallback message that
        // carries only the club name and token.
        val inviteLink = PrivateLeagueInviteLinkBuilder.build(inviteToken).orEmpty()
        val message = if (inviteLink.isNotEmpty()) {
            activity.getString(
                R.string.private_leagues_dm_invite,
                clubName,
                inviteLink,
                inviteToken,
            )
        } else {
            activity.getString(R.string.private_leagues_dm_invite_fallback, clubName, inviteToken)
        }
        val data = Bundle().apply {
            putString("message", message)
        }
        // The callback clears isSending on every outcome; a null result counts as a failure and
        // its stat is logged as null.
        sendPrivateMessagesInteractor.load({ result ->
            isSending = false
            val succeeded = result?.stat == FetchStat.SUCCESS
            Toast.makeText(
                    activity,
                    if (succeeded) {
                        activity.getString(R.string.private_leagues_invite_sent, event.followerName)
                    } else {
                        activity.getString(R.string.private_leagues_invite_send_failed)
                    },
                    Toast.LENGTH_SHORT,
                )
                .show()
            if (!succeeded) {
                Log.w(TAG, "Failed to send private league invite DM: ${result?.stat}")
            }
        }, event.followerId, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenJoinDeepLink(event: OpenJoinPrivateLeagueDeepLinkEvent) {
        // Example: " ab12 " becomes "AB12" (length 4) and opens the join dialog, while "ABCDEFG"
        // (length 7) returns without doing anything.
        val sanitized = event.inviteToken.trim().uppercase(Locale.ROOT)
        // Only tokens of 4 to 6 characters are accepted
        if (sanitized.length !in 4..6) {
            return
        }
        // Clears any stored token so that consumePendingDeepLinkIfAny does not open the same join
        // flow again later.
        SharedPrefs.clearPrivateLeagueInviteToken(activity)
        openJoinWithToken(sanitized)
    }

    private fun openJoinWithToken(token: String) {
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.PRIVATE_LEAGUES, null))
        // Runs any queued fragment transactions so that the tag lookup below also finds a join
        // dialog that was committed but not yet added; dismissing it keeps only one dialog under
        // that tag.
        activity.supportFragmentManager.executePendingTransactions()
        (activity.supportFragmentManager.findFragmentByTag("join_private_league") as? JoinPrivateLeagueDialogFragment)?.dismissAllowingStateLoss()
        JoinPrivateLeagueDialogFragment.newInstance(token).show(activity.supportFragmentManager, "join_private_league")
    }

    /**
     * dismissAllowingStateLoss lets these dismissals run even after the activity has saved its
     * state.
     */
    private fun dismissInviteDialogs() {
        (activity.supportFragmentManager.findFragmentByTag(FOLLOWERS_DIALOG_TAG) as? FollowersDialog)?.dismissAllowingStateLoss()
        (activity.supportFragmentManager.findFragmentByTag("private_league_user_search") as? PrivateLeagueUserSearchDialogFragment)?.dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "PrivateLeagueInvite"
        private const val FOLLOWERS_DIALOG_TAG = "private_league_invite_followers"
    }
}
