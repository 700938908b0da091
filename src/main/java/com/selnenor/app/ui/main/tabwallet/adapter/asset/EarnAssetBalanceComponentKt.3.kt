package com.selnenor.app.ui.main.tabwallet.adapter.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.selnenor.app.R
import com.selnenor.app.ui.brilatia.bean.BrilaTiaTag
import app.selnenor.ui.SelnenorSwitch
import app.selnenor.ui.SpacerY
import components.phemexColor

/**
 * Card with a title, a trailing switch and a subtitle below.
 */
@Composable
fun SwitchBox(
    title: String,
    subtitle: String,
    checkChat: Boolean,
    onCheckChanged: (Boolean) -> Unit ={ }
) {
    // The clip and the border share one 12.dp shape so the outline follows the rounded corners.
    // Padding comes after the border, so the content sits 12.dp inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, color = phemexColor.greyL2, RoundedCornerShape(12.dp))
            .padding(12.dp)
            ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                style = TextStyle(
                    color = phemexColor.textT1,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                )
            )
            // The weighted spacer takes the leftover width and pushes the switch to the row's end.
            Spacer(Modifier.weight(1f))
            // The caller owns the switch state. checkChat is passed in and changes are only
            // reported through onCheckChanged, which does nothing by default.
            SelnenorSwitch(
                checked = checkChat,
                onCheckedChange = onCheckChanged,
                thumbSize = 40.dp,
                trackWidth = 24.dp,
                trackHeight = 18.dp,
                padding = 3.dp,
                checkedThumb = { },
                uncheckedThumb = { }
            )
        }
        SpacerY(8.dp)
        Text(
            text = subtitle,
            style = TextStyle(
                color = phemexColor.textT2,
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )
        )
    }
}

@Composable
fun TagComponent(tag: BrilaTiaTag) {
    // A tag with no mapped label returns before anything is composed, so no empty pill is drawn.
    val resId = when (tag) {
        BrilaTiaTag.new -> R.string.orderNew
        BrilaTiaTag.hot -> R.string.earn_hot
        BrilaTiaTag.na -> R.string.on_chain_earn_na
        BrilaTiaTag.limitedTime -> R.string.earn_limit_time
        BrilaTiaTag.limitedOffer -> R.string.earn_limited_offer
        BrilaTiaTag.earnNewUserOnly -> R.string.earn_new_user
        BrilaTiaTag.airdrop -> R.string.buycrypto_airdrop
        BrilaTiaTag.futuresBonus -> R.string.onchain_e_future_bonus
        // Tags without a label render nothing
        else -> return
    }
    // Float.POSITIVE_INFINITY in a linear gradient stands for the far edge of the drawn area, so
    // the fill runs from bottom-left to top-right at any tag size.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(Color(0xFF7DE95B), Color(0xFF6EDEDD)),
                    start = Offset(0f, Float.POSITIVE_INFINITY),
                    end = Offset(Float.POSITIVE_INFINITY, 0f)
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(id = resId),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            color = phemexColor.textT5,
            fontSize = 10.sp,
            fontWeight = FontWeight.W500
        )
    }
}
