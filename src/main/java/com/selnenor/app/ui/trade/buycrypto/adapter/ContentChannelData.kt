/*
 * Wraps a pricing channel as a list row of type 2.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing

class ContentChannelData(val channel: BuyCryptoPricing.Channel) :
    ChannelItem(2)
