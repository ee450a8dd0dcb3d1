package org.dorvarel.model.remote.entity.feed

import java.time.Instant
import java.time.OffsetDateTime
import java.util.Locale
import org.dorvarel.domain.feed.BetOutcome
import org.dorvarel.domain.feed.EngagementKind
import org.dorvarel.domain.feed.FeedAchievement
import org.dorvarel.domain.feed.FeedBattle
import org.dorvarel.domain.feed.FeedBetlist
import org.dorvarel.domain.feed.FeedBetlistsSummary
import org.dorvarel.domain.feed.FeedChannel
import org.dorvarel.domain.feed.FeedEngagement
import org.dorvarel.domain.feed.FeedItem
import org.dorvarel.domain.feed.FeedItemType
import org.dorvarel.domain.feed.FeedMatch
import org.dorvarel.domain.feed.FeedMatchStatus
import org.dorvarel.domain.feed.FeedMission
import org.dorvarel.domain.feed.FeedPage
import org.dorvarel.domain.feed.FeedPick
import org.dorvarel.domain.feed.FeedPlayer
import org.dorvarel.domain.feed.FeedPrediction
import org.dorvarel.domain.feed.FeedPremium
import org.dorvarel.domain.feed.FeedRank
import org.dorvarel.domain.feed.FeedTeam
import org.dorvarel.domain.feed.FeedUserPost
import org.dorvarel.domain.feed.MyPrediction
import org.dorvarel.domain.feed.PredictionAccess
import org.dorvarel.domain.feed.PredictionSalesSummary
import org.dorvarel.domain.feed.RankPeriod
import org.dorvarel.domain.feed.ReviewStatus

/**
 * Maps feed wire DTOs to the domain model. Pure and defensive: any
 * null-critical piece returns null (item dropped), optional fields soften
 * to absent.
 *
 * Locale note: uppercase normalisation uses Locale.ROOT so the device's
 * default locale can't break enum-name matching.
 */
object FeedDtoMapper {

    // Bet states shared by the prediction and betlist wire shapes.
    private const val STATE_RETURNED = 1
    private const val STATE_WON = 4
    private const val STATE_LOST = 8

    // Raw match state ids on the wire.
    private const val MATCH_STATE_SCHEDULED = 1
    private const val MATCH_STATE_LIVE = 2
    private const val MATCH_STATE_FINISHED = 3

    // Fallback sale-price bounds when the backend omits them.
    private const val DEFAULT_MIN_PRICE = 100L
    private const val DEFAULT_MAX_PRICE = 1_000_000L

    /**
     * A null page yields no items. Items that fail to map are dropped, and a blank cursor counts
     * as absent.
     */
    fun page(dto: FeedPageDto?): FeedPage =
        FeedPage(
            items = dto?.items.orEmpty().mapNotNull(::item),
            nextCursor = dto?.nextCursor?.takeIf(String::isNotBlank),
        )

    fun item(dto: FeedItemDto?): FeedItem? {
        val id = dto?.id ?: return null
        val prediction = dto.prediction?.let { prediction(it, dto.commentPreview) }
        // A single betlist is preferred. Otherwise only the first of the list is used.
        val betlist = dto.betlist ?: dto.betlists.orEmpty().firstOrNull()
        // A premium block is only usable when it carries a price.
        val premium = dto.premium?.let { premium ->
            premium.price?.let { FeedPremium(it, premium.locked == true) }
        }
        // Missing counters default to 0, and missing flags default to false.
        return FeedItem(
            id = id,
            type = type(dto.type),
            occurredAtMillis = millis(dto.occurredAt),
            likes = dto.likesCount ?: 0,
            comments = dto.commentsCount ?: 0,
            liked = dto.liked == true,
            text = cleanCopy(dto.description),
            imageUrl = dto.imageUrl.takeUnless { dto.imageExpired == true }?.url(),
            author = player(dto.author),
            channel = channel(dto.channel),
            team = team(dto.team) ?: team(dto.teams?.home),
            match = match(dto.match)
                ?: betlist?.legs.orEmpty().firstNotNullOfOrNull { match(it.match) },
            prediction = prediction,
            betlist = betlist?.let(::betlist),
            summary = dto.betlistsSummary?.let(::summary),
            achievement = dto.achievement?.let(::achievement),
            mission = dto.mission?.let(::mission),
            battle = dto.challenge?.let(::battle),
            level = dto.level,
            premium = premium,
            post = dto.post?.let(::userPost),
            hot = dto.hot == true,
            engagement = dto.engagedBy?.let(::engagement),
        )
    }

