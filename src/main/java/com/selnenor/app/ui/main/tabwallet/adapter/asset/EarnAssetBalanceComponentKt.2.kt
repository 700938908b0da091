package com.selnenor.app.ui.main.tabwallet.adapter.asset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selnenor.app.R
import ui.SpacerX
import ui.SpacerY
import ui.selnenorColor

@Composable
fun OnChainAssetDetailsList(item: AssetItem2.OnChainItem) {
    // spacedBy puts 16dp between emitted rows only, so a hidden conversion row leaves no gap.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        StartEndItem(start = { Text(text = stringResource(R.string.balance_assets_current_apr)) }) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = item.currentApr, color = selnenorColor.textT1, fontSize = 14.sp, fontWeight = FontWeight.W500)
                // Only the first tag is shown; with no tags, neither the spacer nor a tag is
                // drawn.
                item.tags.firstOrNull()?.also {
                    SpacerX(4.dp)
                    TagComponent(tag = it)
                }
            }
        }
        // The conversion rate row is only shown when there is a bottom value
        if (item.currentConversionRateBottom.isNotBlank()) {
            StartEndItem(start = { Text(text = stringResource(R.string.balance_assets_current_conversion_rate)) }) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                    Text(
                        text = item.currentConversionRateTop,
                        color = selnenorColor.textT1,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    )
                    SpacerY(2.dp)
                    Text(
                        text = item.currentConversionRateBottom,
                        color = selnenorColor.textT1,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    )
                }
            }
        }
        StartEndItem(start = { Text(text = stringResource(R.string.balance_assets_est_total_rewards)) }) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                Text(text = item.estTotalRewardsTop, color = selnenorColor.textT1, fontSize = 14.sp, fontWeight = FontWeight.W500)
                SpacerY(2.dp)
                // Unlike the conversion rate, this row always shows, with its second line smaller
                // and in secondary color.
                Text(text = item.estTotalRewardsBottom, color = selnenorColor.textT2, fontSize = 12.sp)
            }
        }
    }
}

// Full-width row with start content on the left and end content pushed to the right edge.
@Composable
fun StartEndItem(
	modifier: Modifier = Modifier,
	start: @Composable RowScope.() -> Unit,
	end: @Composable RowScope.() -> Unit,
) {
	// Top alignment keeps the start label level with the first line when end stacks two lines.
	Row(
		modifier = modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		start()
		// Weight 1f takes all width left over by start and end, which pushes end to the right
		// edge; the Row's fillMaxWidth is what leaves that width free.
		Spacer(Modifier.weight(1f))
		end()
	}
}
