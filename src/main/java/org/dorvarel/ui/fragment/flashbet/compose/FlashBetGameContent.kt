/*
 * Renders a timed flash-bet match screen from the controller's session, loading, submit and error
 * flows, and picks a loading, error, live-game or results view. In the live view a local clock
 * turns real milliseconds into match minutes at the session's speed multiplier. The clock stops at
 * each question minute until the pending question is answered. After three answers an ending-phase
 * clock runs the match to its end, then the session is reloaded to fetch the result. Goals, match
 * events, whistles and haptics come from effects keyed on the displayed minute. `activeEventFlash`
 * is shared by all of these: while it holds a flash, both clocks stop advancing and the overlay
 * draws it.
 */
package org.dorvarel.ui.fragment.flashbet.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.delay
import org.dorvarel.R
import org.dorvarel.games.flashbet.model.FlashBetGameEventDto
import org.dorvarel.games.flashbet.model.FlashBetGameScoreUpdateDto
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.HapticFeedbackEffect
import org.dorvarel.ui.common.compose.HapticFeedbackType
import org.dorvarel.ui.common.compose.MatchLeagueItem
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.common.compose.rememberHapticFeedback
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TeamsRow
import org.dorvarel.ui.fragment.flashbet.FlashBetEventKind
import org.dorvarel.ui.fragment.flashbet.FlashBetGameAudio
import org.dorvarel.ui.fragment.flashbet.FlashBetGoalSoundEffect
import org.dorvarel.ui.fragment.flashbet.FlashBetMatchCrowdSoundEffect
import org.dorvarel.ui.fragment.flashbet.FlashBetUiSoundEffect
import org.dorvarel.ui.fragment.flashbet.computeFlashBetLiveEventMomentum
import org.dorvarel.ui.fragment.flashbet.computeSimulatedPossessionHomePercent
import org.dorvarel.ui.fragment.flashbet.controller.FlashBetGameController
import org.dorvarel.ui.fragment.flashbet.findGoalEventForScoreChange
import org.dorvarel.ui.fragment.flashbet.flashBetEventTickerKey
import org.dorvarel.ui.fragment.flashbet.isPenaltyGoalEvent
import org.dorvarel.ui.fragment.flashbet.parseGoalDescriptionLabel
import org.dorvarel.ui.fragment.flashbet.resolveFlashBetEventKind
import org.dorvarel.ui.fragment.flashbet.shouldHideFlashBetEventFromTicker
import org.dorvarel.ui.fragment.flashbet.shouldPlayEventSound
import org.dorvarel.ui.fragment.flashbet.shouldShowEventFlash
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.getBackgroundImageResource
import org.dorvarel.utils.getFormattedDateWithYear

