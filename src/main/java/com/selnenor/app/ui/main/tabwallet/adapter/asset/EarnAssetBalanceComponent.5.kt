package com.selnenor.app.ui.main.tabwallet.adapter.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selnenor.ui.Line
import app.selnenor.ui.SpacerX
import app.selnenor.ui.selnenorColor
import app.selnenor.ui.shape.circleShape
import ut.AprTierData

// The APR tier row item and the list of APR tiers, drawn as a column of lines and circle markers
// beside the tier text.
@Composable
fun APRTierItem(
    itemSize: Dp,
    showTopLine: Boolean,
    showBottomLine: Boolean,
    tier: AprTierData
) {
    // Height is IntrinsicSize.Min so the marker column's fillMaxHeight stretches only to the
    // tallest text, letting the two weighted lines split the leftover space.
    Row (
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Start padding centres the 1dp line under the circle, e.g. itemSize 9dp gives (9 - 1)
            // / 2 = 4dp. The line is drawn even when hidden, only transparent, so the circle stays
            // vertically centred.
            Line(
                modifier = Modifier
                    .padding(start = (itemSize - 1.dp) / 2) // itemSize减去线宽
                    .width(1.dp)
                    .weight(weight = 1f),
                color = if (showTopLine) selnenorColor.textT2 else (Color.Transparent)
            )
            // Filled circle marker, itemSize wide and tall, sitting between the upper and lower
            // line halves.
            Box(modifier= Modifier
                .size(itemSize)
                .clip(circleShape)
                .background(selnenorColor.textT2))
            Line(
                modifier = Modifier
                    .padding(start = (itemSize - 1.dp) / 2) // itemSize减去线宽
                    .width(1.dp)
                    .weight(weight = 1f),
                color = if (showBottomLine) selnenorColor.textT2 else (Color.Transparent)
            )
        }

        SpacerX(10.dp)

        Text(
            text = tier.tierText,
            color = selnenorColor.textT2,
            fontSize = 12.sp,
        )

        // Pushes the APR value to the far end of the row, past the tier text.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = tier.aprValue,
            color = selnenorColor.greenApp1,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500
        )
    }
}

@Composable
fun APRTierList(
    modifier: Modifier,
    list: List<AprTierData>,
    itemSize: Dp
) {
    Row (
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first item has no upper line and the last no lower one. A single tier shows just
            // the circle, and an empty list draws nothing.
            list.forEachIndexed { index, item ->
                APRTierItem(
                    itemSize = itemSize,
                    showTopLine = index > 0,
                    showBottomLine = index < list.size - 1,
                    tier = item,
                )

                // A 12dp connector between items, never after the last, so the line stays
                // continuous across the gap.
                if (index < list.size - 1) {
                    Line(
                        modifier = Modifier
                            .padding(start = (itemSize - 1.dp) / 2) // itemSize减去线宽
                            .size(width = 1.dp, height = 12.dp), color = selnenorColor.textT2
                    )
                }
            }
        }
    }
}