    /**
     * A payload without an id carries no post.
     */
    private fun userPost(dto: FeedUserPostDto): FeedUserPost? {
        val id = dto.userPostId ?: return null
        // A missing or unrecognised status becomes APPROVED.
        return FeedUserPost(
            userPostId = id,
            canEdit = dto.canEdit == true,
            // Tolerant of an enum value this build predates (see type()).
            reviewStatus = dto.reviewStatus?.uppercase(Locale.ROOT)
                ?.let { name -> ReviewStatus.entries.firstOrNull { it.name == name } }
                ?: ReviewStatus.APPROVED,
            // A blank reason is treated as no reason.
            reviewReason = dto.reviewReason?.trim()?.takeIf(String::isNotEmpty),
        )
    }

    /**
     * Both an id and a non-blank trimmed name are required, otherwise the channel is dropped.
     */
    fun channel(dto: FeedChannelDto?): FeedChannel? {
        val id = dto?.id ?: return null
        val name = dto.name?.trim().orEmpty()
        if (name.isEmpty()) return null
        return FeedChannel(
            id = id,
            name = name,
            description = cleanCopy(dto.description).orEmpty(),
            logoUrl = dto.logoUrl?.url(),
            subscribers = dto.subscribersCount ?: 0L,
            subscribed = dto.subscribed == true,
            isTop = dto.isTop == true,
            notificationsEnabled = dto.notificationsEnabled == true,
        )
    }

    /**
     * Returns null when the match id or predictor id is missing; an omitted
     * `bets` yields no picks but the reported bets count is still used.
     */
    fun prediction(dto: MatchPredictionDto, commentPreview: String? = null): FeedPrediction? {
        val matchId = dto.matchId ?: return null
        val predictorId = dto.predictor?.id ?: return null
        val bets = dto.bets.orEmpty()
        val locked = dto.locked == true
        // pickCount prefers the reported count and is not reduced when unnamed picks are filtered
        // out, so it can exceed picks.size. The outcome and stake come from the first bet only.
        return FeedPrediction(
            matchId = matchId,
            predictorId = predictorId,
            access = access(dto.access),
            locked = locked,
            forSale = dto.forSale == true,
            price = dto.price,
            betsCount = dto.betsCount ?: bets.size,
            picks = bets.mapNotNull(::predictionPick),
            // A locked prediction shows only the preview, never the full comment.
            comment = cleanCopy(dto.comment).takeUnless { locked },
            commentPreview = commentPreview?.let(::cleanCopy).takeIf { locked },
            // The betlist state wins over the single bet's own state.
            outcome = outcome(dto.bets?.firstOrNull()?.let { it.betlistState ?: it.state }),
            stake = dto.bets?.firstOrNull()?.moneyPlaced,
        )
    }

    fun salesSummary(dto: PredictionSalesSummaryDto?): PredictionSalesSummary? {
        dto ?: return null
        val minPrice = dto.minPrice ?: DEFAULT_MIN_PRICE
        val maxPrice = dto.maxPrice ?: DEFAULT_MAX_PRICE
        // The price falls back from price to defaultPrice to minPrice. With no bounds sent,
        // presets [50, 500, 2_000_000] become [500]. If every preset falls outside the range, the
        // list becomes just [price].
        val price = dto.price ?: dto.defaultPrice ?: minPrice
        // Presets out of range are dropped; an empty set collapses to the
        // active price.
        val presets = dto.pricePresets.orEmpty().filter { it in minPrice..maxPrice }
            .ifEmpty { listOf(price) }
        return PredictionSalesSummary(
            enabled = dto.enabled == true,
            price = price,
            minPrice = minPrice,
            maxPrice = maxPrice,
            presets = presets,
            royaltyPercent = dto.royaltyPercent ?: 0.0,
            earningPerSale = dto.earningPerSale ?: 0L,
            salesCount = dto.salesCount ?: 0L,
            totalEarned = dto.totalEarned ?: 0L,
            unclaimed = dto.unclaimedAmount ?: 0L,
        )
    }