/**
 * `sessionId` is reused for retry, for the reload when the match finishes, and for each
 * submission. `sportId` is forwarded to the top card and to the results list. `onResultsContinue`
 * falls back to `onBackClick` when it is null. `onTimeExpired` is called at most once per
 * question, and only when its countdown ends with no answer selected.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlashBetGameContent(
    sessionId: String,
    categoryName: String,
    categoryLogoUrl: String,
    categoryPhotoUrl: String,
    sportId: String,
    controller: FlashBetGameController,
    onBackClick: () -> Unit,
    onResultsContinue: (() -> Unit)? = null,
    onTimeExpired: (() -> Unit)? = null,
) {
    // Each state below is collected from the controller's flows, so any emission recomposes the
    // whole screen. A null session with `loading` false selects the error view.
    val session by controller.session.collectAsState()
    val loading by controller.loading.collectAsState()
    val submitLoading by controller.submitLoading.collectAsState()
    val selectedAnswerId by controller.selectedAnswerId.collectAsState()
    val errorKey by controller.error.collectAsState()
    // These are remembered per session id, so a new session starts with no flash and a sequence of
    // 0. The sequence is incremented before every goal or event flash and passed into it, so each
    // flash gets a distinct number even when two flashes have the same kind and label.
    var activeEventFlash by remember(session?.id) { mutableStateOf<FlashBetEventFlash?>(null) }
    var eventFlashSeq by remember(session?.id) { mutableIntStateOf(0) }
    val haptic = rememberHapticFeedback()
    // Clears the event flash 2.2 s after it was shown, unless a newer flash replaced it.
    LaunchedEffect(activeEventFlash?.key) {
        val k = activeEventFlash?.key ?: return@LaunchedEffect
        delay(2200)
        if (activeEventFlash?.key == k) activeEventFlash = null
    }
    // The effect is keyed on the result value, so it runs once each time the result changes. While
    // the result is null it returns at once. A haptic plays only if `forFlashBetResult` maps the
    // result to a feedback type.
    LaunchedEffect(session?.result) {
        val r = session?.result ?: return@LaunchedEffect
        HapticFeedbackEffect.forFlashBetResult(r)?.let { haptic(it) }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Pauses and resumes the game audio together with the host lifecycle. The observer is removed
    // when the effect leaves composition or the lifecycle owner changes, so an old owner never
    // keeps driving the audio.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> FlashBetGameAudio.onPause()
                Lifecycle.Event.ON_RESUME -> FlashBetGameAudio.onResume()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Every sound helper below receives this application context rather than the composition's
    // local context.
    val appContext = LocalContext.current.applicationContext
    val playClick = {
        FlashBetUiSoundEffect.playClick(appContext)
    }

    val scrollState = rememberScrollState()
    // The outer Box lets the event-flash overlay, added after the scrolling column, sit on top of
    // all the content.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    horizontal = 16.dp,
                    vertical = 4.dp
                ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.arrow_light_left),
                    contentDescription = "back",
                    modifier = Modifier
                        .size(24.dp)
                        .clickAnimation({
                            playClick()
                            onBackClick()
                        })
                )
                // `ifEmpty` uses the category photo only when the logo URL is an empty string; a
                // non-empty logo always wins.
                MatchLeagueItem(
                    leagueLogoUrl = categoryLogoUrl.ifEmpty { categoryPhotoUrl },
                    leagueName = categoryName
                )
                // This spacer is the same 24 dp as the back icon, so `SpaceBetween` keeps the
                // league item centred between them.
                Spacer(Modifier.size(24.dp))
            }
            Spacer(Modifier.height(6.dp))
            // `loading` is checked first, so a reload replaces both the error view and the game
            // with the spinner until it finishes.
            when {
                loading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = ComposeUtils.AppColorPalette.Gold.color)
                    }
                }

                session == null -> {
                    // Only "expired" has its own message; "invalid_session", any other key and a
                    // null key all show the generic error text.
                    val errText = when (errorKey) {
                        "expired" -> stringResource(R.string.flash_bet_session_expired)
                        "invalid_session" -> stringResource(R.string.error)
                        else -> stringResource(R.string.error)
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Text(
                            text = errText,
                            color = ComposeUtils.AppColorPalette.GrayLight.color,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        // Retry clears the controller's error before reloading the same session
                        // id.
                        CommonButton(
                            isPrimary = true,
                            text = stringResource(R.string.retry),
                            onClick = {
                                playClick()
                                controller.clearError()
                                controller.loadSession(sessionId)
                            },
                            uppercase = true
                        )
                        CommonButton(
                            isPrimary = false,
                            text = stringResource(R.string.back),
                            onClick = {
                                playClick()
                                onBackClick()
                            },
                            uppercase = true
                        )
                    }
                }

                else -> {
                    // `session` is a delegated property, so it is copied into a local to get a
                    // stable non-null `s` for the rest of this branch.
                    val s = session
                    if (s != null) {
                        // All questions count as answered only when there are at least three
                        // answers and no pending question. For example, three answers with a
                        // question still pending keeps `allAnswered` false.
                        val answersCount = s.userAnswers?.size ?: 0
                        val allAnswered = answersCount >= 3 && s.pendingQuestion == null
                        val lastQuestionMinute = s.lastQuestionMinute
                        val matchTimerSpeed = s.matchTimerSpeedMultiplier.coerceAtLeast(1)
                        val endingPhaseMatchMinutes = s.endingPhaseMatchMinutes
                        // The speed is at least 1, so this never divides by zero. One real second
                        // equals `matchTimerSpeed` match minutes, and the division is on whole
                        // numbers. For example, 15 ending minutes at speed 4 gives 15 / 4 = 3,
                        // which is 3000 ms. 2 minutes at speed 4 gives 0 ms, which is raised to
                        // the 1000 ms floor.
                        val endingPhaseRealMs = (endingPhaseMatchMinutes / matchTimerSpeed * 1000).coerceAtLeast(1_000)
                        // Remembered per session, so the ending-phase progress survives
                        // recompositions and restarts from 0 only for a new session id.
                        var matchFinishingElapsedMs by remember(s.id) { mutableIntStateOf(0) }
                        // Advances the ending-phase clock once all questions are answered; paused while a flash shows.
                        LaunchedEffect(allAnswered, s.result) {
                            // Returns at once until every question is answered, and also when the
                            // phase already finished. A relaunch caused by a result arriving
                            // therefore does not restart the count. Each tick adds 200 ms, capped
                            // at the phase length.
                            if (!allAnswered || matchFinishingElapsedMs >= endingPhaseRealMs) return@LaunchedEffect
                            while (matchFinishingElapsedMs < endingPhaseRealMs) {
                                delay(200)
                                if (activeEventFlash == null) {
                                    matchFinishingElapsedMs =
                                        (matchFinishingElapsedMs + 200).coerceAtMost(endingPhaseRealMs)
                                }
                            }
                        }
                        // Runs on every ending-phase tick but acts only once the phase is complete
                        // and the session still has no result. It then reloads the session so the
                        // controller can supply the result.
                        LaunchedEffect(allAnswered, matchFinishingElapsedMs) {
                            if (allAnswered && matchFinishingElapsedMs >= endingPhaseRealMs && s.result == null) {
                                controller.loadSession(sessionId, false, false)
                            }
                        }
                        // The results list needs both a result and a finished ending phase, so a
                        // result that arrives early waits until the displayed clock reaches its
                        // end.
                        if (s.result != null && matchFinishingElapsedMs >= endingPhaseRealMs) {
                            // Continuing from the results plays the click, then calls
                            // `onResultsContinue` if one was given, otherwise `onBackClick`.
                            FlashBetGameResultsListContent(s, sportId, {
                                playClick()
                                (onResultsContinue ?: onBackClick).invoke()
                            })
                        } else {
                            // Every session starts in the team-reveal state, which hides the clock
                            // and the question.
                            var showReveal by remember(s.id) { mutableStateOf(true) }
                            var showSimulation by remember(s.id) { mutableStateOf(false) }
                            // Starts at the answer count seen when the session is first shown. An
                            // already answered session therefore does not trigger the
                            // gap-and-whistle effect on entry.
                            var lastAnswersCount by remember(s.id) { mutableStateOf(answersCount) }
                            DisposableEffect(s.id) {
                                onDispose { }
                            }
                            // Starts the match audio once the reveal ends. Because `showReveal` is
                            // a key, flipping it disposes the previous run, which stops the audio,
                            // before starting again. Leaving this branch, for example when results
                            // appear, also stops it.
                            DisposableEffect(s.id, showReveal) {
                                if (!showReveal) FlashBetGameAudio.start(appContext)
                                onDispose { FlashBetGameAudio.stop() }
                            }
                            // Runs once per session: it prepares the UI sounds, waits the
                            // session's reveal delay, then ends the reveal, which starts the clock
                            // and the audio.
                            LaunchedEffect(s.id) {
                                FlashBetUiSoundEffect.prepare(appContext)
                                delay(s.revealTeamsDelayMs)
                                showReveal = false
                            }
                            // When the answer count does not grow, it only records the new count.
                            // When it grows, `showSimulation` is raised for
                            // `gapBetweenQuestionsMs`, then a whistle plays unless the reveal is
                            // still showing. The new count is stored only after the wait. If the
                            // count changes again mid-wait, the cancelled run leaves the old
                            // count, and the next run still sees growth.
                            LaunchedEffect(answersCount) {
                                if (answersCount <= lastAnswersCount) {
                                    lastAnswersCount = answersCount
                                    return@LaunchedEffect
                                }
                                showSimulation = true
                                delay(s.gapBetweenQuestionsMs)
                                showSimulation = false
                                if (!showReveal) {
                                    FlashBetUiSoundEffect.playWhistle(appContext, true)
                                }
                                lastAnswersCount = answersCount
                            }
                            val totalMatchRealSeconds = s.totalMatchRealSeconds
                            var playingElapsedMs by remember(s.id) { mutableIntStateOf(0) }
                            // When the session gives no next minute, the fallback schedule depends
                            // on answers so far. 0 answers → minute 0, 1 → 45, 2 → 75, 3 or more →
                            // 90.
                            val nextQuestionMinute = s.nextQuestionMinute ?: when (answersCount) {
                                0 -> 0
                                1 -> 45
                                2 -> 75
                                else -> 90
                            }
                            // Elapsed real seconds times the speed, truncated and clamped to
                            // 0..90. For example, 7300 ms at speed 6 gives 7.3 × 6 = 43.8, which
                            // shows as minute 43.
                            val simulatedMinute = (playingElapsedMs / 1000f * matchTimerSpeed).toInt().coerceIn(0, 90)
                            val reachedNextQuestionMinute = simulatedMinute >= nextQuestionMinute
                            // A question shows only after the reveal, once the clock has reached
                            // the question minute, and while the session has a pending question.
                            // For example, minute 45 with a pending question and the reveal over
                            // shows it.
                            val showQuestion = !showReveal && reachedNextQuestionMinute && s.pendingQuestion != null
                            // Each end of a reveal restarts the playing clock from zero.
                            LaunchedEffect(s.id, showReveal) {
                                if (!showReveal) playingElapsedMs = 0
                            }
                            // Runs the match clock until a question is due; paused while a flash shows.
                            LaunchedEffect(s.id, showReveal, showQuestion) {
                                // While a question shows, the clock is not started. Because
                                // `showQuestion` is a key, the running loop is cancelled as soon
                                // as a question appears. Once an answer clears the pending
                                // question, the loop relaunches and continues from the stored
                                // `playingElapsedMs`, never going past the match's total real
                                // length.
                                if (showReveal || showQuestion) return@LaunchedEffect
                                while (true) {
                                    delay(200)
                                    if (activeEventFlash == null) {
                                        playingElapsedMs =
                                            (playingElapsedMs + 200).coerceAtMost(totalMatchRealSeconds * 1000)
                                    }
                                }
                            }
                            // During the reveal the minute is 0. After all answers it is the last
                            // question minute plus the ending phase's progress in proportion. For
                            // example, last minute 75, 15 ending minutes, 3000 ms phase and 1200
                            // ms elapsed gives 75 + 1200 × 15 / 3000 = 81, capped at 90.
                            val displayedMinute = when {
                                showReveal -> 0
                                allAnswered -> (lastQuestionMinute +
                                    (matchFinishingElapsedMs * endingPhaseMatchMinutes / endingPhaseRealMs)
                                        .coerceAtMost(endingPhaseMatchMinutes)).coerceAtMost(90)
                                else -> simulatedMinute
                            }
                            val minuteText = "$displayedMinute'"
                            // Half time is exactly minute 45, so the label and status appear only
                            // while the displayed minute stays on 45.
                            val isHalfTime = displayedMinute == 45
                            // The order matters: full time is checked before half time. The
                            // half-time label is dropped while a question shows, so a question
                            // asked at 45 shows the second-half label instead.
                            val periodText: String? = when {
                                showReveal -> null
                                displayedMinute >= 90 -> stringResource(R.string.flash_bet_period_full_time)
                                isHalfTime && !showQuestion -> stringResource(R.string.flash_bet_period_half_time_short)
                                displayedMinute < 45 -> stringResource(R.string.flash_bet_period_first_half)
                                else -> stringResource(R.string.flash_bet_period_second_half)
                            }
                            // Takes the latest score update at or before the displayed minute.
                            // When there is none, it uses an update built from zeros, so the card
                            // shows 0–0.
                            val scoreAtMinute = s.scores
                                ?.filter { it.minute <= displayedMinute }
                                ?.maxByOrNull { it.minute }
                                ?: FlashBetGameScoreUpdateDto(0, 0, 0)
                            // These hold the score last seen by the goal effect below; a goal is
                            // detected only as an increase over them.
                            var previousHomeScore by remember(s.id) { mutableIntStateOf(0) }
                            var previousAwayScore by remember(s.id) { mutableIntStateOf(0) }
                            var goalCelebrationKey by remember(s.id) { mutableIntStateOf(0) }
                            var scoringSide by remember(s.id) { mutableStateOf<FlashBetGoalSide?>(null) }
                            // During the reveal it only records the current score as a baseline,
                            // so a non-zero opening score is not treated as a goal. Home is tested
                            // first: if both sides rise in one step, for example from 1–0 to 2–1,
                            // only the home goal is celebrated. A matching penalty event adds the
                            // penalty sound before the goal sound. A missing event gives an empty
                            // label.
                            LaunchedEffect(showReveal, scoreAtMinute.scoreHome, scoreAtMinute.scoreAway, s.id, displayedMinute) {
                                if (showReveal) {
                                    previousHomeScore = scoreAtMinute.scoreHome
                                    previousAwayScore = scoreAtMinute.scoreAway
                                    return@LaunchedEffect
                                }
                                val home = scoreAtMinute.scoreHome
                                val away = scoreAtMinute.scoreAway
                                val homeScored = home > previousHomeScore
                                val awayScored = away > previousAwayScore
                                if (homeScored || awayScored) {
                                    val side = if (homeScored) FlashBetGoalSide.HOME else FlashBetGoalSide.AWAY
                                    val goalEvent = findGoalEventForScoreChange(s.events ?: emptyList(), displayedMinute, side)
                                    val isPenalty = goalEvent != null &&
                                        isPenaltyGoalEvent(goalEvent.eventType, goalEvent.description)
                                    if (isPenalty) {
                                        FlashBetUiSoundEffect.playPenalty(appContext)
                                    }
                                    FlashBetGoalSoundEffect.play(appContext, isPenalty)
                                    scoringSide = side
                                    val label = goalEvent?.description?.let { parseGoalDescriptionLabel(it) } ?: ""
                                    val logoUrl = when (side) {
                                        FlashBetGoalSide.HOME -> s.teamDetails?.homeTeamLogoUrl
                                        FlashBetGoalSide.AWAY -> s.teamDetails?.awayTeamLogoUrl
                                    }
                                    eventFlashSeq++
                                    activeEventFlash = FlashBetEventFlash(FlashBetEventFlashKind.GOAL, label, eventFlashSeq, logoUrl)
                                    goalCelebrationKey++
                                }
                                previousHomeScore = home
                                previousAwayScore = away
                            }
                            // Clears the highlighted side 2.2 s after the latest goal. Each goal
                            // increments the key, which cancels a pending clear and starts a new
                            // one. A key of 0 means no goal yet, so nothing is cleared.
                            LaunchedEffect(goalCelebrationKey) {
                                if (goalCelebrationKey > 0) {
                                    delay(2200)
                                    scoringSide = null
                                }
                            }
                            // This flag is shared by the event loop and the half-time effect, so a
                            // half-time event and the fallback whistle never both play.
                            var halfTimeWhistlePlayed by remember(s.id) { mutableStateOf(false) }
                            // Possession is null and momentum 0 during the reveal. The top card
                            // hides its momentum bar while possession is null.
                            val possessionHomePercent = if (!showReveal) {
                                computeSimulatedPossessionHomePercent(
                                    s.events ?: emptyList(),
                                    displayedMinute,
                                    s.possessionHomePercent,
                                    s.possessionAwayPercent
                                )
                            } else {
                                null
                            }
                            val momentum = if (!showReveal) {
                                computeFlashBetLiveEventMomentum(s.events ?: emptyList(), displayedMinute)
                            } else {
                                0f
                            }
                            // Holds "minute_description_source" keys of events already played in
                            // this session. Duplicates with the same three parts are handled only
                            // once, even when the effect runs again for the same minute.
                            val playedEventKeys = remember(s.id) { LinkedHashSet<String>() }
                            // Last minute whose events were handled, or -1 before the first one.
                            var lastEventsMinute by remember(s.id) { mutableIntStateOf(-1) }
                            // Plays sounds and flashes for the events of the displayed minute, each event once.
                            LaunchedEffect(showReveal, displayedMinute, s.events) {
                                // During the reveal, everything is reset so that events replay
                                // from the start once the clock begins.
                                if (showReveal) {
                                    playedEventKeys.clear()
                                    lastEventsMinute = -1
                                    activeEventFlash = null
                                    return@LaunchedEffect
                                }
                                // Covers every minute passed since the last run, so a clock
                                // jump of several minutes does not skip their events.
                                val fromMinute = if (lastEventsMinute in 0 until displayedMinute) lastEventsMinute + 1 else displayedMinute
                                lastEventsMinute = displayedMinute
                                // For example, if the last handled minute was 40 and the display
                                // is now 43, minutes 41 to 43 are scanned. On the first run, or
                                // when the minute did not move forward, only the displayed minute
                                // is scanned. Events with blank descriptions are ignored.
                                val minuteEvents = (s.events ?: emptyList())
                                    .filter { it.minute in fromMinute..displayedMinute && !it.description.isBlank() }
                                for (event in minuteEvents) {
                                    val key = "${event.minute}_${event.description}_${event.source}"
                                    // `add` returns false for a key already present, so the event
                                    // is skipped without sound or flash.
                                    if (!playedEventKeys.add(key)) continue
                                    val kind = resolveFlashBetEventKind(event.eventType, event.description)
                                    if (shouldPlayEventSound(kind)) {
                                        FlashBetUiSoundEffect.playMatchEvent(appContext, kind)
                                    }
                                    if (kind == FlashBetEventKind.HALF_TIME) {
                                        halfTimeWhistlePlayed = true
                                    }
                                    if (shouldShowEventFlash(kind)) {
                                        // Kinds without a flash mapping skip straight to the next
                                        // event. Their sound and half-time flag were already
                                        // handled above.
                                        val flashKind = kind.toEventFlashKind() ?: continue
                                        eventFlashSeq++
                                        activeEventFlash = FlashBetEventFlash(
                                            flashKind,
                                            parseEventFlashLabel(flashKind, event.description),
                                            eventFlashSeq
                                        )
                                        // Waiting the flash's lifetime lines up consecutive
                                        // flashes one after another. Both clocks skip their ticks
                                        // while a flash is set. The displayed minute therefore
                                        // holds still and does not cancel this loop partway
                                        // through.
                                        delay(2200)
                                    }
                                }
                            }
                            // Fallback half-time whistle for when no half-time event already
                            // played one. It plays once per session.
                            LaunchedEffect(isHalfTime, showReveal) {
                                if (!showReveal && isHalfTime && !halfTimeWhistlePlayed) {
                                    halfTimeWhistlePlayed = true
                                    FlashBetUiSoundEffect.playWhistle(appContext, false)
                                }
                            }
                            var minute75WhistlePlayed by remember(s.id) { mutableStateOf(false) }
                            // Plays the 75th-minute whistle once per session, when the third
                            // question (two answers so far) is on screen at minute 75 or later.
                            LaunchedEffect(displayedMinute, showQuestion, answersCount, showReveal) {
                                if (!showReveal && displayedMinute >= 75 && showQuestion && answersCount == 2 &&
                                    !minute75WhistlePlayed
                                ) {
                                    minute75WhistlePlayed = true
                                    FlashBetUiSoundEffect.playWhistle(appContext, true)
                                }
                            }
                            var fullTimeWhistlePlayed by remember(s.id) { mutableStateOf(false) }
                            // Plays the full-time whistle once per session, when the ending phase
                            // brings the displayed minute to 90.
                            LaunchedEffect(displayedMinute, allAnswered, showReveal) {
                                if (!showReveal && allAnswered && displayedMinute >= 90 && !fullTimeWhistlePlayed) {
                                    fullTimeWhistlePlayed = true
                                    FlashBetUiSoundEffect.playWhistle(appContext, false)
                                }
                            }
                            // The question countdown never runs shorter than 5 seconds, whatever
                            // the session sends.
                            val countdownSeconds = s.clientQuestionCountdownSeconds.coerceAtLeast(5)
                            // The key changes when an answer is recorded, or when the clock
                            // reaches or leaves a question minute. For example, (1, false) becomes
                            // (1, true) as minute 45 is reached. Each change resets the lock-in,
                            // expiry and navigation flags remembered under it.
                            val questionKey = answersCount to reachedNextQuestionMinute
                            var lockInAnswerId by remember(questionKey) { mutableStateOf<Long?>(null) }
                            // Plays the lock-in sound once for each newly selected answer while a
                            // question shows. Re-selecting the answer already locked plays
                            // nothing; picking a different one plays again.
                            LaunchedEffect(selectedAnswerId, showQuestion, questionKey) {
                                if (showQuestion && selectedAnswerId != null && selectedAnswerId != lockInAnswerId) {
                                    lockInAnswerId = selectedAnswerId
                                    FlashBetUiSoundEffect.playLockIn(appContext)
                                }
                            }
                            var timeExpiredByCountdown by remember(questionKey) { mutableStateOf(false) }
                            var sessionExpiredNavigatePosted by remember(questionKey) { mutableStateOf(false) }
                            // Fires only after the countdown expired with nothing selected and
                            // while a question is still pending. The posted flag keeps it to one
                            // call per question key.
                            LaunchedEffect(timeExpiredByCountdown, s.pendingQuestion, questionKey) {
                                if (!timeExpiredByCountdown || s.pendingQuestion == null || sessionExpiredNavigatePosted) {
                                    return@LaunchedEffect
                                }
                                sessionExpiredNavigatePosted = true
                                // Waits for the next frame before calling back, so the navigation
                                // runs after the frame that shows the expired state.
                                flashBetDeferToNextLayoutFrame()
                                onTimeExpired?.invoke()
                            }
                            // The arguments map by position to the card's parameters. `sportId`
                            // goes to `minute`, `!showReveal` to `isLive`, `minuteText` to `time`
                            // and `periodText` to `label`. The goal counter becomes the animation
                            // index, possession becomes `momentumFrag`, and `momentum` becomes
                            // `controlledMomentum`.
                            FlashBetGameTopCard(
                                s,
                                sportId,
                                !showReveal,
                                minuteText,
                                periodText,
                                scoreAtMinute,
                                goalCelebrationKey,
                                scoringSide,
                                possessionHomePercent,
                                momentum
                            )
                            Spacer(Modifier.height(4.dp))
                            // Skipping is allowed only after at least one answer. The skip button
                            // just leaves through `onBackClick`.
                            val canSkip = answersCount >= 1
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 2.dp)
                                    .background(
                                        ComposeUtils.AppColorPalette.Black.color.copy(alpha = 0.55f),
                                        RoundedCornerShape(8.dp)
                                    )
                                    .border(
                                        1.dp,
                                        ComposeUtils.AppBrushPalette.BorderGoldTransparent.brush,
                                        RoundedCornerShape(8.dp)
                                    )
                                    .padding(horizontal = 8.dp, vertical = 6.dp)
                            ) {
                                Spacer(Modifier.height(2.dp))
                                // Each earlier answer is listed above the current question, in the
                                // order the session returns them.
                                s.userAnswers?.forEach { answer ->
                                    FlashBetPastQuestionRow(answer.question, answer.answer, answer.coefficient)
                                }
                                if (showQuestion && s.pendingQuestion != null) {
                                    // The non-null check is on the line above; the value is read
                                    // again here as a non-null question.
                                    val question = s.pendingQuestion!!
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = question.question,
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(end = 8.dp),
                                            color = ComposeUtils.AppColorPalette.White.color,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = ComposeUtils.sfProFontFamily()
                                        )
                                        // When the ring finishes, it submits if an answer is
                                        // selected. Otherwise it marks the question as expired,
                                        // which disables the options and buttons and starts the
                                        // expiry callback. Each tick plays a sound, in its urgent
                                        // form from 3 seconds left.
                                        FlashBetQuestionCountdownRing(
                                            countdownSeconds,
                                            questionKey,
                                            showQuestion,
                                            {
                                                if (selectedAnswerId != null) {
                                                    controller.submitAnswer(sessionId) { }
                                                } else {
                                                    timeExpiredByCountdown = true
                                                }
                                            },
                                            { secondsLeft ->
                                                FlashBetUiSoundEffect.playQuestionTick(appContext, secondsLeft <= 3)
                                            }
                                        )
                                    }
                                    Spacer(Modifier.height(4.dp))
                                    FlowRow(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                                        verticalArrangement = Arrangement.spacedBy(4.dp)
                                    ) {
                                        // Options stay selectable until a submission is in flight
                                        // or the countdown has expired.
                                        question.answers?.forEach { answer ->
                                            FlashBetAnswerOption(
                                                answer = answer,
                                                isSelected = selectedAnswerId == answer.id,
                                                enabled = !submitLoading && !timeExpiredByCountdown,
                                                onClick = { controller.selectAnswer(answer.id) }
                                            )
                                        }
                                    }
                                    Spacer(Modifier.height(4.dp))
                                } else {
                                    // Without a question, the status reads reveal, then half time,
                                    // then match in progress, in that order.
                                    val statusText = when {
                                        showReveal -> stringResource(R.string.flash_bet_revealing_teams)
                                        isHalfTime && !showQuestion -> stringResource(R.string.flash_bet_half_time)
                                        else -> stringResource(R.string.flash_bet_match_in_progress)
                                    }
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 8.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Text(
                                            text = statusText,
                                            color = ComposeUtils.AppColorPalette.White.color,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = ComposeUtils.sfProFontFamily()
                                        )
                                        Spacer(Modifier.height(4.dp))
                                        Text(
                                            text = stringResource(R.string.flash_bet_ready_for_next_question),
                                            color = ComposeUtils.AppColorPalette.Gray.color,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = ComposeUtils.sfProFontFamily()
                                        )
                                        // The ticker is given the displayed minute, so it never
                                        // lists events the clock has not reached yet.
                                        FlashBetLiveEventsTicker(
                                            s.events ?: emptyList(),
                                            displayedMinute,
                                            Modifier
                                                .fillMaxWidth()
                                                .padding(start = 4.dp, top = 6.dp, end = 4.dp)
                                        )
                                    }
                                }
                                if (showQuestion) {
                                    // Expiry has priority, then the skip-required hint (no answers
                                    // yet), then the default prompt to choose a bet.
                                    var hint = if (!canSkip) stringResource(R.string.flash_bet_skip_required_hint) else null
                                    hint = when {
                                        timeExpiredByCountdown -> stringResource(R.string.flash_bet_session_expired)
                                        hint != null -> hint
                                        else -> stringResource(R.string.flash_bet_choose_bet_hint)
                                    }
                                    Text(
                                        text = hint,
                                        modifier = Modifier.padding(bottom = 4.dp),
                                        color = ComposeUtils.AppColorPalette.Gray.color,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                            if (showQuestion) {
                                Spacer(Modifier.height(8.dp))
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 2.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    CommonButton(
                                        modifier = Modifier.weight(1f),
                                        isPrimary = false,
                                        text = stringResource(R.string.flash_bet_skip),
                                        isSmall = true,
                                        enabled = !submitLoading && !timeExpiredByCountdown && canSkip,
                                        onClick = {
                                            playClick()
                                            onBackClick()
                                        },
                                        uppercase = true
                                    )
                                    // Next needs a selected answer and is blocked during a
                                    // submission and after expiry. Its loading state follows
                                    // `submitLoading`.
                                    CommonButton(
                                        modifier = Modifier.weight(1f),
                                        isPrimary = true,
                                        text = stringResource(R.string.flash_bet_next),
                                        isSmall = true,
                                        enabled = selectedAnswerId != null && !submitLoading && !timeExpiredByCountdown,
                                        onClick = {
                                            playClick()
                                            controller.submitAnswer(sessionId) { }
                                        },
                                        isLoading = submitLoading,
                                        uppercase = true,
                                        hapticFeedbackType = HapticFeedbackType.Confirm
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The overlay fills the outer Box and has a high z-index, so a flash covers the scrolling
        // content.
        FlashBetEventFlashOverlay(
            activeEventFlash,
            Modifier
                .matchParentSize()
                .zIndex(40f)
        )
    }
}

/**
 * Suspends until the next frame is drawn, then returns without using the frame time.
 */
