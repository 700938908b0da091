/*
 * A section heading row that holds only its title text and passes 1 to ChannelItem.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

class TitleItem(val title: String): ChannelItem(1)
