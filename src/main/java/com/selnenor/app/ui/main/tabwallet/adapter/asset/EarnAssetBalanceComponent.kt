/*
 * Renders the detail screen for one earn-asset holding with Jetpack Compose. The screen has a top
 * bar, a scrollable body chosen by the asset's kind, and a subscribe/redeem button pair held below
 * that body. The screen composable reads everything from one AssetItem2 and keeps no state of its
 * own, so every user action leaves through the lambdas it receives. Fixed and flexible items each
 * get a details list whose rewards row calls back on tap, followed by a switch row; on-chain items
 * get only their own list. The flexible list embeds an expandable APR tier section, the only part
 * here with local UI state, which draws its tiers as a vertical track of dots joined by 1dp lines.
 */
package com.selnenor.app.ui.main.tabwallet.adapter.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerY
import app.selnenor.ui.selnenorColor

import app.resource.getString

import com.selnenor.app.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.selnenor.ui.SpacerX
import app.selnenor.ui.debounceClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import app.selnenor.ui.Line
import androidx.compose.foundation.shape.CircleShape
import ut.APRTierData

@Composable
fun EarnAssetBalanceComponent(
    item: AssetItem2?,
    onClickBack: () -> Unit,
    onClickCumulativeTotalRewards: () -> Unit,
    onClickSubscribe: () -> Unit,
    onClickRedeem: () -> Unit,
    onClickAutoSubscribe: (Boolean) -> Unit,
    onClickAutoTransfer: (Boolean) -> Unit,
) {
    SelnenorTheme {
        // The background comes before the inset paddings, so it also covers the area behind the
        // status and navigation bars. The 16dp side and bottom padding is applied inside those
        // insets, and the 0dp top keeps the top bar directly under the status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = selnenorColor.bgB1)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(16.dp, 0.dp, 16.dp, 16.dp)
                .clickable(enabled = false) {

                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top bar is drawn whether or not item is null, so the back action is always
            // present. With a null item, nothing below it renders.
            TopBarComponent(onBackClick = onClickBack)

            item?.let {
                SpacerY(16.dp)
                // weight(1f) gives the scrolling body all height left after the top bar, the
                // spacers and the buttons, which keeps the buttons at the bottom of the screen.
                // The scroll state is remembered, so the scroll offset persists across
                // recompositions.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This header row is shared by every asset kind; the rows specific to each
                    // subtype follow in the when below.
                    CurrencyInfoRow(
                        coinName = it.currencyName,
                        subtitle = it.assetTypeName,
                        amount = it.currencyAmount,
                    )

                    when (it) {
                        is AssetItem2.FixedItem -> {
                            FixedAssetDetailsList(
                                item = it,
                                onClick = onClickCumulativeTotalRewards,
                            )

                            // For fixed items the auto-subscribe switch appears only when the
                            // item's flag allows it. The flexible branch below always shows its
                            // auto-transfer switch.
                            if (it.autoSubscribeVisible) {
                                SwitchBox(
                                    getString(R.string.lending_auto_sub),
                                    getString(R.string.earn_saving_auto_subscribe_tips),
                                    it.autoSubscribe,
                                    onClickAutoSubscribe,
                                )
                            }
                        }

                        is AssetItem2.FlexibleItem -> {
                            FlexibleAssetDetailsList(
                                item = it,
                                onClick = onClickCumulativeTotalRewards,
                            )

                            SwitchBox(
                                getString(R.string.investment_AutoTransfer),
                                getString(R.string.earn_saving_auto_transfer_tips),
                                it.autoTransfer,
                                onClickAutoTransfer,
                            )
                        }

                        is AssetItem2.OnChainItem -> {
                            // On-chain items get no rewards link and no switch, so the rewards,
                            // auto-subscribe and auto-transfer callbacks are never invoked for
                            // them.
                            OnChainAssetDetailsList(item = it)
                        }
                    }
                }

                SpacerY(25.dp)

                // The item's Disable flags feed the Selected parameters. A true value greys the
                // first button's fill and turns off click handling on the matching button, as
                // SubscribeRedeemBtn shows.
                SubscribeRedeemBtn(
                    firstText = it.btnSubscribeText,
                    firstSelected = it.btnSubscribeDisable,
                    secondText = it.btnRedeemText,
                    secondSelected = it.btnRedeemDisable,
                    onFirstClick = onClickSubscribe,
                    onSecondClick = onClickRedeem
                )
            }
        }
    }
}

@Composable
fun ExpandableAPRTierSection(title: String, tiers: List<APRTierData>, coupon : String? = null) {
    // The expansion flag lives only in this composition through remember. Each section instance
    // tracks its own flag, and it starts collapsed whenever the section enters composition.
    var isExpanded by remember { mutableStateOf(false) }

    // The arrow turns between 0 and 90 degrees over 300ms, the same duration as the expand and
    // shrink below, so the arrow and the content move together. It points right when collapsed and
    // is rotated 90 degrees when expanded.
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
            // The weighted spacer pushes the title group to the right edge of the header.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = title, fontSize = 14.sp, fontWeight = FontWeight.W500, color = selnenorColor.textT1)
                // isNullOrBlank covers both the default null and an empty or whitespace coupon, so
                // no empty badge is drawn.
                if (!coupon.isNullOrBlank()) {
                    SpacerX(4.dp)
                    CouponComponent(coupon, modifier = Modifier.padding(vertical = 1.dp))
                }
                // With no tiers the arrow is hidden, but tapping the header still flips
                // isExpanded. Nothing appears because the content below is guarded by the same
                // check.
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
                // The tier rows sit 12dp below the header and use 5dp dot markers.
                APRTierList(Modifier.padding(start = 2.dp, top = 12.dp), tiers, 5.dp)
            }
        }
    }
}