private suspend fun flashBetDeferToNextLayoutFrame() {
    withFrameNanos { }
}

private fun eventFlashValue(state: MutableState<FlashBetEventFlash>): FlashBetEventFlash {
    return state.value
}

private fun roundTimeLeft(state: MutableIntState): Int {
    return state.intValue
}

private fun bonusMinuteValue(state: MutableIntState): Int {
    return state.intValue
}

private fun isAnswerLocked(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setAnswerLocked(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

private fun isStakeOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setStakeOpen(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

// Plays the crowd sound only while answers are not locked.
@Composable
private fun crowdSoundEffect(
    state: MutableState<Boolean>,
    context: Context
) {
    DisposableEffect(context, isAnswerLocked(state)) {
        if (isAnswerLocked(state)) {
            onDispose { }
        } else {
            FlashBetMatchCrowdSoundEffect.start(context)
            onDispose {
                FlashBetMatchCrowdSoundEffect.release()
            }
        }
    }
}

private fun selectedOption(state: MutableState<Int>): Int {
    return state.value
}

private fun setSelectedOption(state: MutableState<Int>, i: Int) {
    state.value = i
}

private fun homeScoreValue(state: MutableIntState): Int {
    return state.intValue
}

private fun awayScoreValue(state: MutableIntState): Int {
    return state.intValue
}

private fun homeGoalsValue(state: MutableIntState): Int {
    return state.intValue
}

private fun awayGoalsValue(state: MutableIntState): Int {
    return state.intValue
}

private fun goalSideValue(state: MutableState<FlashBetGoalSide>): FlashBetGoalSide {
    return state.value
}

private fun isShowingResult(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setShowingResult(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

private fun isBetPlaced(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setBetPlaced(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

private fun isHintVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setHintVisible(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

private fun pendingAnswerId(state: MutableState<Long?>): Long? {
    return state.value
}

private fun isSubmitting(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setSubmitting(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

private fun isPaused(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setPaused(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

private fun currentStake(state: State<Long>): Long? {
    return state.value
}

// Submits the answer once a stake is known; otherwise marks the submission as pending.
private fun submitAnswerIfReady(
    controller: FlashBetGameController,
    answer: String,
    stake: State<Long>,
    selectedOption: MutableState<Boolean>
) {
    if (currentStake(stake) != null) {
        controller.submitAnswer(answer) {}
    } else {
        setSubmitting(selectedOption, true)
    }
}

// Results list of a finished flash bet: top card, date, outcome, answers, stakes and a play-again button.
@Composable
private fun FlashBetGameResultsListContent(
    sessionDto: FlashBetGameSessionDto,
    oddsFormat: String,
    onPlayAgain: () -> Unit
) {
    // Only "Won" and "Lost" have their own text. Any other result, including null, shows the
    // expired text.
    val resultText = when (sessionDto.result) {
        "Won" -> stringResource(R.string.flash_bet_result_won)
        "Lost" -> stringResource(R.string.flash_bet_result_lost)
        else -> stringResource(R.string.flash_bet_result_expired)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shown as a live card at "90'" with the session's last score update. No label, goal side
        // or momentum is passed, so the momentum bar and goal overlay stay hidden.
        FlashBetGameTopCard(
            dto = sessionDto,
            minute = oddsFormat,
            isLive = true,
            time = "90'",
            scoreUpdate = sessionDto.scores?.lastOrNull()
        )

        Spacer(modifier = Modifier.height(6.dp))

        // Prefers the session's match start date and falls back to the match details' start date.
        val matchStartDate = sessionDto.matchStartDate ?: sessionDto.matchDetails?.startDate
        // Falls back to the raw date when it cannot be formatted
        val formattedDate = remember(matchStartDate) {
            // A null or blank date gives null, which hides the date line and its spacer below.
            if (matchStartDate.isNullOrBlank()) null
            else {
                val d = matchStartDate.getFormattedDateWithYear()
                d.ifBlank { matchStartDate }
            }
        }
        if (formattedDate != null) {
            Text(
                text = stringResource(R.string.flash_bet_game_took_place_on, formattedDate),
                modifier = Modifier.fillMaxWidth(),
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(6.dp))
        }

        Text(
            text = resultText,
            modifier = Modifier.fillMaxWidth(),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Every answer is listed with its correctness passed as the result and the indicator
        // turned off.
        sessionDto.userAnswers?.forEach { answer ->
            FlashBetDetailsBetItem(
                marketTitle = answer.question,
                selectionText = answer.answer,
                coefficient = answer.coefficient,
                result = answer.isCorrect,
                disableIndicator = true
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.flash_bet_buy_in),
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily()
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = sessionDto.betAmount.toString(),
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ComposeUtils.sfProFontFamily()
            )
            Image(
                painter = painterResource(R.drawable.betcoin),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The return line and its spacer appear only for a positive return amount.
        if (sessionDto.returnAmount > 0) {
            Text(
                text = stringResource(R.string.flash_bet_return_amount, sessionDto.returnAmount),
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        CommonButton(
            Modifier.fillMaxWidth(),
            true,
            stringResource(R.string.flash_bet_play_again),
            true,
            onClick = onPlayAgain,
            isPrimary = true
        )
    }
}

/**
 * Shows the question title in gray above the chosen selection in gold.
 */
@Composable
private fun FlashBetPastQuestionRow(
    questionTitle: String,
    selectionLabel: String,
    stakeAmount: Double?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = questionTitle,
            fontSize = 13.sp,
            fontFamily = ComposeUtils.sfProFontFamily(),
            fontWeight = FontWeight.Medium,
            color = ComposeUtils.AppColorPalette.Gray.color
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = selectionLabel,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = ComposeUtils.AppColorPalette.Gold.color
        )
    }
}

@Composable
private fun FlashBetLiveEventsTicker(
    events: List<FlashBetGameEventDto>,
    maxAvailableMinute: Int,
    modifier: Modifier = Modifier
) {
    // Events up to the current minute, newest first
    val displayEvents = events
        .filter {
            it.minute <= maxAvailableMinute &&
                it.description.isNotBlank() &&
                !shouldHideFlashBetEventFromTicker(it)
        }
        .sortedByDescending { it.minute }

    // With no events to show, nothing is drawn, not even the "live" header.
    if (displayEvents.isEmpty()) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.flash_bet_live),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            color = ComposeUtils.AppColorPalette.Gray.color,
            letterSpacing = 2.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 160.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Item keys come from `flashBetEventTickerKey` with the item's index.
            itemsIndexed(
                items = displayEvents,
                key = { index, event -> flashBetEventTickerKey(index, event) }
            ) { _, event ->
                FlashBetEventRow(event)
            }
        }
    }
}

@Composable
private fun FlashBetEventRow(event: FlashBetGameEventDto) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "${event.minute}'",
            fontSize = 11.sp,
            color = ComposeUtils.AppColorPalette.Gold.color,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(40.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = flashBetEventTeamTag(
                team = event.team,
                fallbackAbbreviation = flashBetTickerFallbackAbbreviation(event),
                short = true
            ),
            fontSize = 11.sp,
            color = ComposeUtils.AppColorPalette.Gray.color,
            modifier = Modifier.width(36.dp)
        )
        Text(
            text = event.description,
            fontSize = 11.sp,
            color = ComposeUtils.AppColorPalette.Gray.color,
            lineHeight = 15.sp,
            modifier = Modifier.weight(1f)
        )
    }
}

// Top card of a flash-bet game: the time label, team row with score and the momentum bar.

@Composable
private fun FlashBetGameTopCard(
    dto: FlashBetGameSessionDto,
    minute: String,
    isLive: Boolean,
    time: String,
    label: String? = null,
    scoreUpdate: FlashBetGameScoreUpdateDto? = null,
    animationIndex: Int = 0,
    goalSide: FlashBetGoalSide? = null,
    momentumFrag: Int? = null,
    controlledMomentum: Float = 0f,
) {
    val backgroundColor = ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color

    val teams = dto.teamDetails
    // The teams appear only on a live card that has team details. Otherwise names and logos are
    // blank and the score is hidden through `showMatchScore`.
    val showTeams = isLive && teams != null
    // `minute` is parsed as a whole number, with 0 when it is not numeric, and the result picks
    // the background image.
    val scaledMinute = minute.toIntOrNull() ?: 0

    val homeName = teams?.homeTeam.orEmpty()
    val homeLogoUrl = teams?.homeTeamLogoUrl.orEmpty()
    val awayName = teams?.awayTeam.orEmpty()
    val awayLogoUrl = teams?.awayTeamLogoUrl.orEmpty()
    // The score comes from the given update, then the session's last score, then an all-zero
    // update.
    val score = scoreUpdate ?: dto.scores?.lastOrNull() ?: FlashBetGameScoreUpdateDto(0, 0, 0)

    // Most spacing is scaled by 0.8. For example, outer padding is 4 × 0.8 = 3.2 dp, inner
    // vertical padding 6.4 dp and top content padding 4.8 dp.
    val scale = 0.8f
    val outerPadding = (4f * scale).dp
    val horizontalPadding = 12.dp
    val innerVerticalPadding = (8f * scale).dp
    val topContentPadding = (6f * scale).dp
    val contentCornerRadius = 8.dp
    val borderThickness = 1.dp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = outerPadding)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(contentCornerRadius)
            )
            .border(
                width = borderThickness,
                brush = ComposeUtils.AppBrushPalette.BorderGrayTransparent.brush,
                shape = RoundedCornerShape(contentCornerRadius)
            )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = innerVerticalPadding,
                    end = horizontalPadding
                )
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(contentCornerRadius)
                )
                .border(
                    width = borderThickness,
                    brush = ComposeUtils.AppBrushPalette.BorderGoldTransparent.brush,
                    shape = RoundedCornerShape(contentCornerRadius)
                )
        ) {
            // The background image fills the inner box, inset by the border thickness so it does
            // not cover the gold border.
            Image(
                painter = painterResource(getBackgroundImageResource(scaledMinute)),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .padding(borderThickness),
                contentScale = ContentScale.FillBounds
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.Transparent,
                        shape = RoundedCornerShape(contentCornerRadius)
                    )
                    .border(
                        width = borderThickness,
                        brush = ComposeUtils.AppBrushPalette.BorderGoldTransparent.brush,
                        shape = RoundedCornerShape(contentCornerRadius)
                    )
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = horizontalPadding,
                        top = innerVerticalPadding,
                        end = horizontalPadding,
                        bottom = innerVerticalPadding
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = horizontalPadding)
                            .background(
                                color = backgroundColor,
                                shape = RoundedCornerShape(contentCornerRadius)
                            )
                            .border(
                                width = borderThickness,
                                brush = ComposeUtils.AppBrushPalette.BorderGoldTransparent.brush,
                                shape = RoundedCornerShape(contentCornerRadius)
                            )
                            .padding(
                                horizontal = horizontalPadding,
                                vertical = topContentPadding
                            ),
                        verticalArrangement = Arrangement.Top
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The live screen passes the period text here, which is null during
                            // the reveal, so no label shows then.
                            if (label != null) {
                                Text(
                                    text = label,
                                    modifier = Modifier.padding(end = topContentPadding),
                                    color = ComposeUtils.AppColorPalette.Gold.color.copy(alpha = 0.8f),
                                    fontSize = (11 * scale).sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                            Image(
                                painter = painterResource(R.drawable.ic_clock),
                                contentDescription = null,
                                modifier = Modifier.size((14 * scale).dp)
                            )
                            Spacer(Modifier.size(outerPadding))
                            Text(
                                text = time,
                                color = ComposeUtils.AppColorPalette.Gold.color,
                                fontSize = (12f * scale).sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }

                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        TeamsRow(
                            homeTeamName = if (showTeams) homeName else "",
                            awayTeamName = if (showTeams) awayName else "",
                            homeTeamLogoUrl = if (showTeams) homeLogoUrl else "",
                            awayTeamLogoUrl = if (showTeams) awayLogoUrl else "",
                            homeScore = score.scoreHome.toString(),
                            awayScore = score.scoreAway.toString(),
                            justVerticalCenter = true,
                            showMatchScore = showTeams,
                            showTimer = true,
                            highlightHome = goalSide == FlashBetGoalSide.HOME,
                            highlightAway = goalSide == FlashBetGoalSide.AWAY,
                            animationIndex = animationIndex,
                        )

                        // The celebration overlay exists only while a scoring side is set and is
                        // sized to the teams row.
                        goalSide?.let { side ->
                            FlashBetGoalCelebrationOverlay(
                                animationIndex = animationIndex,
                                side = side,
                                modifier = Modifier.matchParentSize(),
                            )
                        }
                    }

                    // The momentum bar needs both visible teams and a non-null `momentumFrag`. The
                    // live screen passes possession there, so the bar is hidden during the reveal.
                    if (showTeams && momentumFrag != null) {
                        Spacer(Modifier.height(6.dp))
                        FlashBetMomentumBar(
                            momentumFrag = momentumFrag,
                            controlledMomentum = controlledMomentum,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 4.dp),
                        )
                    }
                }
            }
        }
    }
}

