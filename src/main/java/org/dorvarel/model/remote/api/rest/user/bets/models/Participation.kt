package org.dorvarel.model.remote.api.rest.user.bets.models

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.dorvarel.R
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationModel

/**
 * One row of the quiz participation history, with its texts already formatted.
 */
class Participation(
    val id: Int,
    val tier: ParticipationTier,
    val matchName: String,
    val date: String,
    val time: String,
    val coef: String,
    val status: ParticipationStatus,
) {
    val isWon: Boolean
        get() = status == ParticipationStatus.WON

    /**
     * Icon of the chosen tier; 0 (no icon) when there is no tier.
     */
    val placeIconResource: Int
        get() = when (tier) {
            ParticipationTier.GOLD -> R.drawable.quiz_reward_gold_button_available_ic
            ParticipationTier.SILVER -> R.drawable.quiz_reward_silver_button_available_ic
            ParticipationTier.BRONZE -> R.drawable.quiz_reward_bronze_button_available_ic
            ParticipationTier.NONE -> 0
        }

    fun getStatus(getString: (Int) -> String): String = getString(
        when (status) {
            ParticipationStatus.WON -> R.string.won
            ParticipationStatus.LOST -> R.string.lost
            ParticipationStatus.IN_PROGRESS -> R.string.pending
            ParticipationStatus.CANCELLED -> R.string.returned
        }
    )

    companion object {
        /**
         * The date and time are those the first bet was placed at (empty when unknown); the
         * coefficient is the product of the bets' placed coefficients. Tier ids 1, 2 and 3 are
         * bronze, silver and gold. Throws when state is not a ParticipationStatus code.
         */
        fun from(model: QuizParticipationModel): Participation {
            val bets = model.bets.orEmpty()
            val match = model.quiz?.match
            val placedAt = bets.firstOrNull()?.createdAt?.let {
                try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(it)
                } catch (e: ParseException) {
                    null
                }
            }
            val coefficient = bets.mapNotNull { it.placedCoeficient }
                .takeIf { it.isNotEmpty() }
                ?.fold(1.0) { acc, c -> acc * c }
            return Participation(
                id = model.id,
                tier = when (model.tier?.id) {
                    3L -> ParticipationTier.GOLD
                    2L -> ParticipationTier.SILVER
                    1L -> ParticipationTier.BRONZE
                    else -> ParticipationTier.NONE
                },
                matchName = if (match == null) "" else "${match.homeTeam?.name.orEmpty()} - ${match.awayTeam?.name.orEmpty()}",
                date = placedAt?.toString("dd.MM.yyyy").orEmpty(),
                time = placedAt?.toString("HH:mm").orEmpty(),
                coef = coefficient?.let { String.format(Locale.getDefault(), "%.2f", it) }.orEmpty(),
                status = ParticipationStatus.from(model.state),
            )
        }
    }
}

/**
 * A new formatter is built per call; names follow the device's default locale.
 */
fun Date.toString(format: String): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(this)
}
