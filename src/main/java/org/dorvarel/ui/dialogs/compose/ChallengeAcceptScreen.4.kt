package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils

// Lays out the buy-in label, the editable bet amount field and the coin images.
@Composable
fun BattleBetDetailsSummary(modifier: Modifier, amount: Long, detail: Double?, onAmountChange: (Long) -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Left section: Buy-In and Amount
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left aligned content
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.buy_in) + ":",
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.White.color,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = ComposeUtils.sfProFontFamily()
                        )
                    )
                    // This label shows the amount passed in, not the field's text, so it changes
                    // only when the caller updates amount.
                    Text(
                        text = amount.toString(),
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.Gold.color,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ComposeUtils.sfProFontFamily()
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Image(
                        painter = painterResource(id = R.drawable.betcoin),
                        contentDescription = "Coin",
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.size(4.dp))
                }
                Box(contentAlignment = Alignment.TopStart) {
                    Row(
                        modifier = modifier
                            .height(28.dp)
                            .background(Color.Transparent, RoundedCornerShape(8.dp))
                            .border(
                                1.dp, ComposeUtils.AppColorPalette.GrayDark.color, RoundedCornerShape(8.dp)
                            )
                            .padding(start = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.new_betcoin),
                            contentDescription = "Betcoin",
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // Only the text is saved, so after a configuration change or process
                        // restore the selection is lost and the cursor is placed at the end.
                        val tfvSaver = androidx.compose.runtime.saveable.Saver<TextFieldValue, String>(
                            save = { it.text },
                            restore = { TextFieldValue(it, TextRange(it.length)) }
                        )
                        // The initial value is read from amount only the first time; later changes
                        // to amount reach the field through the effect below.
                        val tfv = rememberSaveable(stateSaver = tfvSaver) { mutableStateOf(TextFieldValue(amount.toString(), TextRange(amount.toString().length))) }
                        // Keep field in sync when amount changes externally
                        LaunchedEffect(amount) {
                            val text = amount.toString()
                            // Comparing first keeps the cursor where it is when the new amount
                            // already matches the field. It does rewrite the text when the two
                            // differ: typing "012" reports 12, and if the caller passes 12 back,
                            // the field becomes "12". Clearing the field reports 0, which comes
                            // back as "0".
                            if (tfv.value.text != text) tfv.value = TextFieldValue(text, TextRange(text.length))
                        }
                        BasicTextField(
                            value = tfv.value,
                            onValueChange = { value: TextFieldValue ->
                                val filtered = buildString { value.text.forEach { ch -> if (ch.isDigit()) append(ch) } }
                                tfv.value = TextFieldValue(filtered, TextRange(filtered.length))
                                onAmountChange(filtered.toLongOrNull() ?: 0L)
                            },
                            modifier = Modifier.padding(start = 14.dp, end = 40.dp),
                            textStyle = TextStyle(
                                color = ComposeUtils.AppColorPalette.White.color,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = ComposeUtils.sfProFontFamily()
                            ),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            cursorBrush = SolidColor(ComposeUtils.AppColorPalette.White.color)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }
    }
}
