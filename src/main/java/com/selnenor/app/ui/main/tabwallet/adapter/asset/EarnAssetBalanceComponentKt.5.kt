package com.selnenor.app.ui.main.tabwallet.adapter.asset

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selnenor.app.R
import com.selnenor.app.ui.main.tabwallet.bean.TimeLineEventState
import ut.TimeLineData
import app.selnenor.ui.SpacerX
import app.selnenor.ui.SpacerY
import uikit.phemexColor

@Composable
fun TimeLineList(
    list: List<TimeLineData>,
    dotOffset: Dp
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row measures at its minimum intrinsic height, so children that fill the row's
        // height get a bounded size instead of stretching without limit. An empty list draws
        // nothing.
        list.forEachIndexed { index, item ->

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first item has no line above its dot and the last has none below, so a
                // single item shows a bare dot.
                val showTopLine = index > 0
                val showBottomLine = index < list.size - 1
                TimeLineDotSection(item.eventState, dotOffset, showTopLine, showBottomLine)

                SpacerX(8.dp)
                // Only the in-progress event uses the stronger text color. Its name and date share
                // that color.
                val eventTextColor =
                    if (item.eventState == TimeLineEventState.InProgress) phemexColor.textT1 else phemexColor.textT2
                StartEndTextItem(
                    item.eventName,
                    item.date,
                    eventTextColor,
                    eventTextColor,
                    12.sp
                )
            }

            // The gap line joins this row to the next one, so it is left out after the last item.
            val showDynamicLine = index < list.size - 1
            TimeLineIntervalLine(showDynamicLine, item.eventState, dotOffset)
        }
    }
}

@Composable
fun TimeLineSection(timeLineList: List<TimeLineData>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val timelineTitle = stringResource(id = R.string.earn_saving_time_line)
        Text(
            text = timelineTitle,
            style = TextStyle(
                color = phemexColor.textT2,
                fontSize = 14.sp
            )
        )
        SpacerY(12.dp)
        // Every dot in this section uses the same 9dp offset.
        TimeLineList(timeLineList, 9.dp)
    }
}

@Composable
fun TopBarComponent(modifier: Modifier = Modifier, onBackClick: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The click target is only the 20dp icon, and it has no content description.
        Image(
            painter = painterResource(id = R.drawable.ranking_back),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.CenterStart)
                .clickable { onBackClick() },
            colorFilter = ColorFilter.tint(phemexColor.textT1)
        )
        Text(
            text = stringResource(id = R.string.earn_saving_asset_balance),
            modifier = Modifier.align(Alignment.Center),
            color = phemexColor.textT1,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
