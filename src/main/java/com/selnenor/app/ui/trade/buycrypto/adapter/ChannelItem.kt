/*
 * Base row type; itemType decides which provider binds the row.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

abstract class ChannelItem(val itemType: Int = 0)
