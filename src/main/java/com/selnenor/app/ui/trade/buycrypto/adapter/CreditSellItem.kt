package com.selnenor.app.ui.trade.buycrypto.adapter

import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing

/**
 * Pairs a channel with one destination price. Type 8 matches CreditSellBinder.
 */
class CreditSellItem(
    val channel: BuyCryptoPricing.Channel,
    val price: BuyCryptoPricing.DestinationPrice
): ChannelItem(8)
