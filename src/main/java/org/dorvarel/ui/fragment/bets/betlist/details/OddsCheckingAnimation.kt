/*
 * Shows the state of an odds check as a Compose panel. OddsCheckStatusPanel switches on the phase:
 * Idle draws nothing, Checking runs OddsCheckingAnimation, Changed shows the old odds struck
 * through above the new ones, and Error shows only failure texts. Every visible phase goes through
 * PlacementStatusContainer, which stacks a fixed 80dp stage over a title and subtitle. The
 * checking animation drives two infinite angles from one transition: an orbit that carries the
 * sport icon around the stage, and a spin applied to the icon itself. Reduced motion is read once
 * per context and holds both angles at zero.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import android.provider.Settings
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import java.util.Locale
import org.dorvarel.R
import org.dorvarel.ui.fragment.bets.OddsCheckPhase
import org.dorvarel.ui.views.ComposeUtils

/**
 * Opaque ARGB colours (alpha FF) shared by the panels below.
 */
val PaperIvory = Color(0xFFFFF9EB)
val PaperInk = Color(0xFF111827)
val PaperSecondary = Color(0xFF596170)
val PaperGoldDeep = Color(0xFF8A5A12)
private val PaperStruck = Color(0xFF7C7464)
internal val PaperFailureBg = Color(0xFFFEE2D5)
internal val PaperFailureInk = Color(0xFF9D3A20)

/**
 * The stage size, icon size and top inset together fix the orbit radius used by the track drawing
 * below.
 */
private val OrbitStageSize = 80.dp
private val OrbitIconSize = 18.dp
private val OrbitIconTopInset = 2.dp

// Picks the orbiting icon for a sport name; anything unrecognised falls back
// to soccer.
fun sportIconRes(sportName: String?): Int =
    when {
        // Branches are tested in order and the first match wins, so a name that contains both
        // "basket" and "hockey" gets basketball. A null name becomes "" and falls through to
        // soccer. Lowercasing uses the default locale.
        sportName.orEmpty().lowercase().let { ("basket") in it } ->
            R.drawable.odds_sport_basketball
        // The substring checks send "Table Tennis" and any name that contains "table" to the
        // tennis icon.
        sportName.orEmpty().lowercase().let {
                "tennis" in it || "tenis" in it || "table" in it
            } -> R.drawable.odds_sport_tennis
        sportName.orEmpty().lowercase().let { "hockey" in it } ->
            R.drawable.odds_sport_hockey
        sportName.orEmpty().lowercase().let { "baseball" in it } ->
            R.drawable.odds_sport_baseball
        sportName.orEmpty().lowercase().let { "volley" in it } ->
            R.drawable.odds_sport_volleyball
        else -> R.drawable.odds_sport_soccer
    }

/** Treats an animator duration scale of zero (animations turned off) as
 *  reduced motion; a missing setting counts as 1.0, i.e. animate. */
@Composable
fun rememberReducedMotion(): Boolean {
    // Keying remember on the context reads the setting once per context, so a change to the scale
    // while this stays composed is not seen.
    val context = LocalContext.current
    return remember(context) {
        val scale =
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f,
            )
        // Only an exact zero counts as reduced motion; a scale such as 0.5 still animates.
        scale == 0f
    }
}

// After this delay the title switches to the "still checking" text.
private const val SLOW_CHECK_AFTER_MILLIS = 3_000L

@Composable
fun OddsCheckingAnimation(
    oddsText: String,
    sportName: String?,
    modifier: Modifier = Modifier,
    subtitle: String = stringResource(R.string.bet_paper_checking_selection),
    slowAfterMillis: Long = SLOW_CHECK_AFTER_MILLIS,
) {
    // Kept across recompositions, so once it is true it stays true for as long as this call stays
    // composed.
    var isSlow by remember { mutableStateOf(false) }
    // A new slowAfterMillis restarts the delay but does not reset isSlow; leaving composition
    // cancels the wait.
    LaunchedEffect(slowAfterMillis) {
        delay(slowAfterMillis)
        isSlow = true
    }
    // Reading isSlow here makes the title recompose when the delay ends.
    val title = stringResource(
        if (isSlow) R.string.bet_paper_still_checking_odds else R.string.bet_paper_checking_odds,
    )

    val reducedMotion = rememberReducedMotion()
    // isHockey is derived from the chosen drawable, so every name that maps to the puck icon rocks
    // instead of spinning.
    val iconRes = sportIconRes(sportName)
    // The hockey puck rocks back and forth; every other sport icon spins a
    // full turn.
    val isHockey = iconRes == R.drawable.odds_sport_hockey

    val transition = rememberInfiniteTransition(label = "odds_check")
    // The angle runs 0 to 360 in 3.4 s and restarts; 360 and 0 look the same, so the loop has no
    // visible jump. With reduced motion both ends are 0 and the value stays still.
    val orbit by transition.animateFloat(
        initialValue = 0f,
        targetValue = if (reducedMotion) 0f else 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 3_400, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "orbit",
    )
    // Hockey swings from -10 to 10 and back, each way taking 1.1 s, which gives a 2.2 s rock.
    // Other sports turn 0 to 360 in 1.8 s. With reduced motion hockey would still move from -10
    // toward 0, which is why the icon layer forces 0 on its own.
    val spin by transition.animateFloat(
        initialValue = if (isHockey) -10f else 0f,
        targetValue = when {
            reducedMotion -> 0f
            isHockey -> 10f
            else -> 360f
        },
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = if (isHockey) 1_100 else 1_800,
                easing = LinearEasing,
            ),
            repeatMode = if (isHockey) RepeatMode.Reverse else RepeatMode.Restart,
        ),
        label = "spin",
    )

    PlacementStatusContainer(title, subtitle, modifier) {
        // Orbit track, drawn through the centre of the orbiting icon.
        Canvas(modifier = Modifier.fillMaxSize()) {
            // With the 80dp stage this is 40 - 2 - 9 = 29dp, the distance from the centre to the
            // middle of the icon, so the circle passes through it.
            val radius =
                size.minDimension / 2f -
                    OrbitIconTopInset.toPx() -
                    OrbitIconSize.toPx() / 2f
            drawCircle(
                color = PaperSecondary.copy(alpha = 0.45f),
                radius = radius,
                style = Stroke(width = 1.5f),
            )
        }
        // The box fills the stage and rotates about its centre, carrying the top-centred icon
        // around the circle.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer { rotationZ = orbit },
        ) {
            // A null description leaves the icon out of accessibility, so the title text carries
            // the meaning.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = OrbitIconTopInset)
                        .size(OrbitIconSize)
                        .graphicsLayer { rotationZ = if (reducedMotion) 0f else spin - orbit },
            )
        }
        // The odds being checked stay still in the centre while only the
        // sport icon orbits.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // oddsText is shown as passed in; unlike the Changed branch, it is not run through
            // formatOdds.
            Text(
                text = oddsText,
                style =
                    TextStyle(
                        color = PaperGoldDeep,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center,
                    ),
            )
            Text(
                text = stringResource(R.string.bet_paper_current_odds),
                style =
                    TextStyle(
                        color = PaperSecondary,
                        fontSize = 6.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        letterSpacing = 0.5.sp,
                    ),
            )
        }
    }
}

