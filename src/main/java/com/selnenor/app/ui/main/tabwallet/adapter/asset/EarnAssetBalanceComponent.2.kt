package com.selnenor.app.ui.main.tabwallet.adapter.asset

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ui.SpacerX
import ui.selnenorColor

import com.selnenor.app.R

@Composable
fun ExpandableAPRTierSection(title: String, tiers: List<AutoCompoundAprTierResp?>, coupon : String? = null) {
    // Plain remember, not rememberSaveable, so the section starts collapsed and collapses again
    // whenever it leaves composition.
    var isExpanded by remember { mutableStateOf(false) }

    // Uses the same 300 ms as the expand and shrink below, so the arrow reaches 90° just as the
    // list finishes opening.
    val arrowRotation by animateFloatAsState(
        targetValue = if (isExpanded) 90f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "arrow rotation"
    )

    Column (modifier = Modifier,verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Header (always visible) with right-aligned title and arrow
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isExpanded = !isExpanded },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(R.string.earn_saving_apr_tier), fontSize = 14.sp, color = selnenorColor.textT2)
            // Takes all leftover width, pushing the title, coupon and arrow to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = title, fontSize = 14.sp, fontWeight = FontWeight.W500, color = selnenorColor.textT1)
                // A coupon that is only whitespace is treated as absent, so no empty pill is
                // drawn.
                if (!coupon.isNullOrBlank()) {
                    SpacerX(4.dp)
                    CouponComponent(coupon, modifier = Modifier.padding(vertical = 1.dp))
                }
                // The header stays clickable and toggles isExpanded even with no tiers, but no
                // arrow or content appears then.
                if (tiers.isNotEmpty()) {
                    SpacerX(2.dp)
                    Image(
                        painter = painterResource(R.drawable.ic_basic_arrow_short_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .rotate(arrowRotation),
                        colorFilter = ColorFilter.tint(selnenorColor.textT1),
                    )
                }
            }
        }

        // Expandable content (only animate when data exists)
        if (tiers.isNotEmpty()) {
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically(animationSpec = tween(durationMillis = 300)) + fadeIn(animationSpec = tween(durationMillis = 300)),
                exit = shrinkVertically(animationSpec = tween(durationMillis = 300)) + fadeOut(animationSpec = tween(durationMillis = 300)),
            ) {
                // Null entries in tiers are passed through unchanged.
                APRTierList(Modifier.padding(start = 2.dp, top = 12.dp), tiers, 5.dp)
            }
        }
    }
}

@Composable
fun CouponComponent(value : String, modifier: Modifier=Modifier){
    // Clip comes before background so the fill takes the rounded shape, and padding comes after so
    // it sits inside the pill.
    Row (modifier = modifier
        .clip(RoundedCornerShape(17.dp))
        .background(selnenorColor.blue)
        .padding(horizontal = 6.dp, vertical = 1.dp))
    {
         // The value is appended straight after the localized prefix with no separator, so any
         // spacing must come from the resource.
         Text(text="${stringResource(R.string.earn_extra)}$value", fontSize = 10.sp)
    }
}
