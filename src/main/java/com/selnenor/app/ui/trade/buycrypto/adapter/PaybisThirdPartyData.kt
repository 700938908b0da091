/*
 * Wraps a pricing channel as a list row of type 12.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing

class PaybisThirdPartyData(val channel: BuyCryptoPricing.Channel) :
    ChannelItem(12)
