/*
 * Wraps a pricing channel as a list row of type 11.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing

class ChannelGroupData(val channel: BuyCryptoPricing.Channel) :
    ChannelItem(11)
