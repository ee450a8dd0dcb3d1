package org.dorvarel.ui.fragment.flashbet.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto

// Small state readers and setters that the screen's composables use to read and update flash bet game values.

private fun readSession(s: State<FlashBetGameSessionDto?>): FlashBetGameSessionDto? = s.value
/**
 * Reading value during composition subscribes the calling scope, so it recomposes whenever this
 * state changes; reading it outside composition gives the current value without subscribing.
 */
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

/**
 * Writing intValue stores the Int without boxing, and any scope that read this state is scheduled
 * to recompose.
 */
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

/**
 * A null write is accepted, so readers must handle a missing value.
 */
private fun setLongState(target: MutableState<Long?>, value: Long?) {
    target.value = value
}
