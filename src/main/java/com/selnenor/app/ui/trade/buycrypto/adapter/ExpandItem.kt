/*
 * Collapse toggle row holding the adapter's shared expanded flag by reference.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import java.util.concurrent.atomic.AtomicBoolean

class ExpandItem(val isExpand: AtomicBoolean) : ChannelItem(ChannelAdapter.ITEM_CATEGORY_COLLAPSE)
