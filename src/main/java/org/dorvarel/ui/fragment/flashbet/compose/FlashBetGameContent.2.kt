package org.dorvarel.ui.fragment.flashbet.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.dorvarel.ui.fragment.flashbet.FlashBetMatchCrowdSoundEffect
import org.dorvarel.ui.fragment.flashbet.controller.FlashBetGameController

/**
 * Reading state through these helpers still counts as a read by the caller, so Compose recomposes
 * the caller when the value changes.
 */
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
    // Keyed on the lock flag, so each change disposes the previous effect and runs this block
    // again. Reading the flag here also makes the composable recompose whenever it changes.
    DisposableEffect(context, isAnswerLocked(state)) {
        if (isAnswerLocked(state)) {
            // DisposableEffect must return a dispose result, so the locked branch returns an empty
            // one with nothing to release.
            onDispose { }
        } else {
            FlashBetMatchCrowdSoundEffect.start(context)
            // Runs when answers become locked, when the context changes or when this leaves
            // composition, so every start is matched by one release.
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

// Submits the answer once a stake is known; otherwise marks the submission as pending.
private fun submitAnswerIfReady(
    controller: FlashBetGameController,
    answer: String,
    stake: State<Long>,
    selectedOption: MutableState<Boolean>
) {
    if (currentStake(stake) != null) {
        // The completion callback is empty, so nothing is done here with the outcome of the
        // submission.
        controller.submitAnswer(answer) {}
    } else {
        setSubmitting(selectedOption, true)
    }
}
