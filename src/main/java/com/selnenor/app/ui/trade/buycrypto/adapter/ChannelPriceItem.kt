/*
 * Holds one pricing channel together with one of its destination prices, and passes 7 to
 * ChannelItem.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing

class ChannelPriceItem(
    val channel: BuyCryptoPricing.Channel,
    val price: BuyCryptoPricing.DestinationPrice
) : ChannelItem(7)
