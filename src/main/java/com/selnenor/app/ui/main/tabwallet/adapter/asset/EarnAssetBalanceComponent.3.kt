package com.selnenor.app.ui.main.tabwallet.adapter.asset

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.selnenorColor
import ui.debounceClickable
import ui.SpacerX
import app.resource.getString
import com.selnenor.app.R

/**
 * Shows the details of a fixed-term holding: rewards, locked APR with an optional coupon, period,
 * product type and the timeline, with 16dp between rows.
 */
@Composable
fun FixedAssetDetailsList(
    item: EarnAssetDetail.FixedItem,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        StartEndItem(
            leading = {
                TextBody14SemiBold(getString(R.string.earn_saving_cumulative_total_rewards))
            },
            trailing = {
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
                    // The arrow is decorative, so it has no content description.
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
            leading = {
                TextBody14SemiBold(getString(R.string.earn_saving_lock_est_apr))
            },
            trailing = {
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
                    // Copying the property into a local val lets the null check below smart-cast
                    // it to a non-null String.
                    val addInterestRatio = item.addInterestRatio
                    // The coupon badge appears only when the extra interest ratio is neither null
                    // nor blank, so an empty string adds no badge or spacer.
                    if (!addInterestRatio.isNullOrBlank()) {
                        SpacerX(4.dp)
                        CouponComponent(addInterestRatio, Modifier.padding(vertical = 0.5.dp))
                    }
                }
            }
        )

        StartEndTextItem(getString(R.string.earn_saving_locked_period), item.lockedPeriod)

        StartEndTextItem(getString(R.string.earn_saving_product_type), item.productType)

        // With an empty timeline the whole section is left out, not drawn as an empty block.
        if (item.timeLineList.isNotEmpty()) {
            TimeLineSection(item.timeLineList)
        }
    }
}

/**
 * Shows the details of a flexible holding. APR tiers and the extra interest ratio go to the
 * expandable tier section instead of a single APR row.
 */
@Composable
fun FlexibleAssetDetailsList(
    item: EarnAssetDetail.FlexibleItem,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        StartEndItem(
            leading = {
                TextBody14SemiBold(getString(R.string.earn_saving_cumulative_total_rewards))
            },
            trailing = {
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
        ExpandableAPRTierSection(item.aprTierRange, item.aprTierList, item.addInterestRatio)
    }

}
