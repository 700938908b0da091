/*
 * Builds and shows the list of payment channels for buying or selling crypto, drawing on the view
 * model's pricing and its current selection. The constructor registers one provider per row kind
 * and gives each the shared view model and preview flag. getItemType then routes every row to a
 * provider by its ChannelItem.itemType. refreshAdapterData rebuilds the rows as either one preview
 * row for the selected channel or the full buy or sell list. The expanded flag is shared with the
 * ExpandItem row, so a change to it takes effect on the next rebuild.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.content.Context
import app.util.CollectionUtils
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.recycler.MultiItemAdapter
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel
import android.text.TextUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * When previewMode is true, the adapter shows only the selected channel as one row, and clicking
 * that row asks the listener to open the channel picker.
 */
class ChannelAdapter(
    context: Context,
    private val mChannelListViewModel: ChannelListViewModel,
    private val previewMode: Boolean = false
) :
    MultiItemAdapter(context) {

    private val debugEnabled: Boolean = SelnenorLog.isDebug()

    /**
     * Row kind codes. Each ChannelItem carries one as itemType and each provider reports one,
     * which is how rows are matched to binders.
     */
    companion object {
        const val ITEM_TITLE = 1
        const val ITEM_CHANNEL = 2
        //credit card
        const val ITEM_CREDIT_CARD = 4

        //Buy option
        const val ITEM_FIAT_BUY = 6
        const val ITEM_FIAT_SELL = 7
        const val ITEM_PAYBIS = 9
        const val ITEM_PAYBIS_THIRD_PARTY = 12
        const val ITEM_GOOGLE_PAY = 13

        //Sell Option
        const val ITEM_CREDIT_SELL = 8

        //Collapse
        const val ITEM_CATEGORY_COLLAPSE  = 10

        const val ITEM_PAYMENT_NOTE = 11
    }

    /**
     * Set by the host and invoked through showChannelSelectDialog when a preview row is clicked;
     * while it is null, those clicks do nothing.
     */
    private var channelSelectListener: (() -> Unit)? = null
    /**
     * Stops buildChannelList from emitting more than one payment note; it is reset at the start of
     * each build.
     */
    private var paymentNoteAdded = false

    /**
     * Fetches a tagged logger on every access rather than holding one.
     */
    private val logger: Logger2
        get() = SelnenorLog.t("ChannelAdapter")

    /**
     * Collapse state of the buy list, shared by reference with each ExpandItem; the list starts
     * collapsed.
     */
    private val expanded: AtomicBoolean = AtomicBoolean(false)

    init {
        registerProvider(TitleBinder())
        registerProvider(ContentChannelItem())
        registerProvider(CreditCardBinder())
        registerProvider(PaybisChannelItem())
        registerProvider(FiatBuyBinder())
        registerProvider(ChannelFiatSellItemBinder())
        registerProvider(CreditSellBinder())
        registerProvider(CategoryCollapseItem())
        registerProvider(PaymentNoteBinder())
        registerProvider(PaybisThirdPartyItem())
        registerProvider(GooglePayProvider())

    }

    /**
     * Every provider must get the view model here before any binding, because
     * ChannelItemProvider.channelListViewModel is lateinit and is read while binding.
     */
    private fun registerProvider(provider: ChannelItemProvider<*>) {
        provider.setViewModel(mChannelListViewModel)
        provider.setIsPreviewMode(previewMode)
        super.addItemProvider(provider)
    }

    /**
     * Appends the note row right after the row of the selected parent channel, only when the
     * selected channel has a non-empty paymentMethodNote. The note goes into that channel's group,
     * so collapsing that group hides the note too.
     */
    private fun addPaymentNote(
        channel: BuyCryptoPricing.Channel,
        list: MutableList<ChannelItem>
    ) {
        val selectChannel = mChannelListViewModel.selectChannel
        if (!paymentNoteAdded && selectChannel != null && channel == mChannelListViewModel.selectParentChannel) {
            if (!TextUtils.isEmpty(selectChannel.paymentMethodNote)) {
                list.add(ChannelGroupData(channel))
                paymentNoteAdded = true
            }
        }
    }

    /**
     * Preview mode yields zero or one row, and the full list otherwise; a null preview row, such
     * as for an unmatched channel type, gives an empty list.
     */
    fun getAdapterData(): List<ChannelItem> {
        if (debugEnabled) logger.d("getAdapterData")
        if (previewMode) {
            val previewItem = getPreviewChannelData()
            if (debugEnabled) logger.d(
                "getAdapterData, entity=%s",
                previewItem?.javaClass?.simpleName
            )
            return if (previewItem != null) {
                listOf(previewItem)
            } else {
                listOf()
            }
        }
        return buildChannelList()
    }

    /**
     * mData must hold only ChannelItem rows, since any other object fails this cast.
     */
    override fun getItemType(index: Int): Int {
        return (mData[index] as ChannelItem).itemType
    }

    private fun buildChannelList(): MutableList<ChannelItem> {

        val result = mutableListOf<ChannelItem>()
        // Without pricing the list is empty.
        val pricing = mChannelListViewModel.getPricing() ?: return result
        val context = mContext
        // Reset so that one note can appear again in this build.
        paymentNoteAdded = false

        //Buy List
        if (mChannelListViewModel.isBuy) {
            val fiatChannel = pricing.fiatBalanceChannel
            val creditCardChannel = pricing.getCreditCardChannel(mChannelListViewModel.isBuy)
            val paybisChannels = pricing.paybisChannels
            val googleChannel = pricing.googlePayChannel
            // Each buy channel becomes its own group (its row plus maybe its note), so the
            // collapse limit counts channels, not rows.
            val groupList = mutableListOf<MutableList<ChannelItem>>()
            if (fiatChannel != null || creditCardChannel != null || !CollectionUtils.isEmpty(
                    paybisChannels
                ) || googleChannel != null
            ) {
                val title = context.getString(R.string.Recommended)
                // The Recommended title goes straight into result rather than into a group, so it
                // stays visible when the list is collapsed.
                result.add(TitleItem(title))
                fiatChannel?.let {
                    val list = mutableListOf<ChannelItem>()
                    list.add(FiatBuyItem(it))
                    addPaymentNote(it, list)
                    groupList.add(list)
                }
                creditCardChannel?.let {
                    val list = mutableListOf<ChannelItem>()
                    list.add(ChannelOptionData(it))
                    addPaymentNote(it, list)
                    groupList.add(list)
                }
                if (!CollectionUtils.isEmpty(paybisChannels)) {
                    for (channel in paybisChannels) {
                        val list = mutableListOf<ChannelItem>()
                        list.add(PaybisItem(channel))
                        addPaymentNote(channel, list)
                        groupList.add(list)
                    }
                }
                googleChannel?.let {
                    val list = mutableListOf<ChannelItem>()
                    list.add(ChannelFiatSellItem(it))
                    addPaymentNote(it, list)
                    groupList.add(list)
                }

            }

            //ThirdParty
            val thirdPartyList = pricing.thirdChannels
            if (!CollectionUtils.isEmpty(thirdPartyList)) {
                val firstIndex = 0
                val thirdPartyCount = thirdPartyList.size
                for (i in 0 until thirdPartyCount) {
                    val list = mutableListOf<ChannelItem>()
                    // The third-party heading rides inside the first third-party group: it adds no
                    // group of its own and is hidden along with that group when collapsed.
                    if (i == firstIndex) {
                        val title = context.getString(R.string.buycrypto_thirdParty)
                        list.add(TitleItem(title))
                    }
                    // A third-party channel named Paybis, in any letter case, gets its own row
                    // kind.
                    if (StringUtil.equalsIgnoreCase(thirdPartyList[i].name, "Paybis")) {
                        list.add(PaybisThirdPartyData(thirdPartyList[i]))
                    } else
                        list.add(ContentChannelData(thirdPartyList[i]))
                    addPaymentNote(thirdPartyList[i], list)
                    groupList.add(list)
                }
            }

            //Expand Collapse
            val displayCount = if (expanded.get()) groupList.size else min(4, groupList.size)
            val needCollapse = groupList.size > 4
            for (i in 0 until displayCount) {
                result.addAll(groupList[i])
            }
            // needCollapse ignores expanded, so the expand row stays after expanding and lets the
            // user collapse again; with exactly four groups there is none.
            if (needCollapse) {
                result.add(ExpandItem(expanded))
            }

        } else { //Sell List
            val fiatChannel = pricing.fiatBalanceChannel
            if (fiatChannel != null) {
                val title = context.getString(R.string.oneclicksell_sellTo)
                result.add(TitleItem(title))
                if (!CollectionUtils.isEmpty(fiatChannel.destinationPrices)) {
                    val priceList = fiatChannel.destinationPrices
                    for (price in priceList) {
                        result.add(ChannelPriceItem(fiatChannel, price))
                    }
                }
                // The fiat note is checked even when that channel has no prices, whereas the
                // credit note is only checked when credit prices exist.
                addPaymentNote(fiatChannel, result)
            }
            val creditChannel = pricing.getCreditCardChannel(mChannelListViewModel.isBuy)
            if (BuyCryptoHelper.isFeatureCreditCardEnable() && creditChannel != null) {
                if (!CollectionUtils.isEmpty(creditChannel.destinationPrices)) {
                    val priceList = creditChannel.destinationPrices
                    for (price in priceList) {
                        result.add(CreditSellItem(creditChannel, price))
                    }
                    addPaymentNote(creditChannel, result)
                }
            }
        }

        return result
    }


    /**
     * Maps the selected parent channel's type string to the row kind the full list would use for
     * it. Sell rows also need a selected destination price; without one, or for an unmatched type,
     * the result is null.
     */
    private fun getPreviewChannelData(): ChannelItem? {
        if (debugEnabled) logger.d("getPreviewChannelData")
        val channel = mChannelListViewModel.selectParentChannel ?: return null
        val priceItem = mChannelListViewModel.selectDestinationPrice
        if (debugEnabled) logger.d("name=%s, type=%s", channel.name, channel.type)
        if (mChannelListViewModel.isBuy) {
            if (channel.type == "FIAT_BALANCE_V2") {
                return FiatBuyItem(channel)
            } else if (channel.type == BuyCryptoHelper.getCreditCardBuyType()) {
                return ChannelOptionData(channel)
            } else if (BuyCryptoHelper.PAYBIS_TYPE_LIST.contains(channel.type)) {
                return PaybisItem(channel)
            } else if (channel.type == "GOOGLE_APPLE_PAY") {
                return ChannelFiatSellItem(channel)
            } else if (channel.type == "THIRD_PARTY") {
                return if (StringUtil.equalsIgnoreCase(channel.name, "Paybis")) {
                    PaybisThirdPartyData(channel)
                } else ContentChannelData(channel)
            }

        } else {
            if (channel.type == "FIAT_BALANCE_V2" && priceItem != null) {
                return ChannelPriceItem(channel, priceItem)
            } else if (channel.type == "CREDIT_DEBIT_CARDS" && priceItem != null) {
                return CreditSellItem(channel, priceItem)
            }
        }

        return null
    }


    /**
     * Rebuilds the rows from the view model's current state and passes them to setData; providers
     * reach this through notifyAdapterDataChanged.
     */
    fun refreshAdapterData() {
        val list = getAdapterData()
        setData(list)
    }

    /**
     * Reached from preview rows through ChannelItemProvider.onClickPreviewChannel.
     */
    fun showChannelSelectDialog() {
        channelSelectListener?.invoke()
    }

    fun setChannelSelectListener(channelSelectListener: (() -> Unit)?) {
        this.channelSelectListener = channelSelectListener
    }
}
