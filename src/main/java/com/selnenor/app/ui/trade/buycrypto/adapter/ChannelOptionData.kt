/*
 * Wraps a pricing channel as a list row of type 4.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing

class ChannelOptionData(val channel: BuyCryptoPricing.Channel) :
    ChannelItem(4)
