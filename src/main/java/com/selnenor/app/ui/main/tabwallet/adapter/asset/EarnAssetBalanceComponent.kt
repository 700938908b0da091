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

/**
 * Shows the detail screen for one earn asset. With a null item only the top bar is drawn, so there
 * are no detail rows and no subscribe or redeem buttons.
 */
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
            TopBarComponent(onClickBack = onClickBack)

            item?.let {
                SpacerY(16.dp)
                // weight(1f) gives this column only the height left over, so its content scrolls
                // while the buttons below stay on screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    CurrencyInfoRow(
                        currencyName = it.currencyName,
                        assetTypeName = it.assetTypeName,
                        currencyAmount = it.currencyAmount,
                    )

                    // Each asset type has its own detail list. Fixed and flexible items send
                    // reward taps to the cumulative-rewards callback, while on-chain items take no
                    // callback and show no switch.
                    when (it) {
                        is AssetItem2.FixedItem -> {
                            FixedAssetDetailsList(
                                item = it,
                                onClickRedeemRewards = onClickCumulativeTotalRewards,
                            )

                            // The auto-subscribe switch is shown only when the item allows it. The
                            // flexible auto-transfer switch below is always shown.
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
                                onClickRedeemRewards = onClickCumulativeTotalRewards,
                            )

                            SwitchBox(
                                getString(R.string.investment_AutoTransfer),
                                getString(R.string.earn_saving_auto_transfer_tips),
                                it.autoTransfer,
                                onClickAutoTransfer,
                            )
                        }

                        is AssetItem2.OnChainItem -> {
                            OnChainAssetDetailsList(item = it)
                        }
                    }
                }

                SpacerY(25.dp)

                SubscribeRedeemBtn(
                    subscribeText = it.btnSubscribeText,
                    subscribeDisabled = it.btnSubscribeDisable,
                    redeemText = it.btnRedeemText,
                    redeemDisabled = it.btnRedeemDisable,
                    onClickSubscribe = onClickSubscribe,
                    onClickRedeem = onClickRedeem
                )
            }
        }
    }
}
