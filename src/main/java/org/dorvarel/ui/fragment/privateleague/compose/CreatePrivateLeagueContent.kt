/*
 * Builds the screen for creating a private league. It reads templates, loading and creating flags,
 * an error and the created club from the controller's state flows, and keeps the form's inputs in
 * local remembered state. On submit it passes those inputs to controller.createLeague. On entry it
 * asks the controller to load templates, and it preselects the first template once they arrive.
 * When a created club appears, it reports the club's id and invite token through onCreated and
 * then asks the controller to clear it. Private helpers draw the labels, styled text fields and
 * selectable template cards, while the public header is shared.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.dorvarel.R
import org.dorvarel.model.remote.entity.privateleague.PrivateClubTemplateDto
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.LoadingView
import org.dorvarel.ui.fragment.privateleague.controller.CreatePrivateLeagueController
import org.dorvarel.ui.views.ComposeUtils

/**
 * Form values live in remember, not rememberSaveable, so they reset whenever this composable
 * leaves composition and is recreated. Only the controller's flows hold state from outside this
 * function.
 */
@Composable
fun CreatePrivateLeagueContent(
    controller: CreatePrivateLeagueController,
    onClickBack: () -> Unit,
    onCreated: (String, String?) -> Unit,
) {
    // Each collectAsState subscription recomposes the screen when its flow emits.
    val templates by controller.templates.collectAsState()
    val isLoadingTemplates by controller.isLoadingTemplates.collectAsState()
    val isCreating by controller.isCreating.collectAsState()
    val errorMessage by controller.errorMessage.collectAsState()
    val createdClub by controller.createdClub.collectAsState()

    // Defaults: empty name and rules, no template, SOCIAL mode, a fee of "1000" and join requests
    // on. The fee is kept as text so the field can be edited freely, and it is parsed only at
    // submit.
    var name by remember { mutableStateOf("") }
    var rules by remember { mutableStateOf("") }
    var selectedTemplateId by remember { mutableStateOf<String?>(null) }
    var mode by remember { mutableStateOf("SOCIAL") }
    var entryFee by remember { mutableStateOf("1000") }
    var acceptJoinRequests by remember { mutableStateOf(true) }

    // Keyed on Unit, so the template load is requested once per entry into composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { controller.loadTemplates() }
    // This re-runs each time createdClub changes, and a null club exits at once. The callback runs
    // before the clear is requested, so the caller gets the id and token first.
    LaunchedEffect(createdClub) {
        val club = createdClub ?: return@LaunchedEffect
        onCreated(club.id, club.inviteToken)
        controller.clearCreatedClub()
    }
    // This fills a selection only when none exists, so a later emission of templates never
    // overrides a card the user picked. With an empty list nothing is selected, and submit stays
    // disabled.
    LaunchedEffect(templates) {
        if (selectedTemplateId == null && templates.isNotEmpty()) {
            selectedTemplateId = templates.first().id
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeUtils.AppColorPalette.Black.color),
    ) {
        PrivateLeagueScreenHeader(
            title = stringResource(R.string.private_leagues_create_title),
            onClickBack = onClickBack,
        )
        // The spinner shows only while loading with nothing to display yet. A reload that starts
        // with templates already present keeps the form on screen.
        if (isLoadingTemplates && templates.isEmpty()) {
            LoadingView(Modifier.fillMaxSize())
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 18.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                FieldLabel(stringResource(R.string.private_leagues_name_label))
                LeagueTextField(
                    value = name,
                    onValueChange = { if (it.length <= 30) name = it },
                    placeholder = stringResource(R.string.private_leagues_name_hint),
                )

                FieldLabel(stringResource(R.string.private_leagues_competition_label))
                // Templates are laid out two per row, so 5 templates give rows of 2, 2 and 1.
                templates.chunked(2).forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        rowItems.forEach { template ->
                            TemplateCard(
                                dto = template,
                                selected = template.id == selectedTemplateId,
                                onClick = { selectedTemplateId = template.id },
                                modifier = Modifier.weight(1f),
                            )
                        }
                        // A lone card in the last row would otherwise stretch across the full
                        // width. The spacer takes the other weighted half, so the card matches the
                        // width of the cards above it.
                        if (rowItems.size == 1) Spacer(Modifier.weight(1f))
                    }
                }

                FieldLabel(stringResource(R.string.private_leagues_mode_label))
                // The mode strings "SOCIAL" and "BETCOIN" are sent unchanged to the controller as
                // rewardMode.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    CommonButton(
                        text = stringResource(R.string.private_leagues_mode_social),
                        isSelected = mode == "SOCIAL",
                        includeStroke = true,
                        isAnalitics = true,
                        onClick = { mode = "SOCIAL" },
                    )
                    CommonButton(
                        text = stringResource(R.string.private_leagues_mode_betcoin),
                        isSelected = mode == "BETCOIN",
                        includeStroke = true,
                        isAnalitics = true,
                        onClick = { mode = "BETCOIN" },
                    )
                }

                // The fee field is shown only in BETCOIN mode. The current entryFee value is still
                // passed at submit in either mode.
                if (mode == "BETCOIN") {
                    FieldLabel(stringResource(R.string.private_leagues_entry_fee_label))
                    LeagueTextField(
                        value = entryFee,
                        onValueChange = { entryFee = it.filter(Char::isDigit).take(12) },
                        placeholder = "1000",
                    )
                }

                FieldLabel(stringResource(R.string.private_leagues_rules_label))
                // The rules field allows several lines and has a taller minimum height. Its text
                // is not limited in length here.
                LeagueTextField(
                    value = rules,
                    onValueChange = { rules = it },
                    placeholder = stringResource(R.string.private_leagues_rules_hint),
                    singleLine = false,
                    minHeight = 72.dp,
                )
                Text(
                    text = stringResource(R.string.private_leagues_rules_disclaimer),
                    color = ComposeUtils.AppColorPalette.Gray.color,
                    fontSize = 11.sp,
                    lineHeight = 16.sp,
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.private_leagues_accept_join_requests),
                        modifier = Modifier.weight(1f),
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 14.sp,
                    )
                    Switch(
                        checked = acceptJoinRequests,
                        onCheckedChange = { acceptJoinRequests = it },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = ComposeUtils.AppColorPalette.Gold.color,
                            checkedTrackColor = ComposeUtils.AppColorPalette.Gold.color.copy(alpha = 0.35f),
                        ),
                    )
                }

                // The message's own content is never displayed. Any non-null errorMessage shows
                // the same fixed failure text.
                errorMessage?.let {
                    Text(
                        text = stringResource(R.string.private_leagues_create_failed),
                        color = ComposeUtils.AppColorPalette.Red.color,
                        fontSize = 13.sp,
                    )
                }

                // Submit is valid only when the name has a non-whitespace character, a template is
                // selected and no creation is running. The !! on selectedTemplateId relies on that
                // selection rule, and the name is sent untrimmed.
                CommonButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    text = stringResource(R.string.private_leagues_create_submit),
                    isValid = !name.isBlank() && selectedTemplateId != null && !isCreating,
                    isLoading = isCreating,
                    onClick = {
                        controller.createLeague(
                            templateId = selectedTemplateId!!,
                            name = name,
                            rulesText = rules,
                            rewardMode = mode,
                            entryFeeBetcoins = entryFee.toLongOrNull(),
                            acceptsJoinRequests = acceptJoinRequests,
                        )
                    },
                )
                // This spacer adds room below the submit button at the end of the scrolled
                // content.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * The header holds a back arrow, a title and a trailing spacer. The title takes all leftover width
 * and centers its text.
 */