/**
 * Shows the odds-check state on one fixed stage: nothing while idle, the
 * checking animation, the old and new odds when they changed, or a failure.
 */
@Composable
fun OddsCheckStatusPanel(
    phase: OddsCheckPhase,
    oddsText: String,
    sportName: String?,
    formatOdds: (Double) -> String,
    modifier: Modifier = Modifier,
) {
    // Idle composes nothing, so the panel takes no space. Checking uses the default subtitle and
    // slow delay.
    when (phase) {
        OddsCheckPhase.Idle -> Unit
        OddsCheckPhase.Checking ->
            OddsCheckingAnimation(
                oddsText = oddsText,
                sportName = sportName,
                modifier = modifier,
            )
        is OddsCheckPhase.Changed -> {
            // formatOdds turns both Double values into text, so the old and new odds share one
            // format.
            PlacementStatusContainer(
                title = stringResource(R.string.bet_paper_odds_changed_title),
                subtitle = stringResource(R.string.bet_paper_odds_changed_subtitle),
                modifier = modifier,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = formatOdds(phase.previousOdds),
                        style =
                            TextStyle(
                                color = PaperStruck,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = ComposeUtils.sfProFontFamily(),
                                textDecoration = TextDecoration.LineThrough,
                            ),
                    )
                    Text(
                        text = formatOdds(phase.newOdds),
                        style =
                            TextStyle(
                                color = PaperGoldDeep,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = ComposeUtils.sfProFontFamily(),
                            ),
                    )
                    // Locale.ROOT keeps the uppercase form the same on every device locale, for
                    // example avoiding Turkish dotted-i casing.
                    Text(
                        text =
                            stringResource(R.string.bet_paper_new_odds)
                                .uppercase(Locale.ROOT),
                        style =
                            TextStyle(
                                color = PaperSecondary,
                                fontSize = 7.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = ComposeUtils.sfProFontFamily(),
                                letterSpacing = 0.8.sp,
                            ),
                    )
                }
            }
        }
        // The empty content still fills the fixed stage box, so the failure panel keeps the same
        // height as the other phases.
        OddsCheckPhase.Error ->
            PlacementStatusContainer(
                title = stringResource(R.string.bet_paper_confirm_failed_title),
                subtitle = stringResource(R.string.bet_paper_confirm_failed_subtitle),
                modifier = modifier,
            ) { Unit }
    }
}

/**
 * The caller's modifier is applied first. The clip comes before the background so the ivory fill
 * is rounded, and the padding comes after it so the padding sits inside the ivory. Content runs in
 * BoxScope so children can use align.
 */
@Composable
private fun PlacementStatusContainer(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(PaperIvory)
                .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed stage size keeps the panel height steady when the phase, and with it the
        // content, changes.
        Box(modifier = Modifier.size(OrbitStageSize), contentAlignment = Alignment.Center) {
            content()
        }
        Text(
            text = title,
            modifier =
                Modifier.padding(top = 2.dp).semantics {
                    // A polite live region lets accessibility services announce the new title,
                    // such as the still-checking text, without cutting off other speech.
                    liveRegion = LiveRegionMode.Polite
                },
            style =
                TextStyle(
                    color = PaperInk,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    textAlign = TextAlign.Center,
                ),
        )
        // The subtitle has no live region, so only title changes are announced.
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 1.dp),
            style =
                TextStyle(
                    color = PaperSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    textAlign = TextAlign.Center,
                ),
        )
    }
}
