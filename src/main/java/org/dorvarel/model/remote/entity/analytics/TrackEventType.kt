/*
 * Kinds of tracked event. Gson writes each one under its PascalCase SerializedName rather than the
 * constant name, so constants can be renamed safely. Editing a string changes what is sent.
 */
package org.dorvarel.model.remote.entity.analytics

import com.google.gson.annotations.SerializedName

/**
 * Tracked event kinds; the SerializedName value is the name sent to the server.
 */
enum class TrackEventType {
    @SerializedName("AccountUpgrade") ACCOUNT_UPGRADE,
    @SerializedName("BetLost") BET_LOST,
    @SerializedName("BetWon") BET_WON,
    @SerializedName("ChallengeAccepted") CHALLENGE_ACCEPTED,
    @SerializedName("ChallengeStarted") CHALLENGE_STARTED,
    @SerializedName("EnergySpent") ENERGY_SPENT,
    @SerializedName("LevelUp") LEVEL_UP,
    @SerializedName("NoEnergyDialogShown") NO_ENERGY_DIALOG_SHOWN,
    @SerializedName("OpenMatchArena") OPEN_MATCH_ARENA,
    @SerializedName("SellBet") SELL_BET,
}