@Composable
fun PrivateLeagueScreenHeader(title: String, onClickBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.arrow_light_left),
            contentDescription = stringResource(R.string.private_leagues_back),
            modifier = Modifier
                .size(24.dp)
                .clickAnimation(onClick = onClickBack),
        )
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        // This spacer matches the arrow's 24dp width. That keeps the centered title centered on
        // the whole row rather than on the space after the arrow.
        Spacer(Modifier.width(24.dp))
    }
}

/**
 * Draws the small caption shown above each form section.
 */
@Composable
private fun FieldLabel(text: String) {
    Text(
        text = text,
        color = ComposeUtils.AppColorPalette.GrayLight.color,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * minHeight is the total height, including the 14dp top and bottom padding. The default 48dp gives
 * the inner box a 20dp minimum, and the rules field's 72dp gives 44dp. The shape, background and
 * border are drawn from one RoundedCornerShape, so they share the same corners.
 */
@Composable
private fun LeagueTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    singleLine: Boolean = true,
    minHeight: Dp = 48.dp,
) {
    val shape = RoundedCornerShape(14.dp)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeUtils.AppColorPalette.ScreenBackground.color, shape)
            .border(1.dp, ComposeUtils.AppColorPalette.Gray.color.copy(alpha = 0.3f), shape)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        textStyle = TextStyle(color = ComposeUtils.AppColorPalette.White.color, fontSize = 14.sp),
        singleLine = singleLine,
        cursorBrush = SolidColor(ComposeUtils.AppColorPalette.Gold.color),
        decorationBox = { innerTextField ->
            Box(
                // vertical padding (2 x 14.dp) is subtracted from the overall minimum height
                modifier = Modifier.heightIn(min = minHeight - 28.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The placeholder and the inner text field share one TopStart box. The hint
                // therefore sits under the cursor at the start of the field, and it disappears
                // after the first character is typed.
                if (value.isEmpty()) {
                    Text(
                        text = placeholder,
                        color = ComposeUtils.AppColorPalette.Gray.color,
                        fontSize = 14.sp,
                    )
                }
                // innerTextField must be called inside decorationBox, or the editable text and
                // cursor are not drawn.
                innerTextField()
            }
        },
    )
}

/**
 * A selected card gets a gold-tinted fill and a solid gold border. Other cards use the screen
 * background with a faint gray border.
 */
@Composable
private fun TemplateCard(
    dto: PrivateClubTemplateDto,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(14.dp)
    Column(
        modifier = modifier
            .background(
                if (selected) ComposeUtils.AppColorPalette.Gold.color.copy(alpha = 0.12f)
                else ComposeUtils.AppColorPalette.ScreenBackground.color,
                shape,
            )
            .border(
                1.dp,
                if (selected) ComposeUtils.AppColorPalette.Gold.color
                else ComposeUtils.AppColorPalette.Gray.color.copy(alpha = 0.3f),
                shape,
            )
            .clickable(onClick = onClick)
            .padding(13.dp),
    ) {
        // The title is capped at two lines, so long names in a row do not push their card far
        // taller than its neighbour.
        Text(
            text = dto.title,
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
        )
        Spacer(Modifier.height(4.dp))
        // The card shows the template's maxPicksPerMatch, formatted through a string resource.
        Text(
            text = stringResource(R.string.private_leagues_max_picks_format, dto.maxPicksPerMatch),
            color = ComposeUtils.AppColorPalette.Gray.color,
            fontSize = 11.sp,
        )
    }
}
