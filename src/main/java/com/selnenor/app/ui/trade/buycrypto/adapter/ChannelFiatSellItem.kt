/*
 * Wraps one pricing channel as a list item, passing 13 to ChannelItem.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing

class ChannelFiatSellItem(
    val channel: BuyCryptoPricing.Channel
) : ChannelItem(13)