    /** Delegates to [match] so name trimming and the [FeedMatchStatus]
     * mapping stay identical. */
    private fun predictionMatch(dto: PredictionMatchDto): FeedMatch? = match(
        FeedMatchDto(
            id = dto.id,
            homeTeam = dto.homeTeam,
            awayTeam = dto.awayTeam,
            leagueName = dto.leagueName,
            sport = dto.sport,
            startDate = dto.startDate,
            state = dto.state,
            scoreHome = dto.scoreHome,
            scoreAway = dto.scoreAway,
            currentPeriodName = null,
        ),
    )

    /**
     * The outcome follows the same rule as prediction(): the first bet's betlist state, then its
     * own state.
     */
    fun myPrediction(dto: MyPredictionDto): MyPrediction = MyPrediction(
        match = dto.match?.let(::predictionMatch),
        picks = dto.bets.orEmpty().mapNotNull(::predictionPick),
        outcome = outcome(dto.bets?.firstOrNull()?.let { it.betlistState ?: it.state }),
        salesCount = dto.salesCount ?: 0L,
        totalEarned = dto.totalEarned ?: 0L,
        comment = cleanCopy(dto.comment),
        canComment = dto.canComment == true,
    )

    private fun type(raw: String?): FeedItemType {
        val type = raw?.uppercase(Locale.ROOT) ?: return FeedItemType.UNKNOWN
        // The battle-lifecycle types are one card class.
        if (type in setOf("BATTLE_CREATED", "BATTLE_JOINED", "BATTLE_FINISHED")) {
            return FeedItemType.BATTLE
        }
        // Tolerant of a value this build predates (forward-compat).
        return FeedItemType.entries.firstOrNull { it.name == type } ?: FeedItemType.UNKNOWN
    }

    /**
     * A null or unrecognised access value maps to LOCKED.
     */
    private fun access(raw: String?): PredictionAccess =
        PredictionAccess.entries.firstOrNull { it.name == raw?.uppercase(Locale.ROOT) }
            ?: PredictionAccess.LOCKED

    /**
     * Both an id and a non-blank trimmed name are required. Without them the player is null, which
     * also drops engagements and battle participants built from it.
     */
    private fun player(dto: FeedPlayerDto?): FeedPlayer? {
        val id = dto?.id ?: return null
        val name = dto.name?.trim().orEmpty()
        if (name.isEmpty()) return null
        val ranking = dto.ranking
        // Places of zero or below count as unranked. For day 0, week 5 and month 3, the result is
        // MONTH 3.
        val rank = listOfNotNull(
            ranking?.day?.takeIf { it > 0 }?.let { FeedRank(place = it, period = RankPeriod.DAY) },
            ranking?.week?.takeIf { it > 0 }?.let { FeedRank(place = it, period = RankPeriod.WEEK) },
            ranking?.month?.takeIf { it > 0 }?.let { FeedRank(place = it, period = RankPeriod.MONTH) },
        ).minByOrNull(FeedRank::place) // smallest place = best; ties → day first
        return FeedPlayer(
            id = id,
            name = name,
            photoUrl = dto.photoUrl?.url(),
            level = dto.level ?: 0,
            bestRank = rank,
        )
    }

