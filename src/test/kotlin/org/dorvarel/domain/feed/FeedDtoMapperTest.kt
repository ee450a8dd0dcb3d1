/*
 * Unit tests for FeedDtoMapper and FeedResult, which turn feed JSON into domain feed values. Each
 * case parses a JSON literal with Gson into a DTO, passes it through the mapper, and compares the
 * result with a full domain value or with one field. The cases pin down the rules the mapper
 * applies field by field. Strings are trimmed, and a blank string counts as missing. Image URLs
 * need an http scheme. Payloads without their required id or name become null. Enum strings match
 * case-insensitively and fall back to a default. Items, predictions, channels and sales summaries
 * each have their own defaults for absent fields.
 */
package org.dorvarel.domain.feed

import com.google.gson.Gson
import org.dorvarel.model.remote.entity.feed.FeedChannelDto
import org.dorvarel.model.remote.entity.feed.FeedDtoMapper
import org.dorvarel.model.remote.entity.feed.FeedItemDto
import org.dorvarel.model.remote.entity.feed.FeedPageDto
import org.dorvarel.model.remote.entity.feed.MatchPredictionDto
import org.dorvarel.model.remote.entity.feed.MyPredictionDto
import org.dorvarel.model.remote.entity.feed.PredictionSalesSummaryDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class FeedDtoMapperTest {

    /**
     * Gson builds the DTO from JSON text, so each case reads as the wire format and absent keys
     * stay null.
     */
    private inline fun <reified T> dto(json: String): T = Gson().fromJson(json, T::class.java)

    /**
     * The !! is needed because item() returns null for an item without an id.
     */
    private fun mapItem(json: String): FeedItem = FeedDtoMapper.item(dto<FeedItemDto>(json))!!

    private fun mapPrediction(json: String, preview: String? = null) =
        FeedDtoMapper.prediction(dto<MatchPredictionDto>(json), preview)

    @Test
    fun `FeedResult map transforms success and passes failure through`() {
        // map transforms a success value, 2 into 4; a failure comes back as the very same
        // instance, which assertSame checks.
        assertEquals(FeedResult.Success(4), FeedResult.Success(2).map { it * 2 })
        val failure: FeedResult<Int> = FeedResult.Failure(FeedError.NOT_FOUND)
        assertSame(failure, failure.map { it * 2 })
    }

    @Test
    fun `page drops items without id and a blank cursor`() {
        assertEquals(FeedPage(emptyList(), null), FeedDtoMapper.page(null))
        // The item with no id is dropped, and the blank " " cursor becomes null.
        val page = FeedDtoMapper.page(dto<FeedPageDto>("""{"items":[{"id":1},{"type":"LEVEL_UP"}],"next_cursor":" "}"""))
        assertEquals(listOf(1L), page.items.map { it.id })
        assertNull(page.nextCursor)
        assertEquals("c2", FeedDtoMapper.page(dto<FeedPageDto>("""{"next_cursor":"c2"}""")).nextCursor)
    }

    @Test
    fun `an item with only an id gets zero counters, false flags and no payload`() {
        // An item with only an id shows every default in one place: zero counters, false flags,
        // UNKNOWN type and null payloads.
        assertEquals(
            FeedItem(
                id = 1, type = FeedItemType.UNKNOWN, occurredAtMillis = null, likes = 0, comments = 0,
                liked = false, text = null, imageUrl = null, author = null, channel = null, team = null,
                match = null, prediction = null, betlist = null, summary = null, achievement = null,
                mission = null, battle = null, level = null, premium = null, post = null, hot = false,
                engagement = null,
            ),
            mapItem("""{"id":1}"""),
        )
        assertNull(FeedDtoMapper.item(null))
        assertNull(FeedDtoMapper.item(dto<FeedItemDto>("""{"type":"LEVEL_UP"}""")))
    }

    @Test
    fun `counters, flags and text map to the domain names`() {
        val item = mapItem(
            """{"id":1,"likes_count":3,"comments_count":4,"liked":true,"hot":true,"level":7,
               "description":" hi ","occurred_at":"12345",
               "betlists_summary":{"count":2,"won":1,"money_placed":10}}""",
        )
        assertEquals(listOf(3, 4), listOf(item.likes, item.comments))
        assertEquals(listOf(true, true), listOf(item.liked, item.hot))
        assertEquals(7, item.level)
        // The text " hi " is trimmed to "hi".
        assertEquals("hi", item.text)
        // A numeric string is taken as milliseconds as it stands.
        assertEquals(12345L, item.occurredAtMillis)
        // money_placed maps to placed, the absent lost count defaults to 0, and the absent
        // returned amount stays null.
        assertEquals(FeedBetlistsSummary(count = 2, won = 1, lost = 0, placed = 10, returned = null), item.summary)
    }

    @Test
    fun `type is case-insensitive, battle lifecycle types collapse to BATTLE and unknown types to UNKNOWN`() {
        assertEquals(FeedItemType.LEVEL_UP, mapItem("""{"id":1,"type":"level_up"}""").type)
        // Both battle lifecycle types, in either letter case, map to the one BATTLE type.
        assertEquals(FeedItemType.BATTLE, mapItem("""{"id":1,"type":"BATTLE_JOINED"}""").type)
        assertEquals(FeedItemType.BATTLE, mapItem("""{"id":1,"type":"battle_finished"}""").type)
        assertEquals(FeedItemType.UNKNOWN, mapItem("""{"id":1,"type":"SOMETHING_NEW"}""").type)
    }

    @Test
    fun `image needs an http scheme and is dropped when expired`() {
        // The URL is trimmed before its scheme is checked.
        assertEquals("https://x/a.png", mapItem("""{"id":1,"image_url":" https://x/a.png "}""").imageUrl)
        // The scheme check ignores case.
        assertEquals("HTTP://X", mapItem("""{"id":1,"image_url":"HTTP://X"}""").imageUrl)
        assertNull(mapItem("""{"id":1,"image_url":"ftp://x/a.png"}""").imageUrl)
        // A valid URL is still dropped when image_expired is true.
        assertNull(mapItem("""{"id":1,"image_url":"https://x/a.png","image_expired":true}""").imageUrl)
    }

    @Test
    fun `team falls back to the home team and match to the first betlist leg`() {
        val item = mapItem(
            """{"id":1,"team":{"id":4,"name":" "},"teams":{"home":{"id":5,"name":" H ","photo_url":"x"}},
               "betlists":[{"legs":[{"match":{}},{"match":{"id":9}}]}]}""",
        )
        // The item's own team has a blank name, so the home team is used; its photo "x" has no
        // http scheme and becomes null.
        assertEquals(FeedTeam(5, "H", null), item.team)
        // The first leg's match has no id, so the mapper moves on to the second leg, giving 9.
        assertEquals(9L, item.match?.id)
        // An explicit match beats any betlist leg.
        assertEquals(7L, mapItem("""{"id":1,"match":{"id":7},"betlist":{"legs":[{"match":{"id":9}}]}}""").match?.id)
    }

    @Test
    fun `single betlist wins over the list, and only the first of the list is used`() {
        // The single betlist (state 4, WON) beats the list, whose first entry has state 8.
        assertEquals(BetOutcome.WON, mapItem("""{"id":1,"betlist":{"state":4},"betlists":[{"state":8}]}""").betlist?.outcome)
        // Without a single betlist, only the list's first entry counts, so LOST, not the later
        // WON.
        assertEquals(BetOutcome.LOST, mapItem("""{"id":1,"betlists":[{"state":8},{"state":4}]}""").betlist?.outcome)
    }

    @Test
    fun `betlist skips locked and unnamed legs, drops duplicates and falls back to the raw leg count`() {
        // Traced: leg 1 trims to P1/G and is WON with coefficient 1.5; leg 2 trims to the same
        // name and group and is dropped as a duplicate; leg 3 is locked and leg 4 has a blank
        // name, so both are skipped. legsCount is still the raw 4.
        val betlist = mapItem(
            """{"id":1,"betlist":{"state":1,"money_placed":10,"money_returned":10,"final_coefficient":2.5,
               "has_locked_legs":true,"legs":[
                 {"state":4,"pick":{"bet_name":" P1 ","bet_group_name":" G ","coefficient":1.5}},
                 {"state":8,"pick":{"bet_name":"P1","bet_group_name":"G"}},
                 {"locked":true,"pick":{"bet_name":"Hidden"}},
                 {"pick":{"bet_name":" "}}]}}""",
        ).betlist
        assertEquals(
            FeedBetlist(
                outcome = BetOutcome.RETURNED, placed = 10, returned = 10, coefficient = 2.5, legsCount = 4,
                locked = true, picks = listOf(FeedPick("P1", "G", 1.5, BetOutcome.WON, false)),
            ),
            betlist,
        )
        // With no legs to count, legs_count gives 10.
        assertEquals(10, mapItem("""{"id":1,"betlist":{"legs_count":10,"legs":[]}}""").betlist?.legsCount)
    }

    @Test
    fun `premium needs a price`() {
        // A premium without a price maps to null even when it is locked.
        assertNull(mapItem("""{"id":1,"premium":{"locked":true}}""").premium)
        assertEquals(FeedPremium(30, true), mapItem("""{"id":1,"premium":{"price":30,"locked":true}}""").premium)
        // locked defaults to false.
        assertEquals(FeedPremium(30, false), mapItem("""{"id":1,"premium":{"price":30}}""").premium)
    }

    @Test
    fun `author needs a name and gets the best positive rank, day first on ties`() {
        // A day rank of 0 is not positive and is ignored; of week 5 and month 3, the best is 3,
        // MONTH.
        val author = mapItem(
            """{"id":1,"author":{"id":2,"name":" Ann ","photo_url":"https://p",
               "ranking":{"day":0,"week":5,"month":3}}}""",
        ).author
        assertEquals(FeedPlayer(2, "Ann", "https://p", 0, FeedRank(3, RankPeriod.MONTH)), author)
        assertEquals(
            FeedRank(2, RankPeriod.DAY),
            mapItem("""{"id":1,"author":{"id":2,"name":"A","ranking":{"day":2,"week":2}}}""").author?.bestRank,
        )
        // A negative rank is not positive, so there is no best rank.
        assertNull(mapItem("""{"id":1,"author":{"id":2,"name":"A","ranking":{"day":-1}}}""").author?.bestRank)
        assertNull(mapItem("""{"id":1,"author":{"id":2,"name":"  "}}""").author)
        // An author needs both an id and a non-blank name.
        assertNull(mapItem("""{"id":1,"author":{"name":"A"}}""").author)
    }

    @Test
    fun `channel needs an id and a name, other fields default`() {
        // The name is trimmed, "logo" lacks an http scheme and becomes null, the description
        // defaults to "", the count to 0 and the flags to false.
        assertEquals(
            FeedChannel(1, "News", "", null, 0, false, false, false),
            FeedDtoMapper.channel(dto<FeedChannelDto>("""{"id":1,"name":" News ","logo_url":"logo"}""")),
        )
        assertEquals(
            FeedChannel(1, "N", "d", "https://l", 12, true, true, true),
            FeedDtoMapper.channel(
                dto<FeedChannelDto>(
                    """{"id":1,"name":"N","description":"d","logo_url":"https://l","subscribers_count":12,
                       "subscribed":true,"is_top":true,"notifications_enabled":true}""",
                ),
            ),
        )
        // A blank name or a missing id gives null, as does a null DTO.
        assertNull(FeedDtoMapper.channel(dto<FeedChannelDto>("""{"id":1,"name":" "}""")))
        assertNull(FeedDtoMapper.channel(dto<FeedChannelDto>("""{"name":"N"}""")))
        assertNull(FeedDtoMapper.channel(null))
    }

    @Test
    fun `match maps state ids, scores and trimmed names`() {
        // The start date is one second after the epoch, so 1000 ms; the scores 2.0 and 1.0 become
        // ints, and the league, sport and period names are trimmed.
        fun match(state: Int) = mapItem(
            """{"id":1,"match":{"id":3,"home_team":{"id":1,"name":"H"},"away_team":{"id":2,"name":"A"},
               "league_name":" L ","sport":{"name":" S "},"start_date":"1970-01-01T00:00:01+00:00",
               "state":$state,"score_home":2.0,"score_away":1.0,"current_period_name":" 2nd "}}""",
        ).match!!
        assertEquals(
            FeedMatch(3, FeedTeam(1, "H", null), FeedTeam(2, "A", null), "L", "S", 1000, FeedMatchStatus.SCHEDULED, 2, 1, "2nd"),
            match(1),
        )
        // States 2 and 3 map to LIVE and FINISHED; state 0, like any state not listed, maps to
        // OTHER.
        assertEquals(
            listOf(FeedMatchStatus.LIVE, FeedMatchStatus.FINISHED, FeedMatchStatus.OTHER),
            listOf(match(2).status, match(3).status, match(0).status),
        )
    }

    @Test
    fun `occurred time accepts offset dates and numbers, anything else is null`() {
        // +01:00 puts the instant one hour earlier than the Z case: 1_704_067_200_000 − 3_600_000
        // = 1_704_063_600_000.
        assertEquals(1_704_063_600_000L, mapItem("""{"id":1,"occurred_at":"2024-01-01T00:00:00+01:00"}""").occurredAtMillis)
        assertEquals(1_704_067_200_000L, mapItem("""{"id":1,"occurred_at":"2024-01-01T00:00:00Z"}""").occurredAtMillis)
        // Text that cannot be parsed, or is blank, gives null rather than an error.
        assertNull(mapItem("""{"id":1,"occurred_at":"yesterday"}""").occurredAtMillis)
        assertNull(mapItem("""{"id":1,"occurred_at":" "}""").occurredAtMillis)
    }

    @Test
    fun `text loses widget fences and widget json and collapses blank runs`() {
        // Three spaces remain: the two that flanked the fence plus one in its place, so runs of
        // spaces inside a line are kept.
        assertEquals("Hi   there", mapItem("""{"id":1,"description":"Hi ```{\"widgetType\":\"x\"}``` there"}""").text)
        // Bare widget JSON with a widgetType key is removed the same way as a fenced block.
        assertEquals("a   b", mapItem("""{"id":1,"description":"a {\"widgetType\":\"poll\",\"id\":1} b"}""").text)
        // The spaces around the line breaks are trimmed, and four line breaks collapse to one
        // blank line.
        assertEquals("a\n\nb", mapItem("""{"id":1,"description":"a  \n \n\n\nb"}""").text)
        // An unterminated fence drops everything from the fence on, and the trailing space is
        // trimmed.
        assertEquals("text", mapItem("""{"id":1,"description":"text ```unterminated"}""").text)
        // Text made only of widgets leaves nothing, so null.
        assertNull(mapItem("""{"id":1,"description":"```w``` {\"widgetType\":1}"}""").text)
    }

    @Test
    fun `user post needs an id, unknown status is APPROVED and a blank reason is null`() {
        // A post without user_post_id is dropped.
        assertNull(mapItem("""{"id":1,"post":{"can_edit":true}}""").post)
        assertEquals(
            FeedUserPost(3, false, ReviewStatus.REJECTED, null),
            mapItem("""{"id":1,"post":{"user_post_id":3,"review_status":"rejected","review_reason":"  "}}""").post,
        )
        assertEquals(
            FeedUserPost(3, true, ReviewStatus.APPROVED, "r"),
            mapItem("""{"id":1,"post":{"user_post_id":3,"can_edit":true,"review_status":"weird","review_reason":" r "}}""").post,
        )
    }

    @Test
    fun `engagement needs a valid actor and is COMMENT only when the kind says so`() {
        val engagement = mapItem(
            """{"id":1,"engaged_by":{"user":{"id":2,"name":"A"},"kind":"post_commented","others_count":3}}""",
        ).engagement
        // "post_commented" gives COMMENT with 3 others; the actor's photo defaults to null and its
        // fourth field to 0.
        assertEquals(FeedEngagement(FeedPlayer(2, "A", null, 0, null), EngagementKind.COMMENT, 3), engagement)
        assertEquals(
            EngagementKind.LIKE to 0,
            mapItem("""{"id":1,"engaged_by":{"user":{"id":2,"name":"A"}}}""").engagement!!.let { it.kind to it.others },
        )
        // An actor without a name invalidates the whole engagement.
        assertNull(mapItem("""{"id":1,"engaged_by":{"user":{"id":2}}}""").engagement)
    }

    @Test
    fun `achievement, mission and battle drop unusable payloads`() {
        val item = mapItem(
            """{"id":1,"achievement":{"name":" Cup ","photo_url":"x","cup_photo_url":"https://c","reward":5},
               "mission":{"number":2,"title":" M "},
               "challenge":{"id":8,"money_to_win":100,"participants":[{"user":{"id":1,"name":"A"}},{"user":{"id":2}},{}]}}""",
        )
        // The cup URL is used, with the name trimmed; the photo "x" lacks an http scheme.
        assertEquals(FeedAchievement("Cup", "", "https://c", 5), item.achievement)
        // The mission keeps its number and trimmed title, and the missing count is 0.
        assertEquals(FeedMission(2, "M", 0), item.mission)
        // Only the participant with both an id and a name is kept.
        assertEquals(FeedBattle(8, 100, listOf(FeedPlayer(1, "A", null, 0, null))), item.battle)

        val empty = mapItem("""{"id":1,"achievement":{"name":" "},"mission":{"title":""},"challenge":{"money_to_win":1}}""")
        // A blank achievement name, an empty mission title and a battle without an id each give
        // null.
        assertEquals(listOf(null, null, null), listOf(empty.achievement, empty.mission, empty.battle))
    }

    @Test
    fun `prediction needs match and predictor ids`() {
        assertNull(mapPrediction("""{"predictor":{"id":2}}"""))
        assertNull(mapPrediction("""{"match_id":1,"predictor":{}}"""))
        // With only the two ids present, the defaults are LOCKED access, PENDING outcome, no picks
        // and a count of 0.
        assertEquals(
            FeedPrediction(1, 2, PredictionAccess.LOCKED, false, false, null, 0, emptyList(), null, null, BetOutcome.PENDING, null),
            mapPrediction("""{"match_id":1,"predictor":{"id":2}}"""),
        )
    }

    @Test
    fun `prediction access is case-insensitive and unknown access is LOCKED`() {
        assertEquals(PredictionAccess.OWN, mapPrediction("""{"match_id":1,"predictor":{"id":2},"access":"own"}""")?.access)
        // "gift" is not a known access value, so it falls back to LOCKED.
        assertEquals(PredictionAccess.LOCKED, mapPrediction("""{"match_id":1,"predictor":{"id":2},"access":"gift"}""")?.access)
    }

    @Test
    fun `a locked prediction shows only the preview, an unlocked one only the comment`() {
        val json = """{"match_id":1,"predictor":{"id":2},"locked":%s,"comment":" full "}"""
        val locked = mapPrediction(json.format("true"), " peek ")!!
        // A locked prediction hides the comment and shows the trimmed preview.
        assertEquals(null to "peek", locked.comment to locked.commentPreview)
        val open = mapPrediction(json.format("false"), "peek")!!
        // An unlocked prediction shows the trimmed comment and drops the preview.
        assertEquals("full" to null, open.comment to open.commentPreview)
        // On an item, the item's comment_preview is what gets passed to its prediction as the
        // preview.
        assertEquals(
            "peek",
            mapItem("""{"id":1,"comment_preview":"peek","prediction":{"match_id":1,"predictor":{"id":2},"locked":true}}""")
                .prediction?.commentPreview,
        )
    }

    @Test
    fun `prediction picks, count, outcome and stake come from the bets`() {
        val prediction = mapPrediction(
            """{"match_id":1,"predictor":{"id":2},"bets_count":5,"for_sale":true,"price":40,"bets":[
                 {"bet_name":" W1 ","bet_group_name":"  ","section_name":" Totals ","coefficient":1.8,"state":8,
                  "betlist_state":4,"money_placed":300},
                 {"bet_name":" ","state":4}]}""",
        )!!
        // The blank group name falls back to the section name "Totals"; the second bet has a blank
        // name and is dropped.
        assertEquals(listOf(FeedPick("W1", "Totals", 1.8, BetOutcome.LOST, false)), prediction.picks)
        assertEquals(5, prediction.betsCount)
        // The outcome comes from betlist_state 4, not from the bet's own state 8.
        assertEquals(BetOutcome.WON, prediction.outcome)
        // The stake comes from the bet's money_placed.
        assertEquals(300L, prediction.stake)
        assertEquals(true to 40L, prediction.forSale to prediction.price)

        val plain = mapPrediction("""{"match_id":1,"predictor":{"id":2},"bets":[{"bet_name":"A","state":1},{"bet_name":"B"}]}""")!!
        // Without bets_count, the count is the number of bets, 2.
        assertEquals(2, plain.betsCount)
        assertEquals(BetOutcome.RETURNED, plain.outcome)
    }

    @Test
    fun `sales summary defaults bounds and price and keeps only presets in range`() {
        assertNull(FeedDtoMapper.salesSummary(null))
        // Traced: with no bounds the defaults are a price of 100, a minimum of 100 and a maximum
        // of 1_000_000, so of the presets only 500 falls within range.
        assertEquals(
            PredictionSalesSummary(false, 100, 100, 1_000_000, listOf(500), 0.0, 0, 0, 0, 0),
            FeedDtoMapper.salesSummary(dto<PredictionSalesSummaryDto>("""{"pricePresets":[50,500,2000000]}""")),
        )
        val summary = FeedDtoMapper.salesSummary(
            dto<PredictionSalesSummaryDto>(
                """{"enabled":true,"defaultPrice":300,"minPrice":200,"maxPrice":400,"pricePresets":[100,500],
                   "royaltyPercent":12.5,"earningPerSale":30,"salesCount":2,"totalEarned":60,"unclaimedAmount":7}""",
            ),
        )
        // Both presets lie outside 200..400 and are dropped, which leaves the list holding the
        // default price, 300.
        assertEquals(
            PredictionSalesSummary(true, 300, 200, 400, listOf(300), 12.5, 30, 2, 60, 7),
            summary,
        )
        // An explicit price beats defaultPrice.
        assertEquals(250L, FeedDtoMapper.salesSummary(dto<PredictionSalesSummaryDto>("""{"price":250,"defaultPrice":300}"""))?.price)
    }

    @Test
    fun `my prediction defaults and maps its match and bets`() {
        // An empty DTO gives no match, no bets, a PENDING outcome, zero sales and earnings, no
        // comment and false.
        assertEquals(
            MyPrediction(null, emptyList(), BetOutcome.PENDING, 0, 0, null, false),
            FeedDtoMapper.myPrediction(dto<MyPredictionDto>("{}")),
        )
        val mine = FeedDtoMapper.myPrediction(
            dto<MyPredictionDto>(
                """{"match":{"id":3,"state":2,"league_name":"L"},"bets":[{"bet_name":"X","bet_group_name":"G","state":4}],
                   "sales_count":4,"total_earned":80,"comment":"c","can_comment":true}""",
            ),
        )
        // Absent teams and start time stay null, the missing sport and period become "", state 2
        // gives LIVE, and the one WON bet makes the outcome WON.
        assertEquals(
            MyPrediction(
                FeedMatch(3, null, null, "L", "", null, FeedMatchStatus.LIVE, null, null, ""),
                listOf(FeedPick("X", "G", null, BetOutcome.WON, false)),
                BetOutcome.WON, 4, 80, "c", true,
            ),
            mine,
        )
    }
}
