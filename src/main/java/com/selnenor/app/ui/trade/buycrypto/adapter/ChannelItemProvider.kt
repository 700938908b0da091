/*
 * Shared base for the channel row binders. It holds the view model and preview flag that
 * ChannelAdapter injects at registration, plus helpers for selection checks, selection clicks,
 * selected styling and text. Each provider reports its row kind through getItemType, which becomes
 * its view type. Clicks either change the view model's selection or, in preview mode, call back to
 * the owning ChannelAdapter to open the channel picker.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.util.DrawableUtils2
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.recycler.BaseItemCommonVBProvider
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel

abstract class ChannelItemProvider<VB : ViewBinding> : BaseItemCommonVBProvider<ChannelItem, VB>() {

    /**
     * Must be set through setViewModel before any bind, as ChannelAdapter.registerProvider does.
     */
    lateinit var channelListViewModel: ChannelListViewModel

    /**
     * Defaults to true, but ChannelAdapter overwrites it at registration with its own flag, which
     * defaults to false.
     */
    private var previewMode: Boolean = true

    /**
     * Each entry goes through StringUtil.capitalizeFirstLetter, and entries are joined with a bare
     * comma and no space. For example, three entries give two commas, and an empty list clears the
     * text.
     */
    fun fillSupportPayInText(tv: TextView, payList: List<String?>) {
        val supportPayInList = payList
        val stringBuilder = StringBuilder()
        val length = supportPayInList.size
        for (i in 0 until length) {
            stringBuilder.append(StringUtil.capitalizeFirstLetter(supportPayInList[i]))
            if (i != supportPayInList.size - 1) {
                stringBuilder.append(",")
            }
        }
        tv.text = stringBuilder.toString()
    }

    override fun getItemViewType(): Int {
        return getItemType()
    }

    abstract fun getItemType(): Int

    /**
     * With no price, only the parent channel is compared; with a price, the selected destination
     * price must match as well.
     */
    fun isChannelSelected(
        channel: BuyCryptoPricing.Channel,
        price: BuyCryptoPricing.DestinationPrice? = null
    ): Boolean {
        return channelListViewModel.selectParentChannel == channel
                && (price == null || channelListViewModel.selectDestinationPrice == price)
    }

    fun isPreviewMode(): Boolean {
        return previewMode
    }

    /**
     * Does nothing unless this provider is attached to a ChannelAdapter.
     */
    fun notifyAdapterDataChanged() {
        val adapter = adapter as? ChannelAdapter ?: return
        adapter.refreshAdapterData()
    }

    fun onClickPreviewChannel() {
        val adapter = adapter as? ChannelAdapter ?: return
        adapter.showChannelSelectDialog()
    }

    /**
     * Choosing the current parent channel again returns early, so markUserConfirm and then
     * selectChannel run only on a real change.
     */
    fun onClickSelectChannel(channel: BuyCryptoPricing.Channel) {
        if (channelListViewModel.selectParentChannel == channel) {
            return
        }
        channelListViewModel.markUserConfirm()
        channelListViewModel.selectChannel(channel)
    }

    fun onClickSelectChannel(
        channel: BuyCryptoPricing.Channel?,
        price: BuyCryptoPricing.DestinationPrice?
    ) {
        if (channelListViewModel.selectParentChannel == channel
            && channelListViewModel.selectDestinationPrice == price
        ) {
            return
        }
        channelListViewModel.markUserConfirm()
        channelListViewModel.selectChannel(channel, price)
    }

    /**
     * setIsPreviewMode and setPreviewMode both write the same field.
     */
    fun setIsPreviewMode(previewMode: Boolean) {
        this.previewMode = previewMode
    }

    fun setPreviewMode(previewMode: Boolean) {
        this.previewMode = previewMode
    }

    fun setViewModel(viewModel: ChannelListViewModel) {
        channelListViewModel = viewModel
    }

    /**
     * Selected rows show the corner tag with a text_h1 stroke; other rows set the tag to GONE and
     * use a divider_stroke stroke.
     */
    fun updateItemViewSelected(
        itemView: View,
        cornerTag: View,
        selected: Boolean
    ) {
        val context = itemView.context
        if (selected) {
            cornerTag.visibility = View.VISIBLE
            itemView.background = DrawableUtils2.createStrokeDrawable(
                context, 8, 0.67f,
                context.resources.getColor(R.color.text_h1)
            )
        } else {
            cornerTag.visibility = View.GONE
            itemView.background = DrawableUtils2.createStrokeDrawable(
                context,
                8,
                0.67f,
                context.resources.getColor(R.color.divider_stroke)
            )
        }
    }
}
