/*
 * Shows an invitation to a private challenge, filled from values set through the nested Builder,
 * and lets the user open the private challenges screen, close the dialog or reject the challenge.
 * The Builder creates the dialog only when an Activity was given, and copies its fields into the
 * dialog's private properties before the dialog is shown. onStart then writes those values into
 * the bound views. Rejecting sends a request to ChallengeActInteractor with this dialog as the
 * listener and dismisses at once, so the reply usually reaches onFetched after the dialog is gone.
 * There the profile data is invalidated and resynced, and other screens are told that challenges
 * changed.
 */
package org.dorvarel.ui.dialogs

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.makeramen.roundedimageview.RoundedImageView

import javax.inject.Inject

import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.ChallengesChangedMessage
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.energy.ChallengeActInteractor
import org.dorvarel.model.remote.entity.analytics.TrackEventType
import org.dorvarel.model.remote.entity.challenge.ChallengeSingleResponseModel
import org.dorvarel.services.analytics.AnalyticsService
import org.dorvarel.services.user.UserService
import org.dorvarel.utils.PicassoHelper
import org.greenrobot.eventbus.EventBus

/**
 * Dialog show when private challenge invitation push is got.
 */
class PrivateChallengeResultDialog constructor(private val dialogContext: Activity)
    : BaseDialog(R.layout.dialog_push_private_challenge, dialogContext),
        BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, Int> {

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var challengeActInteractor: ChallengeActInteractor

    @Inject
    lateinit var analyticsService: AnalyticsService

    @BindView(R.id.progressBar)
    lateinit var progressBar: FrameLayout

    @BindView(R.id.userName)
    lateinit var userNameView: TextView

    @BindView(R.id.type)
    lateinit var type: TextView

    @BindView(R.id.betcoinAmount)
    lateinit var betAmountView: TextView

    @BindView(R.id.userIcon)
    lateinit var userIcon: RoundedImageView

    @BindView(R.id.header)
    lateinit var header: TextView

    private var userName: String? = null

    private var userIconUrl: String? = null

    private var betAmount: Int? = null

    private var challengeId: Int? = null

    private var participantId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are bound here because onStart, which runs after onCreate, writes into them;
        // injection follows so the services exist before any button click uses them.
        ButterKnife.bind(this)
        (context.applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onStart() {
        super.onStart()

        PicassoHelper.with(context)
                .setImageView(userIcon)
                .setImageUrl(userIconUrl)
                .load()

        // betAmount is an Int?, so if the Builder never set it this shows the text "null".
        betAmountView.text = betAmount.toString()

        userNameView.text = userName

        // The description resource is parsed as HTML so any markup inside it is rendered, not
        // shown as raw tags.
        type.text = Html.fromHtml(context.getString(R.string.private_battle_invite_description), Html.FROM_HTML_MODE_LEGACY)
    }

    @OnClick(R.id.detailsButton)
    fun onDetailsButtonClick() {
        val bundle = Bundle()
        // The flag travels in the bundle of the NavigateMessage so the receiver of that message
        // can tell this request apart from a plain challenges navigation.
        bundle.putBoolean("isPrivate", true)
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.CHALLENGES, bundle))
        dismiss()
    }

    @OnClick(R.id.closeButton)
    fun onCloseButtonClick() {
        dismiss()
    }

    @OnClick(R.id.rejectButton)
    fun onRejectButtonClick() {
        val args = Bundle()
        args.putString("state", "reject")
        // The args carry state=reject, and this dialog is the listener, so the result comes back
        // to onFetched; challengeId is passed as is, even when it is null.
        challengeActInteractor.load(this, challengeId, args)
        // Dismissing right after the request means onFetched normally runs while isShowing is
        // false.
        dismiss()
    }

    override fun onFetched(responseMessage: FetchedResponseMessage<ChallengeSingleResponseModel, Int>?) {
        // The dialog is usually dismissed already, so a successful reject is handled anyway
        if (!isShowing && responseMessage?.stat != FetchStat.SUCCESS) {
            return
        }
        Toast.makeText(context, R.string.rejected, Toast.LENGTH_SHORT).show()

        // The two kinds are invalidated first and synced second, in that order, so cached progress
        // and challenge data are marked stale before the profile refresh.
        userService.invalidate(UserService.InfoKind.PROGRESS, UserService.InfoKind.CHALLENGES)
        userService.syncProfile(UserService.InfoKind.PROGRESS, UserService.InfoKind.CHALLENGES)
        // Posted on the default EventBus so any subscribed screen can refresh its challenge data.
        EventBus.getDefault().post(ChallengesChangedMessage())
        analyticsService.sendTrackEvent(TrackEventType.CHALLENGE_STARTED)

        dismiss()
    }

    /**
     * Builder to dialog
     */
    class Builder {
        /**
         * Every field starts as null and each setter returns the same Builder for chaining; only
         * context decides whether build creates a dialog.
         */
        private var context: Activity? = null
        private var userName: String? = null
        private var userIconUrl: String? = null
        private var betAmount: Int? = null
        private var challengeId: Int? = null
        private var participantId: Int? = null

        fun context(context: Activity): Builder {
            this.context = context
            return this
        }

        fun userName(userName: String): Builder {
            this.userName = userName
            return this
        }

        fun userIconUrl(userIconUrl: String): Builder {
            this.userIconUrl = userIconUrl
            return this
        }

        fun betAmount(betAmount: Int): Builder {
            this.betAmount = betAmount
            return this
        }

        fun challengeId(challengeId: Int): Builder {
            this.challengeId = challengeId
            return this
        }

        fun participantId(participantId: Int): Builder {
            this.participantId = participantId
            return this
        }

        /**
         * Returns null when context() was never called; all other values are copied whether set or
         * not, so unset ones stay null in the dialog. Example: Builder().userName("a").build()
         * returns null.
         */
        fun build(): PrivateChallengeResultDialog? {

            val challengePushDialog = context?.let { PrivateChallengeResultDialog(it) }
            challengePushDialog?.userName = userName
            challengePushDialog?.userIconUrl = userIconUrl
            challengePushDialog?.betAmount = betAmount
            challengePushDialog?.challengeId = challengeId
            challengePushDialog?.participantId = participantId
            return challengePushDialog
        }
    }
}
