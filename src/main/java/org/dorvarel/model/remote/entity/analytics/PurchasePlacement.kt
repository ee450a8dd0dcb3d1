/*
 * Each constant is read and written by Gson as its snake_case SerializedName string, so renaming a
 * constant leaves the wire value unchanged.
 */
package org.dorvarel.model.remote.entity.analytics

import com.google.gson.annotations.SerializedName

/**
 * Where a purchase was started.
 */
enum class PurchasePlacement {
    @SerializedName("shop") SHOP,
    @SerializedName("bet_arena") BET_ARENA,
    @SerializedName("quick_bet_dialog") QUICK_BET_DIALOG,
    @SerializedName("challenge_bet_dialog") CHALLENGE_BET_DIALOG,
    @SerializedName("challenge_bet_arena") CHALLENGE_BET_ARENA,
}
