package com.selnenor.app.ui.trade.buycrypto.adapter

import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing

/**
 * Buy row paid from the fiat wallet. Type 6 matches FiatBuyBinder.
 */
class FiatBuyItem(
    val channel: BuyCryptoPricing.Channel
) : ChannelItem(6)