// Small state readers and setters that the screen's composables use to read and update flash bet game values.

private fun readSession(s: State<FlashBetGameSessionDto?>): FlashBetGameSessionDto? = s.value
private fun readFlag(s: State<Boolean>): Boolean = s.value
private fun readFlagOther(s: State<Boolean>): Boolean = s.value
private fun readText(s: State<String>): String = s.value
private fun readLongState(s: State<Long?>): Long? = s.value

private fun setFlash(target: MutableState<FlashBetEventFlash?>, value: FlashBetEventFlash?) {
    target.value = value
}

private fun setGoalSide(target: MutableState<FlashBetGoalSide?>, value: FlashBetGoalSide?) {
    target.value = value
}

private fun setIntState(target: MutableIntState, value: Int) {
    target.intValue = value
}

private fun setIntStateAlt(target: MutableIntState, value: Int) {
    target.intValue = value
}

private fun setIntStateOther(target: MutableIntState, value: Int) {
    target.intValue = value
}

private fun setIntStateNext(target: MutableIntState, value: Int) {
    target.intValue = value
}

private fun setIntStateLast(target: MutableIntState, value: Int) {
    target.intValue = value
}

private fun setIntStateFinal(target: MutableIntState, value: Int) {
    target.intValue = value
}

private fun setLongState(target: MutableState<Long?>, value: Long?) {
    target.value = value
}