    /**
     * Both an id and a non-blank trimmed name are required.
     */
    private fun team(dto: FeedTeamDto?): FeedTeam? {
        val id = dto?.id ?: return null
        val name = dto.name?.trim().orEmpty()
        if (name.isEmpty()) return null
        return FeedTeam(id = id, name = name, photoUrl = dto.photoUrl?.url())
    }

    private fun match(dto: FeedMatchDto?): FeedMatch? {
        dto ?: return null
        val id = dto.id ?: return null
        return FeedMatch(
            id = id,
            home = team(dto.homeTeam),
            away = team(dto.awayTeam),
            leagueName = dto.leagueName?.trim().orEmpty(),
            sportName = dto.sport?.name?.trim().orEmpty(),
            startAtMillis = millis(dto.startDate),
            status = when (dto.state) {
                // Any other or missing state id becomes OTHER.
                MATCH_STATE_SCHEDULED -> FeedMatchStatus.SCHEDULED
                MATCH_STATE_LIVE -> FeedMatchStatus.LIVE
                MATCH_STATE_FINISHED -> FeedMatchStatus.FINISHED
                else -> FeedMatchStatus.OTHER
            },
            scoreHome = dto.scoreHome?.toInt(),
            scoreAway = dto.scoreAway?.toInt(),
            periodName = dto.currentPeriodName?.trim().orEmpty(),
        )
    }

    private fun predictionPick(dto: PredictionBetDto): FeedPick? {
        val name = dto.betName?.trim().orEmpty()
        if (name.isEmpty()) return null
        // Market is the first non-blank of group then section after trimming. A group of "  " with
        // section "Totals" gives "Totals".
        return FeedPick(
            name = name,
            // sectionName is the fallback when there is no market group.
            market = listOfNotNull(dto.betGroupName, dto.sectionName)
                .map(String::trim).firstOrNull(String::isNotEmpty).orEmpty(),
            coefficient = dto.coefficient,
            outcome = outcome(dto.state),
            locked = false,
        )
    }

    private fun betlist(dto: FeedBetlistDto): FeedBetlist {
        val legs = dto.legs.orEmpty()
        // Duplicates keep their first occurrence in leg order.
        val picks = legs.mapNotNull { leg ->
            val pick = leg.pick
            val name = pick?.betName?.trim().orEmpty()
            when {
                leg.locked == true -> null
                name.isEmpty() -> null
                else -> FeedPick(
                    name = name,
                    market = pick?.betGroupName?.trim().orEmpty(),
                    coefficient = pick?.coefficient,
                    outcome = outcome(leg.state),
                    locked = false,
                )
            }
        }.distinctBy { it.market to it.name } // UI lists unique bets
        // legsCount falls back to the raw leg total, so it still counts locked and unnamed legs
        // that picks omits.
        return FeedBetlist(
            outcome = outcome(dto.state),
            placed = dto.moneyPlaced,
            returned = dto.moneyReturned,
            coefficient = dto.finalCoefficient,
            legsCount = dto.legsCount ?: legs.size,
            locked = dto.hasLockedLegs == true,
            picks = picks,
        )
    }

    private fun summary(dto: FeedBetlistsSummaryDto): FeedBetlistsSummary = FeedBetlistsSummary(
        count = dto.count ?: 0,
        won = dto.won ?: 0,
        lost = dto.lost ?: 0,
        placed = dto.moneyPlaced,
        returned = dto.moneyReturned,
    )

    private fun achievement(dto: FeedAchievementDto): FeedAchievement? {
        val name = dto.name?.trim().orEmpty()
        if (name.isEmpty()) return null
        return FeedAchievement(
            name = name,
            description = dto.description?.trim().orEmpty(),
            // Falls back to the cup photo when photoUrl doesn't resolve.
            photoUrl = dto.photoUrl?.url() ?: dto.cupPhotoUrl?.url(),
            reward = dto.reward,
        )
    }

    private fun mission(dto: FeedMissionDto): FeedMission? {
        val title = dto.title?.trim().orEmpty()
        if (title.isEmpty()) return null
        return FeedMission(number = dto.number, title = title, stars = dto.stars ?: 0)
    }

