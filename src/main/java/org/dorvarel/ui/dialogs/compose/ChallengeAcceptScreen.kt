package org.dorvarel.ui.dialogs.compose

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.model.remote.entity.user.ShortUserProfileModel
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.HapticFeedbackType
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.common.compose.VideoRewardButton
import org.dorvarel.ui.dialogs.controller.ChallengeAcceptController
import org.dorvarel.ui.dialogs.events.OpenFollowersDialogForBattleEvent
import org.dorvarel.ui.fragment.bets.BetsController
import org.dorvarel.ui.fragment.bets.sheet.compose.items.QuickBetHeader
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.greenrobot.eventbus.EventBus

// Screen for accepting an existing battle challenge or creating a new one.
@Composable
fun ChallengeAcceptScreen(
    modifier: Modifier = Modifier,
    controller: ChallengeAcceptController,
    betsController: BetsController,
    onDismiss: () -> Unit,
    onBack: () -> Unit = onDismiss,
    showPreview: Boolean = true,
    onOddTypeChange: ((Int, Boolean) -> Unit)? = null,
) {
    val userId by controller.userId.collectAsState()
    val isLoading by controller.isLoading.collectAsState()
    val matchDetails by controller.matchDetails.collectAsState()
    val amount by betsController.amount.collectAsState()
    val userAmount by betsController.userAmountFlow.collectAsState()
    val oddType by betsController.oddType.collectAsState()
    // The profile is read directly rather than collected as state. A change to it redraws nothing
    // by itself; the new value is picked up on the next recomposition.
    val shortProfile = controller.userServiceP.shortProfile

    val secondUserPhoto by controller.secondUserPhoto.collectAsState()
    val isUserCreator by controller.isUserCreator.collectAsState()

    // This runs only when one of the three keys changes, not on every recomposition.
    LaunchedEffect(userId, secondUserPhoto, isUserCreator) {
        Log.d("ChallengeAcceptScreen",
            "UI state updated: userId=$userId, secondUserPhoto=$secondUserPhoto, isUserCreator=$isUserCreator")
    }

    // The whole area dismisses on tap, so a tap on empty space around the ticket closes the
    // screen. Taps that a child handles itself do not reach this handler.
    Box(modifier = modifier.clickable { onDismiss() }, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .padding(start = 32.dp, top = 28.dp, end = 32.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            TopActionButtons(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onUsefulClick = onDismiss,
                onSettingsClick = onBack,
                enabled = false,
                showPreview = showPreview,
            )
            // The gap flexes between 12 and 16 dp so the evenly spaced column can fit shorter
            // screens.
            Spacer(modifier = Modifier.heightIn(12.dp, 16.dp))
            TicketDark(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                topContent = {
                    QuickBetHeader(
                        dynamicText = if (controller.challengeId != null)
                            stringResource(R.string.accept_battle)
                        else stringResource(R.string.create_battle)
                    )
                },
                bodyContent = {
                    ChallengeAcceptBody(
                        controller,
                        shortProfile,
                        secondUserPhoto,
                        onDismiss,
                        betsController,
                        isLoading,
                        matchDetails,
                        onOddTypeChange,
                        oddType,
                        amount,
                        userAmount
                    )
                },
                bottomContent = {
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 16.dp, vertical = 6.dp)
                            .padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The invite button appears only while no opponent has been chosen. Once
                        // userId is set, only the create or accept action remains.
                        if (userId == null) {
                            org.dorvarel.ui.common.compose.CommonButton(
                                isActive = false,
                                text = stringResource(R.string.invite_without_exclamation),
                                showVideoReward = false,
                                enabled = !isLoading,
                                onClick = {
                                    if (!isLoading) {
                                        // The event carries the current user's own id, converted
                                        // to Long. If that id is null, 0L is sent instead.
                                        EventBus.getDefault().post(
                                            OpenFollowersDialogForBattleEvent(
                                                controller.userServiceP.shortProfile.userModel.id?.toLong() ?: 0L
                                            )
                                        )
                                    }
                                },
                                isLoading = false
                            )
                        }

                        // The action row shows when creating a new battle or when accepting
                        // someone else's challenge. The creator viewing their own pending
                        // challenge sees no accept button.
                        if (controller.challengeId == null || !isUserCreator) {
                            // 500 is the minimum stake. Below it the button looks inactive but
                            // stays clickable, and a tap shows a message instead of sending a
                            // request.
                            val isAmountValid = amount >= 500
                            val context = LocalContext.current
                            // The balance must cover the full stake. With a balance of 300 and an
                            // amount of 500, this is false and the video reward offer can appear.
                            val canInvite = controller.userServiceP.shortProfile.userProgressModel.moneyBalance >= amount

                            // These flows are collected only while the action row is composed.
                            // When the row is hidden, collection stops.
                            val adState by controller.isVideoRewardAvailable.collectAsState()
                            val videoAmount by controller.videoRewardAmount.collectAsState()

                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 2.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Clicks are blocked twice while loading, by enabled and by the
                                // isLoading check inside onClick. This keeps a request in progress
                                // from being repeated.
                                org.dorvarel.ui.common.compose.CommonButton(
                                    modifier = Modifier.weight(1f),
                                    isActive = isAmountValid,
                                    text = if (controller.challengeId != null)
                                        stringResource(R.string.accept_battle) else stringResource(R.string.create_battle),
                                    showVideoReward = !canInvite && adState && userId != null,
                                    enabled = !isLoading,
                                    onClick = {
                                        if (!isLoading) {
                                            // Order matters here. The minimum-amount check comes
                                            // first, so acceptChallenge and createChallenge only
                                            // receive amounts of 500 or more. A non-null
                                            // challengeId selects accept over create.
                                            when {
                                                !isAmountValid -> {
                                                    controller.showMessage(context.getString(R.string.min_battle_amount))
                                                }
                                                controller.challengeId != null -> controller.acceptChallenge(amount)
                                                else -> controller.createChallenge(amount)
                                            }
                                        }
                                    },
                                    isLoading = isLoading,
                                    hapticType = HapticFeedbackType.Confirm
                                )

                                // Video reward button
                                if (!canInvite && adState && userId != null) {
                                    VideoRewardButton(
                                        isEnabled = adState,
                                        rewardAmount = videoAmount,
                                        onClick = {
                                            controller.onVideoRewardButtonClicked()
                                        }
                                    )
                                }
                            }
                        }
                    }
                },
                showBorders = false,
                showBackground = true
            )
            Spacer(modifier = Modifier.height(22.dp))
        }
    }
}

@Composable
private fun ChallengeAcceptBody(
    controller: ChallengeAcceptController,
    userServiceProfile: ShortUserProfileModel,
    secondUserPhoto: String?,
    onDismiss: () -> Unit,
    betsController: BetsController,
    isLoading: Boolean,
    matchDetails: Any?,
    onOddTypeChange: ((Int, Boolean) -> Unit)?,
    oddType: Any?,
    amount: Long,
    userAmount: Any?,
) {
}