@Composable
fun FixedAssetDetailsList(
    item: AssetItem2.FixedItem,
    onClick: () -> Unit
) {
    // Consecutive rows are spaced 16dp apart; a row that is left out, such as an empty timeline,
    // adds no gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        StartEndItem(
            start = {
                TextBody14SemiBold(getString(R.string.earn_saving_cumulative_total_rewards))
            },
            end = {
                Row(
                    modifier = Modifier.debounceClickable {
                        onClick()
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = item.cumulativeTotalRewards,
                        color = selnenorColor.textT1,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    )
                    SpacerX(2.dp)
                    Image(
                        painter = painterResource(id = R.drawable.ic_basic_arrow_short_right),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        colorFilter = ColorFilter.tint(selnenorColor.textT1)
                    )
                }

            }
        )

        StartEndItem(
            start = {
                TextBody14SemiBold(getString(R.string.earn_saving_lock_est_apr))
            },
            end = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = item.lockedEstApr,
                        color = selnenorColor.textT1,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    )
                    // Read once into a local, so the blank check and the badge use the same value.
                    val addInterestRatio = item.addInterestRatio
                    if (!addInterestRatio.isNullOrBlank()) {
                        SpacerX(4.dp)
                        CouponComponent(addInterestRatio, Modifier.padding(vertical = 0.5.dp))
                    }
                }
            }
        )

        StartEndTextItem(getString(R.string.earn_saving_locked_period), item.lockedPeriod)

        StartEndTextItem(getString(R.string.earn_saving_product_type), item.productType)

        // The timeline is left out when there are no entries, so no empty section appears.
        if (item.timeLineList.isNotEmpty()) {
            TimeLineSection(item.timeLineList)
        }
    }
}

@Composable
fun FlexibleAssetDetailsList(
    item: AssetItem2.FlexibleItem,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This rewards row matches the one in the fixed list: the value and arrow form a single
        // debounced tap target.
        StartEndItem(
            start = {
                TextBody14SemiBold(getString(R.string.earn_saving_cumulative_total_rewards))
            },
            end = {
                Row(
                    modifier = Modifier.debounceClickable {
                        onClick()
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = item.cumulativeTotalRewards,
                        color = selnenorColor.textT1,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    )


                    SpacerX(2.dp)
                    Image(
                        painter = painterResource(id = R.drawable.ic_basic_arrow_short_right),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        colorFilter = ColorFilter.tint(selnenorColor.textT1)
                    )
                }

            }
        )
        // The arguments are positional. aprTierRange becomes the header title, aprTierList the
        // expandable rows, and addInterestRatio the coupon badge beside the title.
        ExpandableAPRTierSection(item.aprTierRange, item.aprTierList, item.addInterestRatio)
    }

}

@Composable
fun StartEndTextItem(
    startText: String,
    endText: String,
    startColor: Color = selnenorColor.textT2,
    endColor: Color = selnenorColor.textT1,
    fontSize: TextUnit = 14.sp,
    modifier: Modifier = Modifier
) {
    // The start text uses the regular weight and the end text W500. Both share fontSize, and the
    // modifier is applied to the StartEndItem container.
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
        // A blank first label removes the first button together with its 12dp gap, leaving only
        // the second button.
        if (firstText.isNotBlank()) {
            // When firstSelected is true, the fill is greyL2 and clicks are disabled. Otherwise
            // the fill is textT1. The label stays textT5 in both states.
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
        // The second button is always shown and keeps a greyL2 fill. Only its label colour changes
        // with secondSelected (textT5 when true, textT1 when false), along with whether it accepts
        // clicks.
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

// The APR tier row item and the list of APR tiers, drawn as a column of lines and circle markers
// beside the tier text.
@Composable
fun APRTierItem(
    itemSize: Dp,
    showTopLine: Boolean,
    showBottomLine: Boolean,
    tier: APRTierData
) {
    // height(IntrinsicSize.Min) sizes the row to its tallest child, normally the tier text, which
    // gives fillMaxHeight on the marker column a finite height to fill.
    Row (
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two weighted lines split the height left after the dot equally, which keeps the dot
        // vertically centred. A hidden line is made transparent rather than removed, so the
        // centring still holds.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The start offset centres the 1dp line under the dot. With itemSize 5dp the offset is
            // 2dp, giving 2 + 1 + 2 across the dot's width.
            Line(
                modifier = Modifier
                    .padding(start = (itemSize - 1.dp) / 2) // itemSize减去线宽
                    .width(1.dp)
                    .weight(weight = 1f),
                color = if (showTopLine) selnenorColor.textT2 else (Color.Transparent)
            )
            Box(modifier= Modifier
                .size(itemSize)
                .clip(CircleShape)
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

        // The weighted spacer pushes the APR value to the right edge of the row.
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
    list: List<APRTierData>,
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
            // The top and bottom lines turn the dots into one track. For three tiers, index 0
            // shows only its bottom line, index 1 shows both, and index 2 shows only its top line,
            // so the track runs from the first dot to the last. A single tier shows a lone dot.
            list.forEachIndexed { index, item ->
                APRTierItem(
                    itemSize = itemSize,
                    showTopLine = index > 0,
                    showBottomLine = index < list.size - 1,
                    tier = item,
                )

                // A 12dp connector bridges the gap between rows, with no connector after the last
                // row. It uses the same (itemSize - 1dp)/2 offset as the lines inside each row, so
                // the track stays straight.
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
