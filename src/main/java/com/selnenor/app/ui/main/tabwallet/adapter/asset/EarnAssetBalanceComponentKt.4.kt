package com.selnenor.app.ui.main.tabwallet.adapter.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.selnenor.ui.Line
import app.selnenor.ui.selnenorColor
import com.selnenor.app.ui.main.tabwallet.bean.TimeLineEventState

/**
 * 左侧竖向时间线：上段线、圆点、下段线，线在 dotAreaWidth 内水平居中。
 */
@Composable
fun TimeLineDotSection(
    state: TimeLineEventState,
    dotAreaWidth: Dp,
    leftLineActive: Boolean,
    rightLineActive: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 1dp 宽的线左侧留白，使其在圆点区域内居中
        val sidePadding = (dotAreaWidth - 1.dp) / 2f
        // An inactive segment is made transparent rather than removed, so it still takes its
        // weight and the dot keeps its vertical position. The inactive check wins over every
        // state.
        val topSegmentColor = when {
            !leftLineActive -> Color.Transparent
            state == TimeLineEventState.Incomplete -> selnenorColor.greyL3
            else -> selnenorColor.textT1
        }
        // Both segments have weight 1f, so they split the height left after the 9dp disc equally
        // and the dot sits midway.
        Line(
            modifier = Modifier
                .padding(start = sidePadding)
                .width(1.dp)
                .weight(1f),
            color = topSegmentColor,
        )

        // 圆点（自适应尺寸）
        val dotSize = when (state) {
            // With a 9dp disc, a 3dp dot leaves a 3dp grey ring and the 5dp InProgress dot leaves
            // a 2dp ring.
            TimeLineEventState.Completed -> 3.dp
            TimeLineEventState.InProgress -> 5.dp
            TimeLineEventState.Incomplete -> 0.dp
        }
        // The 9dp grey disc is the base and the inner dot is drawn over it in textT1, so
        // Incomplete, with a 0dp dot, shows only the grey disc.
        Box(
            modifier = Modifier
                .size(9.dp)
                .clip(CircleShape)
                .background(selnenorColor.greyL3),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .clip(CircleShape)
                    .background(selnenorColor.textT1)
                    .align(Alignment.Center),
            )
        }

        val bottomSegmentColor = when {
            !rightLineActive -> Color.Transparent
            state == TimeLineEventState.Incomplete -> selnenorColor.greyL3
            else -> selnenorColor.textT1
        }
        Line(
            modifier = Modifier
                .padding(start = sidePadding)
                .width(1.dp)
                .weight(1f),
            color = bottomSegmentColor,
        )
    }
}

/**
 * 事件间竖线（h=12）：Completed 实、InProgress 上实下灰、Incomplete 灰。
 */
@Composable
fun TimeLineIntervalLine(
    lineVisible: Boolean,
    state: TimeLineEventState,
    dotAreaWidth: Dp,
) {
    // When hidden, nothing is emitted, so the 12dp gap collapses, unlike the transparent segments
    // in TimeLineDotSection.
    if (lineVisible) {
        when (state) {
            TimeLineEventState.Completed -> {
                // This uses the same start padding as the dot section, so a 9dp area gives 4dp and
                // the line lines up with the segments above and below.
                Box(
                    Modifier
                        .padding(start = (dotAreaWidth - 1.dp) / 2)
                        .size(width = 1.dp, height = 12.dp)
                        .background(selnenorColor.textT1),
                )
            }
            TimeLineEventState.InProgress -> {
                // The two equal weights split the 12dp into a 6dp dark top and a 6dp grey bottom.
                Column(
                    modifier = Modifier
                        .padding(start = (dotAreaWidth - 1.dp) / 2)
                        .size(width = 1.dp, height = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(selnenorColor.textT1),
                    )
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(selnenorColor.greyL3),
                    )
                }
            }
            TimeLineEventState.Incomplete -> {
                Box(
                    Modifier
                        .padding(start = (dotAreaWidth - 1.dp) / 2)
                        .size(width = 1.dp, height = 12.dp)
                        .background(selnenorColor.greyL3),
                )
            }
        }
    }
}
