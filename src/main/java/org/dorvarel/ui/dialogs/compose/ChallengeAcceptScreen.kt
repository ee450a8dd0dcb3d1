/*
 * Builds the Compose sheet for accepting an existing battle challenge or starting a new one, along
 * with the row, card and field pieces it is made of. ChallengeAcceptScreen collects state flows
 * from ChallengeAcceptController and BetsController and hands the values down to
 * ChallengeAcceptBody. The body draws the two-sided bet comparison, the stake editor and the
 * grouped list of a match's bets. Picking a bet calls controller.selectBet, and the typed stake
 * goes from BattleBetDetailsSummary to betsController.setAmount, whose amount flow the screen
 * collects and passes back down. The bottom buttons call acceptChallenge or createChallenge
 * depending on whether controller.challengeId is set, or post an EventBus event to open a
 * followers dialog.
 */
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
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.ui.views.ComposeUtils.AppBrushPalette
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.ui.views.ComposeUtils.sfProFontFamily
import org.dorvarel.utils.NavigationHelper
import org.dorvarel.utils.OddHelper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import org.dorvarel.utils.BattleBetHighlightStyle
import org.dorvarel.utils.battleBetHighlightBackgroundColor
import org.dorvarel.utils.battleBetHighlightTextColor
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.State
import org.dorvarel.model.remote.entity.matches.details.MatchShortInfoModel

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
    // Each collectAsState turns a controller flow into Compose state, so a new emission from any
    // of these recomposes the screen and everything it passes the value to.
    val userId by controller.userId.collectAsState()
    // isLoading gates both bottom buttons and is also passed to the body, so one flag covers every
    // action while a request is in flight.
    val isLoading by controller.isLoading.collectAsState()
    val matchDetails by controller.matchDetails.collectAsState()
    // amount is the stake shown in the editor and sent to acceptChallenge or createChallenge;
    // userAmount is only passed through to the body.
    val amount by betsController.amount.collectAsState()
    val userAmount by betsController.userAmountFlow.collectAsState()
    val oddType by betsController.oddType.collectAsState()
    // Read as a plain property, not collected like the values above, so this line alone does not
    // subscribe the screen to profile changes.
    val shortProfile = controller.userServiceP.shortProfile

    // Feeds the left-hand avatar in the body, while isUserCreator decides below whether the main
    // action button appears at all.
    val secondUserPhoto by controller.secondUserPhoto.collectAsState()
    val isUserCreator by controller.isUserCreator.collectAsState()

    // Keyed on three values, so the block reruns and logs whenever any one of them changes; it has
    // no effect on what is drawn.
    LaunchedEffect(userId, secondUserPhoto, isUserCreator) {
        Log.d("ChallengeAcceptScreen",
            "UI state updated: userId=$userId, secondUserPhoto=$secondUserPhoto, isUserCreator=$isUserCreator")
    }

    // The outer box dismisses on any tap it receives; taps on inner clickable elements such as
    // buttons and bet rows are handled by those elements instead.
    Box(modifier = modifier.clickable { onDismiss() }, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .padding(start = 32.dp, top = 28.dp, end = 32.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // The top buttons get enabled = false; their two callbacks go to onDismiss and onBack,
            // and onBack itself falls back to onDismiss when the caller gives none.
            TopActionButtons(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onUsefulClick = onDismiss,
                onSettingsClick = onBack,
                enabled = false,
                showPreview = showPreview,
            )
            // The gap may shrink to 12dp or grow to 16dp, which lets the SpaceEvenly column fit on
            // shorter screens.
            Spacer(modifier = Modifier.heightIn(12.dp, 16.dp))
            // TicketDark takes three slots: a header whose text switches on challengeId, the body
            // with bets and stake, and the bottom row of action buttons.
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
                        // The invite button is shown only while controller.userId is null and is
                        // drawn as inactive; its tap is ignored while loading even though enabled
                        // already reflects that.
                        if (userId == null) {
                            // isLoading is fixed to false here, so this button never shows a
                            // spinner; the spinner belongs to the main action button below.
                            org.dorvarel.ui.common.compose.CommonButton(
                                isActive = false,
                                text = stringResource(R.string.invite_without_exclamation),
                                showVideoReward = false,
                                enabled = !isLoading,
                                onClick = {
                                    if (!isLoading) {
                                        // Posts the viewer's own id from the profile, converted to
                                        // Long; when that id is null the event carries 0L instead.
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

                        // The main action row is shown when there is no challenge yet (creating)
                        // or when the viewer did not create the loaded one, so a creator looking
                        // at their own challenge gets no accept or create button.
                        if (controller.challengeId == null || !isUserCreator) {
                            // The minimum stake is checked here and not in the controller: an
                            // amount of 499 fails the check, while 500 passes and reaches accept
                            // or create.
                            val isAmountValid = amount >= 500
                            // The context is captured during composition because CompositionLocal
                            // values cannot be read inside the onClick lambda, which is not
                            // composable.
                            val context = LocalContext.current
                            // canInvite compares the profile balance with the current stake, e.g.
                            // a balance of 300 against a stake of 500 gives false, which is what
                            // brings up the video reward option.
                            val canInvite = controller.userServiceP.shortProfile.userProgressModel.moneyBalance >= amount

                            // These two flows are collected only while this branch is composed, so
                            // they are not observed when the action row is hidden.
                            val adState by controller.isVideoRewardAvailable.collectAsState()
                            val videoAmount by controller.videoRewardAmount.collectAsState()

                            // The action button takes all remaining width through weight(1f), and
                            // the optional video reward button sits at its natural size on the
                            // right.
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 2.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // isActive only changes the look; enabled depends on isLoading
                                // alone, so an amount below 500 can still be tapped and produces
                                // the message rather than a request.
                                org.dorvarel.ui.common.compose.CommonButton(
                                    modifier = Modifier.weight(1f),
                                    isActive = isAmountValid,
                                    text = if (controller.challengeId != null)
                                        stringResource(R.string.accept_battle) else stringResource(R.string.create_battle),
                                    showVideoReward = !canInvite && adState && userId != null,
                                    enabled = !isLoading,
                                    onClick = {
                                        if (!isLoading) {
                                            // The order matters: the amount check comes first, so
                                            // an invalid stake never reaches either controller
                                            // call, and challengeId then picks between accept and
                                            // create.
                                            when {
                                                !isAmountValid -> {
                                                    // The message text is resolved with the captured
                                                    // context at tap time and shown through the
                                                    // controller rather than directly by this
                                                    // composable.
                                                    controller.showMessage(context.getString(R.string.min_battle_amount))
                                                }
                                                // The same amount value read at composition is sent;
                                                // for an existing battle it was set from the
                                                // battle's moneyAccept by the body's effect.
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
                                    // Shown under the same three conditions that set
                                    // showVideoReward on the main button, so the badge and this
                                    // button appear together.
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
            // The fixed bottom gap keeps the ticket clear of the screen edge inside the
            // SpaceEvenly column.
            Spacer(modifier = Modifier.height(22.dp))
        }
    }
}

/**
 * Draws the ticket body from values the screen already collected, and additionally collects the
 * loaded challenge and the viewer's selected bet itself. The left side of the comparison comes
 * from the battle's creator and the right side from the viewer. The stake editor appears only when
 * no battle is loaded, and the scrollable bet list below comes from matchDetails.
 */
@Composable
private fun ChallengeAcceptBody(
    controller: ChallengeAcceptController,
    userServiceProfile: ShortUserProfileModel,
    secondUserPhoto: String?,
    onDismiss: () -> Unit,
    betsController: BetsController,
    isLoading: Boolean,
    matchDetails: MatchDetailsModel?,
    onOddTypeChange: ((Int, Boolean) -> Unit)?,
    oddType: OddType,
    amount: Long,
    userAmount: Long,
) {
    // battle is null until a challenge has been loaded; that null drives both the stake editor and
    // the missing buy-in note.
    val battle by controller.challenge.collectAsState()
    // selectedBet is null until the viewer taps a bet in the list below, and the right-hand side
    // shows fallback text until then.
    val selectedBet by controller.selectedBet.collectAsState()
    // A battle's stake is the creator's; a new battle takes the amount typed here.
    LaunchedEffect(battle) { battle?.let { betsController.setAmount(it.moneyAccept) } }
    // Spacing of 8dp separates the comparison row, the stake editor, the header and the bet list.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Takes the first participant's first bet; with no battle, no participants or no bets this
        // is null, and every left-hand field below becomes blank or "-".
        val creatorBet = battle?.participants?.firstOrNull()?.bets?.firstOrNull()
        // The right coefficient is formatted here with OddHelper and passed as text, or "-" when
        // no bet is selected, whereas the left odd is passed raw and formatted inside the row. The
        // buy-in note adds moneyAccept and enterFee, so 1000 plus 50 shows as the buy-in label
        // followed by ": 1050". userIdOne is collected inline and makes the left avatar open that
        // user's profile.
        BattleBetInfoRowTwoUsers(
            detailOne = creatorBet?.betName,
            titleOne = creatorBet?.betsGameType,
            odd = creatorBet?.placedCoeficient,
            avatarUrlOne = secondUserPhoto,
            labelOne = battle?.firstUser?.name,
            oddType = oddType,
            detailTwo = selectedBet?.betName ?: stringResource(R.string.select_my_bet),
            titleTwo = selectedBet?.subMatch?.name,
            coefficientTwo = selectedBet?.grabbedCoeficient?.let { OddHelper.format(oddType, it) } ?: "-",
            avatarUrlTwo = userServiceProfile.userModel.photoUrl,
            labelTwo = userServiceProfile.userModel.name,
            bottomNote = battle?.let { stringResource(R.string.buy_in) + ": " + (it.moneyAccept + it.enterFee) },
            userIdOne = controller.userId.collectAsState().value,
        )
        // detail is passed as null, and each typed value is sent to setAmount, so for a new battle
        // the stake comes only from this field.
        if (battle == null) BattleBetDetailsSummary(Modifier, amount, null) { betsController.setAmount(it) }
        // The header reuses the same string as the right-hand fallback text, tying the list to the
        // empty slot above it.
        SectionHeader(title = stringResource(R.string.select_my_bet))
        // The match's bets, one card per group; picking one makes it the viewer's bet.
        Column(
            modifier = Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Sections, then groups, then bets are walked in their given order. orEmpty turns any
            // null list into an empty one, so missing match details simply give an empty list, and
            // missing section or group names become empty strings.
            matchDetails?.matchInfo?.bets.orEmpty().forEach { section ->
                section.groups.orEmpty().forEach { group ->
                    EventGroupCard(description = section.section?.name ?: "", title = group.group?.name ?: "") {
                        // Selection is matched by grabbedBetId, not by object identity, so the
                        // highlight survives a new copy of the same bet. The rows get imageUrl =
                        // null and no userId, so their avatar slot is blank and cannot be tapped.
                        group.bets.orEmpty().forEach { bet ->
                            SectionInputItem(
                                isSelected = selectedBet?.grabbedBetId == bet.grabbedBetId,
                                onSelect = { controller.selectBet(bet) },
                                content = {
                                    BattleBetInfoRow(subtitle = bet.betName, title = group.group?.name,
                                        odd = bet.grabbedCoeficient, imageUrl = null, oddType = oddType)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one bet: a round avatar with an optional name under it, a middle column of caption, title
 * and up to three lines of subtitle, and a trailing odds pill. The avatar opens a profile only
 * when userId is set, and the pill switches to the gold style only for a positive odd.
 */
@Composable
fun BattleBetInfoRow(
    modifier: Modifier = Modifier,
    subtitle: String?,
    title: String?,
    caption: String? = null,
    odd: Double?,
    imageUrl: String?,
    label: String? = null,
    oddType: OddType,
    userId: Long? = null,
    onClick: (() -> Unit)? = null
) {
    // The font family is looked up once and shared by every text in the row.
    val family = sfProFontFamily()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Avatar, tappable to open the user's profile when a user id is set.
        // The optional `label` sits underneath it.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The tap is enabled only for a non-null userId. onClick runs before navigation so the
            // caller can react, for example by closing a dialog. The id is converted with toInt,
            // which keeps only the low 32 bits of the Long.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(38.dp)
                    .clip(CircleShape)
                    .clickable(enabled = userId != null) {
                        userId?.let {
                            onClick?.invoke()
                            NavigationHelper.navigateToForeignUser(it.toInt())
                        }
                    },
            )
            // A null or blank label removes both the text and its spacer, so the avatar column
            // shrinks to the image alone.
            if (!label.isNullOrBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = label,
                    maxLines = 1,
                    style = TextStyle(
                        color = AppColorPalette.White.color,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = family,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
        // Middle text column: optional caption, then the dimmer title and
        // the white subtitle underneath, stacked vertically.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            // The caption and its trailing spacer appear together, so with no caption the title
            // starts at the top of the column.
            if (!caption.isNullOrBlank()) {
                Text(
                    text = caption,
                    style = TextStyle(
                        color = AppColorPalette.GrayLight.color,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = family,
                        textAlign = TextAlign.Center,
                    ),
                )
                Spacer(Modifier.height(4.dp))
            }
            // A null title still draws an empty Text, keeping the 6dp gap and the subtitle in the
            // same place.
            Text(
                text = title ?: "",
                style = TextStyle(
                    color = AppColorPalette.Gray.color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = family,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(Modifier.height(6.dp))
            // The subtitle wraps to at most three lines, so long bet names are cut off instead of
            // growing the row further.
            Text(
                text = subtitle ?: "",
                softWrap = true,
                maxLines = 3,
                style = TextStyle(
                    color = AppColorPalette.White.color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = family,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        // Trailing odds pill — gold background + dark text when a quote exists
        // otherwise greyish mask
         Box(
             modifier = Modifier
                 .background(
                     brush = if (odd != null && odd > 0)
                         AppBrushPalette.ButtonBackgroundGold.brush
                     else
                         AppBrushPalette.ButtonBackgroundGrayDouble.brush,
                     shape = RoundedCornerShape(100.dp),
                 )
                 .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
         ) {
            // Null, zero and negative odds all show "-" with the grey brush; a positive value such
            // as 1.85 is formatted by OddHelper according to oddType.
            val oddText = if (odd != null && odd > 0) OddHelper.format(oddType, odd) else "-"
            // Uses the material Text here, while the other texts in this file use material3; only
            // the colour and font from the style are set.
            androidx.compose.material.Text(
                text = oddText,
                style = TextStyle(
                    color = if (odd != null && odd > 0) AppColorPalette.Black.color
                    else AppColorPalette.GrayLight.color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = family,
                ),
            )
        }
    }
}

/**
 * Draws a bold 12sp heading in the palette's yellow, used above the bet list.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String
) {
    Text(
        modifier = modifier,
        text = title,
        style = TextStyle(
            color = AppColorPalette.ColorYellow.color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = sfProFontFamily()
        )
    )
}

/**
 * Wraps any column content in a rounded, tappable tile that takes the expanded gradient while
 * selected. descriptionContent is shown as an indented InfoLabel only when the tile is selected
 * and the text is not blank.
 */
@Composable
fun SectionInputItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onSelect: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
    descriptionContent: String = ""
) {
    // The modifier order counts: the background is drawn first, the clip then keeps the ripple
    // inside the 12dp corners, and because padding comes after clickable the 4dp padding is part
    // of the tap area.
    Column(
        modifier = modifier
            .background(
                shape = RoundedCornerShape(12.dp),
                brush = if (isSelected) AppBrushPalette.EventExpandedGradient.brush
                else AppBrushPalette.Transparent.brush
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                // Selection is not toggled here; the caller decides what a tap means, and the body
                // always selects the tapped bet.
                onSelect.invoke()
            }
            .padding(4.dp),
    ) {
        // content runs in this Column's scope, so callers may use ColumnScope modifiers inside it.
        content()
        // The 56dp start indent lines the label up past an avatar column like the one in
        // BattleBetInfoRow.
        if (isSelected && descriptionContent.isNotBlank()) {
            InfoLabel(Modifier.padding(start = 56.dp), descriptionContent)
        }
    }
}

/**
 * A collapsible card: a 56dp header with title, description and a rotating chevron, and the
 * dropdown content composed under it only while expanded. The open flag is kept with remember, so
 * it lasts across recompositions but starts closed again whenever the card enters composition
 * anew.
 */
@Composable
fun EventGroupCard(
    modifier: Modifier = Modifier,
    description: String,
    title: String,
    dropDownContent: @Composable (ColumnScope.() -> Unit),
) {
    // Starts collapsed; each tap on the card flips this flag, while taps on clickable children
    // such as bet rows are handled by those children.
    val isTapped = remember { mutableStateOf(false) }
    // Dropdown lives inside the card so opening it stretches the whole
    // card to the dropdown's height (card then acts as the dropdown shell).
    Column(
        modifier = modifier
            .background(
                shape = RoundedCornerShape(16.dp),
                brush = AppBrushPalette.EventCardGradient.brush
            )
            .animateContentSize()
            .animateContentSize()
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .clickable(onClick = {
                isTapped.value = !isTapped.value
            })
    ) {
        // Header (title + sub-label + chevron).
        val chevronRotation by animateFloatAsState(
            targetValue = if (isTapped.value) 180f else 0f,
            label = "chevronRotation"
        )
        // The fixed 56dp header height keeps the collapsed cards the same size whatever the text
        // length.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column takes all width left over after the chevron box, so long titles
            // never push the chevron out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
            ) {
                // The group name goes here as the main line, and the section name below it as the
                // dimmer line.
                Text(
                    text = title,
                    style = TextStyle(
                        color = AppColorPalette.WhiteAlmost.color,
                        fontSize = 16.sp,
                        lineHeight = 19.sp,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        fontWeight = FontWeight(500),
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The description sits 2dp under the title in a smaller grey style.
                Text(
                    text = description,
                    style = TextStyle(
                        color = AppColorPalette.GrayLight.color,
                        fontSize = 12.sp,
                        lineHeight = 15.sp,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        fontWeight = FontWeight(500),
                    )
                )
            }
            // The chevron box is rotated by the animated angle, easing from 0 to 180 degrees on
            // expand and back on collapse.
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(20.dp)
                    .rotate(chevronRotation),
                contentAlignment = Alignment.Center,
            ) {
                // The icon fills the 20dp box, so the rotation turns it about its centre.
                ChevronDownIcon(modifier = Modifier.fillMaxSize())
            }
        }
        // Dropdown — embedded as the card's tail once expanded. animateContentSize
        // grows the parent card to fit; fillMaxWidth makes the dropdown span the
        // full card width with rounded bottom corners matching the card's.
        if (isTapped.value) {
            // The dropdown is composed only while expanded, so anything remembered inside it is
            // discarded when the card collapses.
            Column(
                modifier = Modifier.fillMaxWidth(),
                content = dropDownContent,
            )
        }
    }
}

/**
 * Draws a pill-shaped tappable row: an optional icon and a label on the left, then the value or a
 * placeholder, then either a chevron or, for the last row, a gold "HOT" badge.
 */
@Composable
fun SelectionRow(
    modifier: Modifier,
    iconModifier: Modifier = Modifier,
    label: String,
    value: String,
    onClick: () -> Unit,
    isLast: Boolean = false,
    iconModel: String? = null
) {
    // The clip comes before clickable, so the ripple follows the circle shape of the row.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left part takes the remaining width, pushing the value and the trailing item to the
        // end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is drawn only for a non-null iconModel, so rows without an icon start
            // straight with the label.
            iconModel?.let {
                AsyncImage(
                    modifier = iconModifier,
                    model = iconModel,
                    contentDescription = ""
                )
            }
            Text(
                label,
                style = TextStyle(
                    color = AppColorPalette.White.color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = sfProFontFamily()
                )
            )
        }
        // A blank value, whitespace included, shows the localized select placeholder in muted
        // italic; any other text shows in plain white.
        val isValueEmpty = value.isBlank()
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = value.ifBlank { stringResource(R.string.select) },
            style = TextStyle(
                color = if (isValueEmpty) AppColorPalette.Muted.color else AppColorPalette.White.color,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = sfProFontFamily(),
                fontStyle = if (isValueEmpty) FontStyle.Italic else FontStyle.Normal
            ),
        )
        // isLast swaps the chevron for the badge; it does not change the tap behaviour of the row.
        if (!isLast) {
            SelectionChevronButton()
        } else {
            // The badge has a thin dark border drawn under a gold brush fill with small padding.
            Column(
                modifier = Modifier.border(0.5236.dp, Color(0xFF482D06), CircleShape)
                    .background(
                        brush = AppBrushPalette.ButtonBorderGold.brush,
                        shape = CircleShape
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp)
            ) {
                // The badge text is a fixed literal, not a string resource, so it is the same in
                // every locale.
                Text(
                    text = "HOT",
                    style = TextStyle(
                        color = AppColorPalette.Surface.color,
                        fontSize = 10.sp,
                        lineHeight = 20.sp,
                        fontFamily = sfProFontFamily(),
                        fontWeight = FontWeight(590),
                        letterSpacing = (-0.13).sp
                    )
                )
            }
        }
    }
}

/**
 * Field height constants, where the inner input height is 6dp less than the outer field height.
 */
val FIELD_HEIGHT = 32.dp
val FIELD_INNER_INPUT_HEIGHT = 26.dp

// Bet info row for two users, with their avatars, labels, names, odds and coefficient.
@Composable
fun BattleBetInfoRowTwoUsers(
    modifier: Modifier = Modifier,

    /** Bet text and optional labels for the left side. */
    detailOne: String?,
    titleOne: String?,
    sublabelOne: String? = null,
    odd: Double?,
    avatarUrlOne: String?,
    labelOne: String? = null,

    /** Odd format used for the left coefficient badge. */
    oddType: OddType,

    /** Right side fields. */
    detailTwo: String?,
    titleTwo: String?,
    sublabelTwo: String? = null,
    coefficientTwo: String,
    avatarUrlTwo: String?,
    labelTwo: String? = null,

    // Battle state highlight styles for the two sides
    styleOne: BattleBetHighlightStyle = BattleBetHighlightStyle.DEFAULT,
    styleTwo: BattleBetHighlightStyle = BattleBetHighlightStyle.DEFAULT,

    /** Optional note displayed at the bottom of the row. */
    bottomNote: String? = null,

    /** Optional click targets to navigate to a user's profile. */
    userIdOne: Long? = null,
    userIdTwo: Long? = null,

    onUserClick: (() -> Unit)? = null
) {
    // The outer column stacks the two-sided row and then the optional note, both centred
    // horizontally.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both side columns have weight 1f, so they get equal width however long their texts are,
        // with the VS image between them at its fixed size.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Left side
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // As in BattleBetInfoRow, the avatar is tappable only with a non-null id; the
                // shared onUserClick runs before navigating, and the id is narrowed with toInt.
                AsyncImage(
                    model = avatarUrlOne,
                    contentDescription = null,
                    modifier = Modifier
                        .size(42.dp)
                        .clip(CircleShape)
                        .clickable(enabled = userIdOne != null) {
                            if (userIdOne != null) {
                                onUserClick?.invoke()
                                NavigationHelper.navigateToForeignUser(userIdOne.toInt())
                            }
                        }
                )
                Spacer(modifier = Modifier.height(3.dp))
                // Each optional text line brings its own spacer, so missing labels or sublabels
                // leave no gap behind.
                if (!labelOne.isNullOrBlank()) {
                    Text(
                        text = labelOne,
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.White.color,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textAlign = TextAlign.Center
                        ),
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                }

                if (!sublabelOne.isNullOrBlank()) {
                    Text(
                        text = sublabelOne,
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.GrayLight.color,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }

                // A null title or detail draws an empty Text, so the pills on both sides stay
                // vertically close to aligned.
                Text(
                    text = titleOne ?: "",
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.Gray.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = detailOne ?: "",
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(6.dp))

                // Only the left side formats here: null, zero or negative odds give "-", while the
                // right side shows a string the caller has already formatted.
                val oddText = if (odd != null && odd > 0.0) {
                    OddHelper.format(oddType, odd)
                } else "-"
                // The pill colours come from battleBetHighlightBackgroundColor and
                // battleBetHighlightTextColor for styleOne, and both styles default to DEFAULT
                // unless the caller passes a battle state.
                Box(
                    modifier = Modifier
                        .padding(0.5.dp)
                        .background(
                            color = battleBetHighlightBackgroundColor(styleOne),
                            shape = androidx.compose.foundation.shape.RoundedCornerShape(100.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    androidx.compose.material.Text(
                        text = oddText,
                        style = TextStyle(
                            color = battleBetHighlightTextColor(styleOne),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ComposeUtils.sfProFontFamily()
                        )
                    )
                }
            }
            // The VS image is fixed at 47 by 38dp and scaled to fit, and it sits between the two
            // weighted columns.
            Image(
                painter = androidx.compose.ui.res.painterResource(R.drawable.vs_img),
                contentDescription = "VS",
                modifier = Modifier
                    .width(47.dp)
                    .height(38.dp),
                contentScale = ContentScale.Fit
            )
            // Right side
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The right avatar uses userIdTwo, which the accept body never passes, so there it
                // cannot be tapped.
                AsyncImage(
                    model = avatarUrlTwo,
                    contentDescription = null,
                    modifier = Modifier
                        .size(42.dp)
                        .clip(CircleShape)
                        .clickable(enabled = userIdTwo != null) {
                            if (userIdTwo != null) {
                                onUserClick?.invoke()
                                NavigationHelper.navigateToForeignUser(userIdTwo.toInt())
                            }
                        }
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The right side spaces its lines slightly differently from the left, 4dp under
                // the avatar and 8dp around the detail text.
                if (!labelTwo.isNullOrBlank()) {
                    Text(
                        text = labelTwo,
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.White.color,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textAlign = TextAlign.Center
                        ),
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                }
                if (!sublabelTwo.isNullOrBlank()) {
                    Text(
                        text = sublabelTwo,
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.GrayLight.color,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
                Text(
                    text = titleTwo ?: "",
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.Gray.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Up to three lines of the right bet text, for example the select-my-bet fallback
                // before anything is picked.
                Text(
                    text = detailTwo ?: "",
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Same pill as on the left, but coloured by styleTwo.
                Box(
                    modifier = Modifier
                        .padding(0.5.dp)
                        .background(
                            color = battleBetHighlightBackgroundColor(styleTwo),
                            shape = androidx.compose.foundation.shape.RoundedCornerShape(100.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // coefficientTwo is shown as given, so the caller controls both formatting and
                    // the "-" fallback.
                    androidx.compose.material.Text(
                        text = coefficientTwo,
                        style = TextStyle(
                            color = battleBetHighlightTextColor(styleTwo),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ComposeUtils.sfProFontFamily()
                        )
                    )
                }
            }
        }

        // A null or blank note draws nothing, which in the accept body means no battle has been
        // loaded yet.
        if (!bottomNote.isNullOrBlank()) {
            Text(
                text = bottomNote,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.GrayLight.color,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

// Lays out the buy-in label, the editable bet amount field and the coin images.
@Composable
fun BattleBetDetailsSummary(modifier: Modifier, amount: Long, detail: Double?, onAmountChange: (Long) -> Unit) {
    // Shows the buy-in label with the current amount and a coin, and below it a bordered
    // digits-only field whose edits are reported through onAmountChange as a Long. The field's
    // text is kept in step with amount, so values set from outside show up while the user's own
    // typing is not reset.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Left section: Buy-In and Amount
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left aligned content
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label adds a colon to the same buy_in string the comparison row uses.
                    Text(
                        text = stringResource(id = R.string.buy_in) + ":",
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.White.color,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = ComposeUtils.sfProFontFamily()
                        )
                    )
                    // This figure reads the amount parameter directly, so it changes only when the
                    // caller passes a new amount, not on every keystroke in the field.
                    Text(
                        text = amount.toString(),
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.Gold.color,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ComposeUtils.sfProFontFamily()
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Image(
                        painter = painterResource(id = R.drawable.betcoin),
                        contentDescription = "Coin",
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The second row puts an empty spacer group on the left and the input box on the
            // right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.size(4.dp))
                }
                Box(contentAlignment = Alignment.TopStart) {
                    // The field height is fixed at 28dp with a 1dp grey rounded border around it.
                    Row(
                        modifier = modifier
                            .height(28.dp)
                            .background(Color.Transparent, RoundedCornerShape(8.dp))
                            .border(
                                1.dp, ComposeUtils.AppColorPalette.GrayDark.color, RoundedCornerShape(8.dp)
                            )
                            .padding(start = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.new_betcoin),
                            contentDescription = "Betcoin",
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The saver stores only the text; when restored, the cursor is placed at
                        // the end and any selection is dropped.
                        val tfvSaver = androidx.compose.runtime.saveable.Saver<TextFieldValue, String>(
                            save = { it.text },
                            restore = { TextFieldValue(it, TextRange(it.length)) }
                        )
                        // The field starts from amount with the cursor at the end, so an amount of
                        // 1500 gives "1500" with the cursor at position 4.
                        val tfv = rememberSaveable(stateSaver = tfvSaver) { mutableStateOf(TextFieldValue(amount.toString(), TextRange(amount.toString().length))) }
                        // Keep field in sync when amount changes externally
                        LaunchedEffect(amount) {
                            // The text is replaced only when it differs from the new amount, so
                            // echoes of the user's own typing leave the field untouched. If
                            // setAmount feeds the typed value back as amount, typing 0, 0, 7 first
                            // shows "007"; the amount then becomes 7 and the field is replaced
                            // with "7".
                            val text = amount.toString()
                            if (tfv.value.text != text) tfv.value = TextFieldValue(text, TextRange(text.length))
                        }
                        // Every non-digit is dropped and the cursor is forced to the end, so
                        // "12a3" becomes "123" and reports 123. An empty field reports 0, and a
                        // digit string too long for a Long makes toLongOrNull return null, so 0 is
                        // reported as well.
                        BasicTextField(
                            value = tfv.value,
                            onValueChange = { value: TextFieldValue ->
                                val filtered = buildString { value.text.forEach { ch -> if (ch.isDigit()) append(ch) } }
                                tfv.value = TextFieldValue(filtered, TextRange(filtered.length))
                                onAmountChange(filtered.toLongOrNull() ?: 0L)
                            },
                            modifier = Modifier.padding(start = 14.dp, end = 40.dp),
                            textStyle = TextStyle(
                                color = ComposeUtils.AppColorPalette.White.color,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = ComposeUtils.sfProFontFamily()
                            ),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            cursorBrush = SolidColor(ComposeUtils.AppColorPalette.White.color)
                        )
                        // The trailing 8dp gap keeps the text clear of the field's right border,
                        // together with the 40dp end padding on the text field.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }
    }
}

// Readers for the values the screen collects from its controllers' state.

private fun readBoxedLongState(state: State<Long?>): Long? = state.value

/**
 * Like the reader above it, each of these returns the current value of the State it is given; read
 * during composition, that read subscribes the caller to later changes.
 */
private fun readBooleanState(state: State<Boolean>): Boolean = state.value

/**
 * Returns the match summary or null, and never converts or copies it.
 */
private fun readMatchInfoState(state: State<MatchShortInfoModel?>): MatchShortInfoModel? = state.value

/**
 * Two readers with the same body for non-null Long state, so callers can read two values the same
 * way.
 */
private fun readFirstLongState(state: State<Long>): Long = state.value

private fun readSecondLongState(state: State<Long>): Long = state.value

/**
 * Returns the odd type, which may be null here, unlike the non-null oddType the screen collects.
 */
private fun readOddTypeState(state: State<OddType?>): OddType? = state.value

/**
 * Returns the string, or null when the state holds none.
 */
private fun readStringState(state: State<String?>): String? = state.value

/**
 * Same body as readBooleanState, returning the current Boolean held by the state.
 */
private fun readPrivateFlagState(state: State<Boolean>): Boolean = state.value
