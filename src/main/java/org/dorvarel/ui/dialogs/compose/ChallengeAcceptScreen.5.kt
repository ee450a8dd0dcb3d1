package org.dorvarel.ui.dialogs.compose

import androidx.compose.runtime.State
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.details.MatchShortInfoModel

// Readers for the values the screen collects from its controllers' state.

private fun readBoxedLongState(state: State<Long?>): Long? = state.value

/**
 * Reading value inside a composable subscribes it, so the caller recomposes whenever this state
 * changes.
 */
private fun readBooleanState(state: State<Boolean>): Boolean = state.value

private fun readMatchInfoState(state: State<MatchShortInfoModel?>): MatchShortInfoModel? = state.value

private fun readFirstLongState(state: State<Long>): Long = state.value

/**
 * Same body as readFirstLongState; the two differ only in which state the caller passes.
 */
private fun readSecondLongState(state: State<Long>): Long = state.value

private fun readOddTypeState(state: State<OddType?>): OddType? = state.value

private fun readStringState(state: State<String?>): String? = state.value

private fun readPrivateFlagState(state: State<Boolean>): Boolean = state.value
