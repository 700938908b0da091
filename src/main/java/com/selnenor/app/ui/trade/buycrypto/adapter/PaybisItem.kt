/*
 * Row for a Paybis buy channel, tagged ITEM_PAYBIS for its provider.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing

class PaybisItem(val channel: BuyCryptoPricing.Channel) : ChannelItem(ChannelAdapter.ITEM_PAYBIS)