    private fun battle(dto: FeedChallengeDto): FeedBattle? {
        val id = dto.id ?: return null
        return FeedBattle(
            id = id,
            prize = dto.moneyToWin,
            // Participants without a usable profile are dropped.
            players = dto.participants.orEmpty().mapNotNull { player(it.user) },
        )
    }

    /**
     * Null or any other state id, such as 0 or 2, reads as PENDING.
     */
    private fun outcome(state: Int?): BetOutcome = when (state) {
        STATE_WON -> BetOutcome.WON
        STATE_LOST -> BetOutcome.LOST
        STATE_RETURNED -> BetOutcome.RETURNED
        else -> BetOutcome.PENDING
    }

    private fun engagement(dto: FeedEngagedByDto): FeedEngagement? {
        // An engagement whose actor does not map to a player is dropped entirely.
        val actor = player(dto.user) ?: return null
        return FeedEngagement(
            user = actor,
            kind = if (dto.kind?.uppercase(Locale.ROOT)?.contains("COMMENT") == true) {
                EngagementKind.COMMENT
            } else {
                EngagementKind.LIKE
            },
            others = dto.othersCount ?: 0,
        )
    }

    /**
     * Normalises an upstream-supplied image URL. Non-http(s) values render
     * as "no image".
     */
    private fun String.url(): String? {
        val trimmed = trim()
        // The scheme check ignores case. The trimmed string is returned unchanged otherwise.
        return trimmed.takeIf { it.startsWith("http://", ignoreCase = true) || it.startsWith("https://", ignoreCase = true) }
    }

    // Widget control fences: each is dropped whole, including its payload,
    // so a `{"widgetType":…}` block never leaks into the reader.
    private val widgetFence = Regex("```[\\s\\S]*?(```|$)") // an unterminated fence runs to the end
    /**
     * Matches only a flat object. Any nested braces stop it from matching.
     */
    private val widgetJson = Regex("""\{[^{}]*"widgetType"[^{}]*\}""")

    // Whitespace tidying applied to already-fence-stripped text:
    // trailing spaces before line breaks, and runs of 3+ line breaks.
    private val trailingSpaces = Regex("[ \\t]+\\n")
    private val extraBreaks = Regex("\\n{3,}")

    /**
     * Strips widget control fences, then tidies whitespace: fenced-block
     * strip, widget-JSON strip, trailing-space strip, blank-run collapse,
     * trim. Ordinary markdown survives verbatim, including paragraph breaks.
     */
    internal fun cleanCopy(raw: String?): String? {
        if (raw.isNullOrBlank()) return null
        // Order matters. Fences go first, so a widget object inside a fence leaves with it.
        // Removed blocks become a space, not nothing, so the words on either side stay apart.
        // Trailing spaces are stripped before breaks are collapsed, so "a\n \n \nb" becomes
        // "a\n\n\nb" and then "a\n\nb".
        val stripped = raw
            .replace(widgetFence, " ")
            .replace(widgetJson, " ")
            .replace(trailingSpaces, "\n")
            .replace(extraBreaks, "\n\n")
            .trim()
        // Text made up only of widget blocks ends up empty and is reported as null, the same as
        // blank input.
        return stripped.takeIf(String::isNotEmpty)
    }

    /**
     * Parses a wire instant to epoch-millis; tolerates ISO-8601 with offset,
     * bare ISO instants and raw numeric values (taken as-is).
     */
    internal fun millis(raw: String?): Long? {
        raw ?: return null
        if (raw.isBlank()) return null
        // Parsers are tried in order: offset form first, then a bare instant, then a plain number.
        // A numeric string such as "12345" fails both date parsers and is returned as 12345 with
        // no unit conversion. Anything unparseable yields null rather than throwing.
        return runCatching { OffsetDateTime.parse(raw).toInstant().toEpochMilli() }
            .recoverCatching { Instant.parse(raw).toEpochMilli() }
            .recoverCatching { raw.toLong() }
            .getOrNull()
    }
}
