package com.selnenor.app.ui.main.tabwallet.adapter.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.SpacerY
import ui.debounceClickable
import ui.selnenorColor

/**
 * The start and end text share fontSize. Only the end text is set to weight W500.
 */
@Composable
fun StartEndTextItem(
    startText: String,
    endText: String,
    startColor: Color = selnenorColor.textT2,
    endColor: Color = selnenorColor.textT1,
    fontSize: TextUnit = 14.sp,
    modifier: Modifier = Modifier
) {
    StartEndItem(
        modifier = modifier,
        start = {
            Text(
                text = startText,
                color = startColor,
                fontSize = fontSize
            )
        },
        end = {
            Text(
                text = endText,
                style = TextStyle(color = endColor, fontSize = fontSize, fontWeight = FontWeight.W500)
            )
        }
    )
}

@Composable
fun SubscribeRedeemBtn(
    firstText: String,
    firstSelected: Boolean,
    secondText: String,
    secondSelected: Boolean,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A blank firstText hides the first button together with its 12.dp spacer, leaving only
        // the second button.
        if (firstText.isNotBlank()) {
            // A 99.dp corner radius exceeds half the 44.dp height (22.dp), so the corners clamp to
            // a full pill shape. Clicks are enabled only while this button is unselected;
            // selection also swaps its background to grey.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clip(RoundedCornerShape(99.dp))
                    .background(if (firstSelected) selnenorColor.greyL2 else selnenorColor.textT1)
                    .debounceClickable(enabled = !firstSelected) {
                        onFirstClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = firstText, style = TextStyle(
                        color = selnenorColor.textT5, fontSize = 16.sp, fontWeight = FontWeight.W600
                    )
                )
            }
            SpacerY(12.dp)
        }
        // The second button is always rendered on a grey background. Only its text colour marks
        // selection, and clicks are enabled only while it is unselected.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clip(RoundedCornerShape(99.dp))
                .background(selnenorColor.greyL2)
                .debounceClickable(enabled = !secondSelected) {
                    onSecondClick()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = secondText, style = TextStyle(
                    color = if (secondSelected) selnenorColor.textT5 else selnenorColor.textT1,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600
                )
            )
        }
    }
}
