/*
 * Tracks which payment channel is selected on a crypto buy or sell screen and turns that choice
 * into a trade flow. Pricing passes through setPricing or a refresh into
 * handleChannelPricingUpdate, which picks a channel and hands it to selectChannel or
 * handleChannelUpdate. Both end in updateSelection, which writes the four selection fields and
 * publishes a ChannelState through LiveData. setConfigData must run before setPricing, because
 * setPricing ignores pricing while config is null. The instance registers on EventBus when built,
 * and release must be called to unregister it.
 */
package com.selnenor.app.ui.trade.buycrypto

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.log.Toast2
import app.net.callback.ResultCallback
import app.payment.CardBindEvent
import app.util.CollectionUtils
import app.util.DecimalUtils
import app.util.JsonUtil
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.funds.fiat.FiatWalletManager
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoConfig
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoParams
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing.CardPrice
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing.Channel
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing.DestinationPrice
import com.selnenor.app.manager.trade.buycrypto.CreditCard
import com.selnenor.app.ui.trade.buycrypto.channel.BuyChannelFlow
import com.selnenor.app.ui.trade.buycrypto.channel.CreditCardChannel
import com.selnenor.app.ui.trade.buycrypto.channel.CreditCardChannel2
import com.selnenor.app.ui.trade.buycrypto.channel.FiatBalanceChannel
import com.selnenor.app.ui.trade.buycrypto.channel.GooglePayChannel
import com.selnenor.app.ui.trade.buycrypto.channel.PaybisChannelController
import com.selnenor.app.ui.trade.buycrypto.channel.ThirdPartyFlow
import com.selnenor.app.ui.trade.buycrypto.channel.TransakBuyChannel
import com.selnenor.app.ui.trade.buycrypto.channel.WireTransferSellChannel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * isBuy picks the buy or the sell branch in pricing requests, channel preference, flow mapping,
 * readiness checks and dialog text.
 */
class ChannelListViewModel(private val context: Context, val isBuy: Boolean, val isCreditMode: Boolean) {
    /**
     * Read once at construction; every debug log call in this class is gated on it.
     */
    private val isDebug = SelnenorLog.isDebug()

    /**
     * Every write to this and the three selection fields below goes through updateSelection, so
     * they always change together with the published ChannelState.
     */
    var selectParentChannel: Channel? = null
        private set

    /**
     * When set, it takes precedence over the parent in the selectChannel getter, so readiness
     * checks look at it rather than the parent.
     */
    var selectSubChannel: Channel? = null
        private set

    var selectDestinationPrice: DestinationPrice? = null
        private set

    var selectCardPrice: CardPrice? = null
        private set
    /**
     * Cached by getChannelFlow and reused while its default channel has the same name and type as
     * selectParentChannel.
     */
    private var channelFlow: BuyChannelFlow? = null

    /**
     * While null, setPricing drops all pricing, and the last-success fields used for channel
     * preference count as absent.
     */
    var config: BuyCryptoConfig? = null
        private set
    /**
     * The full pricing last accepted by setPricing; mergeChannelPricing writes refreshed channels
     * into its channel list, and the pending-card callback re-runs selection against it.
     */
    private var pricing: BuyCryptoPricing? = null
    private var cards = emptyList<CreditCard>()
    /**
     * Confirmed cards from the last successful requestCreditCardList call; getCardName uses them
     * to resolve names that are missing from a card price.
     */
    private var creditCardList = listOf<CreditCard>()
    /**
     * Cards from the pending-card request. In sell mode they are added to matching card channels
     * as local card prices, and getCardName falls back to them for names.
     */
    private var pendingCardList = listOf<CreditCard>()
    private var initialized = false
    private var released = false
    private val selectChannelStateValue = MutableLiveData<ChannelState>()
    /**
     * Digital currency of the last deposit-address load, so each change of currency in buy mode
     * triggers exactly one load.
     */
    private var loadedDigitalCurrency: String? = null
    /**
     * In preview mode, any positive fiat balance is enough for the balance channel to be
     * preferred.
     */
    private var previewMode = false
    /**
     * Timestamp of the last refresh attempt, used for the 500 ms throttle on refreshes that carry
     * a callback.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Once set, a pricing update keeps the current channel if the new pricing still contains one
     * of the same type and name. The flag is cleared by setConfigData with reset.
     */
    private var userConfirmed = false
    /**
     * Set and cleared only around the confirmed-card request; the pending-card request started
     * alongside it is not tracked.
     */
    private var loadingCardList = false
    /**
     * Holds validCardIds that have already caused a reload, so each one can trigger a reload at
     * most once for the life of this instance.
     */
    private val reloadedCardIds = mutableSetOf<Any?>()

    init {
        // Registration here pairs with the unregister in release; until then, card-bind events
        // reach onReceiveCardBindEvent.
        EventBus.getDefault().register(this)
    }

    /**
     * Only the first call loads the card lists; later calls return at once.
     */
    fun onInit() {
        if (initialized) return
        initialized = true
        loadCreditCards()
    }

    fun markUserConfirm() {
        userConfirmed = true
    }

    fun getPricing(): BuyCryptoPricing? {
        return pricing
    }

    /**
     * 刷新selectChannel的报价信息
     */
    fun refreshSelectChannelPricing(callback: ResultCallback<BuyCryptoPricing?>? = null) {
        // The throttle applies only when a callback is given. Calls without one, from
        // selectChannel and the card-bind event, always go through. Example: two callback calls
        // 300 ms apart drop the second, and a dropped call does not move lastRefreshTime.
        if (callback != null && (SystemClock.elapsedRealtime() - lastRefreshTime < 500)) {
            return
        }
        // Stamped before the null-channel check, so an attempt with no selection still starts a
        // new throttle window.
        lastRefreshTime = SystemClock.elapsedRealtime()
        if (isDebug) {
            logger.d("refreshSelectChannelPricing")
        }
        // The request is built from the currently selected parent channel and its current amounts.
        val channel = selectParentChannel ?: return
        val params = BuyCryptoParams()
        params.isBuy = isBuy
        params.fiatCurrency = channel.fiatCurrency
        params.digitalCurrency = channel.digitalCurrency
        // Wallet-pay channels are sent by type with no channel name. The THIRD_PARTY channel with
        // the special name gets a dedicated types value. Every other channel is sent with its own
        // type and name.
        if (StringUtil.equalsIgnoreCase(channel.type, "GOOGLE_APPLE_PAY")) {
            params.types = "GOOGLE_APPLE_PAY"
        } else if (StringUtil.equalsIgnoreCase(channel.type, "THIRD_PARTY") && StringUtil.equalsIgnoreCase(channel.name, "Paybis")) {
            params.types = "PAYBIS_THIRD"
            params.channelName = channel.name
        } else {
            params.types = channel.type
            params.channelName = channel.name
        }
        // Buy quotes are keyed on the fiat amount and sell quotes on the digital amount.
        if (isBuy) {
            params.fiatAmount = channel.fiatAmount
        } else {
            params.digitalAmount = channel.digitalAmount
        }
        // These comparisons are case-sensitive, unlike the type mapping above.
        if (channel.name == "Paybis" || channel.type == "GOOGLE_APPLE_PAY") {
            params.realTime = true
        }
        BuyCryptoHelper.requestPricing(params, object : ResultCallback<BuyCryptoPricing> {
            override fun onSuccess(data: BuyCryptoPricing) {
                if (isDebug) {
                    logger.d("refreshSelectChannelPricing onSuccess")
                }
                // If the selection changed while the request was in flight, the response is
                // discarded and the callback is never called.
                if (channel == selectParentChannel) {
                    // Passing true merges the returned channel into the stored pricing before the
                    // selection is re-evaluated.
                    handleChannelPricingUpdate(data, true)
                    callback?.onSuccess(data)
                } else {
                    if (isDebug) {
                        logger.d("select channel change")
                    }
                }
            }

            // Without a callback, refresh errors are silently dropped.
            override fun onError(e: SelnenorException) {
                if (callback != null) {
                    callback.onError(e)
                }
            }
        })
    }

    /**
     * Asks for a quote with the same currencies, type and amount but another channel name. The
     * whole response replaces the pricing through setPricing. The callback gets whatever parent
     * channel that selection logic ends up choosing, which is not necessarily one named
     * newChannelName.
     */
    fun forceSwitchChannel(newChannelName: String, callback: ResultCallback<Channel?>?) {
        val channel = selectParentChannel ?: return
        val params = BuyCryptoParams()
        params.isBuy = isBuy
        params.fiatCurrency = channel.fiatCurrency
        params.digitalCurrency = channel.digitalCurrency
        params.types = channel.type
        if (isBuy) {
            params.fiatAmount = channel.fiatAmount
        } else {
            params.digitalAmount = channel.digitalAmount
        }
        params.channelName = newChannelName
        if (newChannelName == "Paybis") {
            params.realTime = true
        }
        // The loading dialog is cancelled in both the success and the error branch.
        ActivityUtils.showLoadingDialog(context)
        BuyCryptoHelper.requestPricing(params, object : ResultCallback<BuyCryptoPricing> {
            override fun onSuccess(data: BuyCryptoPricing) {
                ActivityUtils.cancelLoadingDialog(context)
                setPricing(data)
                callback?.onSuccess(selectParentChannel)
            }

            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(context)
                Toast2.error(e.errorMsg)
                callback?.onError(e)
            }
        })
    }

    fun setPricing(newPricing: BuyCryptoPricing?) {
        // Pricing that arrives before setConfigData has supplied a config is lost, not queued.
        if (newPricing == null || config == null) {
            return
        }
        if (isDebug) {
            logger.d("setPricing")
        }
        pricing = newPricing
        // Passing false skips merging because the channel already comes from this pricing object.
        handleChannelPricingUpdate(newPricing, false)
        val digitalCurrency = if (selectParentChannel == null) null else selectParentChannel!!.digitalCurrency
        // Example: selections in BTC, then BTC again, then ETH trigger two address loads. Sell
        // mode never loads addresses.
        if (isBuy && !digitalCurrency.isNullOrEmpty() && loadedDigitalCurrency != digitalCurrency) {
            loadedDigitalCurrency = digitalCurrency
            BuyCryptoHelper.loadDepositAddress(digitalCurrency, null)
        }
    }

    fun setIsPreviewMode(previewMode: Boolean) {
        this.previewMode = previewMode
    }

    fun setConfigData(config: BuyCryptoConfig?, reset: Boolean) {
        // A null config is ignored. With reset, the stored pricing, the user confirmation and the
        // whole selection are cleared, and a ChannelState with all fields null is emitted.
        if (config == null) return
        this.config = config
        if (reset) {
            pricing = null
            userConfirmed = false
            updateSelection(null, null, null, null)
        }
    }

    /**
     * 当前的报价数据进行更新
     */
    fun handleChannelPricingUpdate(newPricing: BuyCryptoPricing, isUpdateSelectData: Boolean) {
        // Re-evaluates the selection against new pricing. Pending sell cards are added first. Then
        // the current channel is either kept or replaced by a preferred one. Finally a matching
        // channel is updated in place through handleChannelUpdate, and any other channel is
        // freshly selected.
        if (isDebug) {
            logger.d("handleChannelPricingUpdate, pendingSize=%s", pendingCardList.size)
        }
        // Sell mode only. Each pending card is matched to the CREDIT_DEBIT_CARDS channel with the
        // card's channel name. If that channel accepts new cards and has no price with the card's
        // validCardId, a local price is appended. The previous list is saved in oldCardPrices so
        // handleChannelUpdate can detect the addition and select it. The channel objects inside
        // newPricing are changed in place.
        if (!isBuy && pendingCardList.isNotEmpty() && !CollectionUtils.isEmpty(newPricing.channels)) {
            for (card in pendingCardList) {
                val channelName = card.channelName
                var updateChannel: Channel? = null
                for (channel in newPricing.channels) {
                    if (channel.name == channelName && channel.type == "CREDIT_DEBIT_CARDS") {
                        updateChannel = channel
                        break
                    }
                }
                if (updateChannel != null && updateChannel.addNewCard
                    && updateChannel.cardPrices.none { it.validCardId == card.validCardId }
                ) {
                    val cardPrice = buildCardPrice(card, updateChannel)
                    val cardPriceList = updateChannel.cardPrices.toMutableList()
                    updateChannel.oldCardPrices = updateChannel.cardPrices
                    cardPriceList.add(cardPrice)
                    updateChannel.cardPrices = cardPriceList
                }
            }
        }
        // Looks for the current parent in the new pricing by type and name, not by object
        // identity.
        var newChannel = if (selectParentChannel != null && !CollectionUtils.isEmpty(newPricing.channels)
            ) newPricing.channels.firstOrNull { it.type == selectParentChannel!!.type && it.name == selectParentChannel!!.name } else null
        val lastSuccessPurchaseType = if (config == null) null else config!!.lastSuccessPurchaseType
        val lastSuccessChannelName = if (config == null) null else config!!.lastSuccessChannelName
        var preferredChannel: Channel? = null
        // The selection is re-picked when the user has not confirmed or the current channel is no
        // longer offered.
        if (!userConfirmed || newChannel == null) {
            if (!CollectionUtils.isEmpty(newPricing.channels)) {
                var balanceChannel = newPricing.fiatBalanceChannel
                var creditCardChannel = newPricing.getCreditCardChannel(isBuy)
                var lastPreferredChannel: Channel? = null
                // Takes the first channel with the last successful type and name, or any name if
                // no name is stored. If none matches the name, it falls back to the first channel
                // of that type. Example: type CREDIT_DEBIT_CARDS with a stored name absent from
                // the list picks the first CREDIT_DEBIT_CARDS channel.
                if (!TextUtils.isEmpty(lastSuccessPurchaseType)) {
                    for (channel in newPricing.channels) {
                        if (channel.type == lastSuccessPurchaseType) {
                            if (TextUtils.isEmpty(lastSuccessChannelName) || channel.name == lastSuccessChannelName) {
                                lastPreferredChannel = channel
                                break
                            }
                        }
                    }
                    if (lastPreferredChannel == null) {
                        for (channel in newPricing.channels) {
                            if (channel.type == lastSuccessPurchaseType) {
                                lastPreferredChannel = channel
                                break
                            }
                        }
                    }
                }
                if (isBuy) {
                    // The balance channel wins only when it is the last-used channel or nothing
                    // was used before. The wallet balance must also strictly exceed the fiat
                    // amount: balance 100 with amount 100 fails and falls through to the credit
                    // card channel. Preview mode accepts any positive balance.
                    if (balanceChannel != null && (lastPreferredChannel == null || balanceChannel == lastPreferredChannel)) {
                        val fiatWallet = FiatWalletManager.getInstance().getFiatWalletOfCurrency(balanceChannel.fiatCurrency)
                        if (fiatWallet.balance > DecimalUtils.parseDoubleSafe(balanceChannel.fiatAmount)
                            || previewMode && fiatWallet.balance > 0) {
                            preferredChannel = balanceChannel
                        }
                    } else {
                        preferredChannel = lastPreferredChannel
                    }
                    if (preferredChannel == null && creditCardChannel != null) {
                        preferredChannel = creditCardChannel
                    }
                } else {
                    // Sell mode ignores the fiat balance: it takes the last-used channel, then the
                    // credit card channel.
                    if (lastPreferredChannel != null) {
                        preferredChannel = lastPreferredChannel
                    } else if (creditCardChannel != null) {
                        preferredChannel = creditCardChannel
                    }
                }
            }
            // With no preference found, newChannel stays as the match of the current selection,
            // which may be null.
            if (preferredChannel != null) {
                newChannel = preferredChannel
            }
        }
        if (newChannel != null) {
            if (isUpdateSelectData) {
                mergeChannelPricing(newChannel)
            }

            // 和上次选择的一致,则尝试更新选中数据
            if (selectParentChannel != null && selectParentChannel!!.type == newChannel.type && selectParentChannel!!.name == newChannel.name) {
                handleChannelUpdate(newChannel)
                return
            } else {
                selectChannel(newChannel)
            }
        } else {
            // With no candidate, an empty list clears the selection; otherwise the first offered
            // channel is selected.
            if (CollectionUtils.isEmpty(newPricing.channels)) {
                updateSelection(null, null, null, null)
            } else {
                selectChannel(newPricing.channels[0])
            }
        }
    }

    /**
     * 将新的渠道数据合并到已有的报价数据中
     */
    fun mergeChannelPricing(newChannel: Channel?) {
        if (isDebug) {
            logger.d("mergeChannelPricing")
        }
        // Does nothing until pricing is set. A channel is replaced at the index with the same type
        // and name, or appended if none matches.
        if (pricing == null || newChannel == null) return
        if (isDebug) {
            logger.d("mergeChannelPricing: %s", JsonUtil.toJson(newChannel))
        }
        val index = pricing!!.channels.indexOfFirst { it.type == newChannel.type && it.name == newChannel.name }
        if (index == -1) {
            pricing!!.channels.add(newChannel)
        } else {
            pricing!!.channels[index] = newChannel
        }
    }

    /**
     * 更新当前的选择选择数据
     */
    fun updateSelection(channel: Channel?, subChannel: Channel?, cardPrice: CardPrice?, destinationPrice: DestinationPrice?) {
        // This is the only place the selection fields are written. The LiveData value is set
        // synchronously, so callers must be on the main thread.
        if (isDebug) {
            logger.d(
                "selectChannel, name=%s, type=%s,  channel=%s, subChannel=%s,  cardPrice=%s, destinationPrice=%s",
                channel?.name,
                channel?.type,
                JsonUtil.toJson(channel),
                JsonUtil.toJson(subChannel),
                JsonUtil.toJson(cardPrice),
                JsonUtil.toJson(destinationPrice)
            )
        }
        selectParentChannel = channel
        selectSubChannel = subChannel
        selectCardPrice = cardPrice
        selectDestinationPrice = destinationPrice
        selectChannelStateValue.value = ChannelState(channel, subChannel, cardPrice, destinationPrice)
        // Each card price whose name cannot be resolved triggers a single card-list reload.
        // loadCreditCards itself ignores calls while a card-list request is running.
        if (channel != null && !CollectionUtils.isEmpty(channel.cardPrices)) {
            for (cardPriceUtil in channel.cardPrices) {
                val cardName = getCardName(cardPriceUtil)
                // The loop stops after the first newly unresolved card, so other unresolved cards
                // are checked on later updateSelection calls.
                if (cardName.isEmpty() && reloadedCardIds.add(cardPriceUtil.validCardId)) {
                    loadCreditCards()
                    break
                }
            }
        }
    }

    /**
     * Holds the channel that was selected when the delete started. On success it removes the card
     * from that channel and re-runs the selection.
     */
    class CardDeleteCallback(
        private val context: Context,
        private val channel: Channel,
        private val viewModel: ChannelListViewModel,
        private val cardPrice: CardPrice,
    ) : ResultCallback<Boolean> {
        override fun onSuccess(result: Boolean) {
            ActivityUtils.cancelLoadingDialog(context)
            // The card is removed from the captured channel's own list, so the stored pricing sees
            // the removal as well.
            val list = channel.cardPrices as MutableList<CardPrice>
            list.removeIf { cardPrice1: CardPrice -> isSameCardPrice(cardPrice, cardPrice1) }
            // Example: parent prices [1,2,3] with card 2 selected and no oldCardPrices. After
            // removal, the old and new lists are the same object, so no new card is found. Card 2
            // is gone too, so card 1 is selected; an empty list leaves no card selected.
            viewModel.handleChannelUpdate(channel)
            // Reloads the lists so the removed card also disappears from name lookups.
            viewModel.loadCreditCards()
            Toast2.success(R.string.c2c_successful)
        }

        override fun onError(e: SelnenorException) {
            ActivityUtils.cancelLoadingDialog(context)
            Toast2.error(e.errorMsg)
        }

        private fun isSameCardPrice(first: CardPrice, second: CardPrice): Boolean {
            // Card prices count as the same card when their validCardId matches.
            return second.validCardId == first.validCardId
        }
    }

    /**
     * 加载信用卡列表
     */
    fun loadCreditCards() {
        // The guard is cleared only by the confirmed-card callback, so one call starts both
        // requests and overlapping calls start neither.
        if (loadingCardList) return
        loadingCardList = true
        BuyCryptoHelper.requestCreditCardList(isBuy, object : ResultCallback<List<CreditCard>> {
            override fun onSuccess(data: List<CreditCard>) {
                loadingCardList = false
                // Storing the list emits no new state; names resolve through getCardName on its
                // next call.
                creditCardList = data
            }

            override fun onError(e: SelnenorException) {
                loadingCardList = false
            }
        })
        BuyCryptoHelper.requestPendingCreditCardList(isBuy, object : ResultCallback<List<CreditCard>> {
            override fun onSuccess(data: List<CreditCard>) {
                if (isDebug) {
                    logger.d("requestPendingCreditCardList onSuccess")
                }
                // A new pending list re-runs selection on the stored pricing, so newly pending
                // cards are added to sell card channels and can become selected.
                pendingCardList = data
                if (pricing != null) {
                    handleChannelPricingUpdate(pricing!!, false)
                }
            }

            // On error the previous pending list is kept.
            override fun onError(e: SelnenorException) {
            }
        })
    }

    /**
     * 删除信用卡
     */
    fun deleteCreditCard(context: Context, cardPrice: CardPrice) {
        // Nothing happens without a selected parent; the loading dialog is closed by
        // CardDeleteCallback.
        if (selectParentChannel == null) return
        ActivityUtils.showLoadingDialog(context)
        val callback: ResultCallback<Boolean> = CardDeleteCallback(context, selectParentChannel!!, this, cardPrice)
        // Local card prices built from pending cards go to the pending-card delete; confirmed
        // cards are deleted under the selected parent's channel name.
        if (cardPrice.localFake) {
            BuyCryptoHelper.requestDeletePendingCreditCard(cardPrice.validCardId, callback)
        } else {
            BuyCryptoHelper.requestDeleteCreditCard(cardPrice.validCardId, selectParentChannel!!.name, callback)
        }
    }

    /**
     * Resolves the name in order: the card price's own name, then the confirmed list, then the
     * pending list, each matched by validCardId. Example: own name empty, id missing from the
     * confirmed list, and a pending card named "A" gives "A"; no match anywhere gives "".
     */
    fun getCardName(cardPrice: CardPrice): String {
        var cardName = cardPrice.validCardName
        if (TextUtils.isEmpty(cardName)) {
            cardName = ""
            for (card in creditCardList) {
                if (card.validCardId == cardPrice.validCardId) {
                    cardName = if (card.cardName == null) "" else card.cardName
                    break
                }
            }
        }
        if (TextUtils.isEmpty(cardName)) {
            for (card in pendingCardList) {
                if (card.validCardId == cardPrice.validCardId) {
                    return if (card.cardName == null) "" else card.cardName
                }
            }
            return ""
        }
        return cardName
    }

    /**
     * Looked up through forTag on every access.
     */
    val logger: Logger2
        /**
         * 日志输出工具
         */
        get() = SelnenorLog.forTag("ChannelListViewModel")

    /**
     * 处理渠道数据更新
     * @param channel 可能被更新后的Channel数据
     */
    fun handleChannelUpdate(channel: Channel) {
        // Acts only when the channel has the same type and name as the current parent; otherwise
        // nothing is emitted. It preserves the user's choices in the refreshed channel and falls
        // back to the first entry of each list.
        if (isDebug) {
            logger.d("handleChannelUpdate")
        }
        val newParentChannel = channel
        val newSubChannel = channel
        val newCardPrice = selectCardPrice
        val newDestinationPrice = selectDestinationPrice
        val parentChannel = selectParentChannel
        val subChannel = selectSubChannel
        val cardPrice = newCardPrice
        val destinationPrice = newDestinationPrice
        if (parentChannel != null && parentChannel.type == newParentChannel.type && parentChannel.name == newParentChannel.name) {
            var updateCardPrice: CardPrice? = null
            var updatePriceCurrency: DestinationPrice? = null
            var updateSubChannel: Channel? = null

            //选择新的信用卡
            if (!CollectionUtils.isEmpty(newParentChannel.cardPrices)) {
                // Uses oldCardPrices only when the same channel object carries them, which happens
                // after pending-card injection. Otherwise the current parent's list serves as the
                // old list.
                val oldCardPrice = if (parentChannel == newParentChannel && newParentChannel.oldCardPrices != null) parentChannel.oldCardPrices else parentChannel.cardPrices
                // A card present now but not in the old list wins. Example: old ids [1,2] and new
                // ids [1,2,3] selects card 3.
                updateCardPrice = findNewCardPrice(oldCardPrice, newParentChannel.cardPrices)
                if (isDebug) {
                    logger.d("find new card: %s", updateCardPrice != null)
                }
                // Otherwise it keeps the card with the same validCardId as the current selection,
                // using the instance from the new list.
                if (updateCardPrice == null && cardPrice != null) {
                    for (cp in newParentChannel.cardPrices) {
                        if (cp.validCardId == cardPrice.validCardId) {
                            updateCardPrice = cp
                            if (isDebug) {
                                logger.d("replace cardPrice")
                            }
                            break
                        }
                    }
                }

                //如果还是没有选择,默认选择第一个
                if (updateCardPrice == null) {
                    updateCardPrice = newParentChannel.cardPrices[0]
                }
            }

            //更新收款置数据
            if (!CollectionUtils.isEmpty(newParentChannel.destinationPrices)) {
                // Keeps the destination with the same type as the current one, else takes the
                // first.
                updatePriceCurrency = newParentChannel.destinationPrices[0]
                if (destinationPrice != null) {
                    for (dcp in newParentChannel.destinationPrices) {
                        if (dcp.type == destinationPrice.type) {
                            updatePriceCurrency = dcp
                            if (isDebug) {
                                logger.d("replace destinationPrice")
                            }
                            break
                        }
                    }
                }
            }

            // 更新子选项数据
            if (!CollectionUtils.isEmpty(newSubChannel.subChannels)) {
                // newSubChannel is the same channel passed in, so sub channels come from the
                // refreshed parent. The one with the current sub channel's type is kept, else the
                // first.
                updateSubChannel = newSubChannel.subChannels[0]
                if (subChannel != null) {
                    for (sc in newSubChannel.subChannels) {
                        if (sc.type == subChannel.type) {
                            updateSubChannel = sc
                            if (isDebug) {
                                logger.d("replace subChannel")
                            }
                            break
                        }
                    }
                }
            }
            updateSelection(newParentChannel, updateSubChannel, updateCardPrice, updatePriceCurrency)
        }
    }

    /**
     * 获取已经选择的渠道
     */
    val selectChannel: Channel? get() {
        // The sub channel, when present, is treated as the effective channel.
        return if (selectSubChannel == null) selectParentChannel else selectSubChannel
    }

    /**
     * Read-only view of the state that updateSelection emits.
     */
    val selectChannelState: LiveData<ChannelState>
        get() = selectChannelStateValue

    fun getChannelFlow(): BuyChannelFlow? {
        if (selectParentChannel == null) return null
        // Reuses the cached flow while its default channel has the parent's name and type, even if
        // the sub channel, card or destination changed.
        if (channelFlow != null && channelFlow!!.getDefaultChannel() != null
            && channelFlow!!.getDefaultChannel()!!.name == selectParentChannel!!.name
            && channelFlow!!.getDefaultChannel()!!.type == selectParentChannel!!.type
        ) {
            return channelFlow
        }
        val destinationPrice = selectDestinationPrice
        val channelName = selectParentChannel!!.name
        channelFlow = null
        // In buy mode, the special channel name is checked before the type. Credit-card types map
        // only for the listed names. Any unmapped type or name leaves the flow null, and that null
        // is cached.
        if (isBuy) {
            if (channelName == "Paybis") {
                channelFlow = PaybisChannelController(context, this)
            } else if (selectParentChannel!!.type == BuyCryptoHelper.getCreditCardBuyType()) {
                when (channelName) {
                    "Legend" -> channelFlow = CreditCardChannel(context, this)
                    "Finaro", "Mercuryo" -> channelFlow = CreditCardChannel2(context, this)
                }
            } else if (selectParentChannel!!.type == "THIRD_PARTY") {
                channelFlow = if (channelName == "Transak") {
                    TransakBuyChannel(context, this)
                } else {
                    ThirdPartyFlow(context, this)
                }
            } else if (selectParentChannel!!.type == "FIAT_BALANCE_V2") {
                channelFlow = FiatBalanceChannel(context, this)
            } else if (selectParentChannel!!.type == "GOOGLE_APPLE_PAY") {
                channelFlow = GooglePayChannel(context, this)
            } else if (BuyCryptoHelper.PAYBIS_TYPE_LIST.contains(selectParentChannel!!.type)) {
                channelFlow = PaybisChannelController(context, this)
            }
        } else {
            // Sell mode needs a destination for FIAT_BALANCE_V2. The "balance" destination type
            // maps to the balance flow and any other type to wire transfer; only one card channel
            // name is supported.
            if (selectParentChannel!!.type == "FIAT_BALANCE_V2" && destinationPrice != null) {
                channelFlow = if (destinationPrice.type == "balance") {
                    FiatBalanceChannel(context, this)
                } else {
                    WireTransferSellChannel(context, this)
                }
            } else if (selectParentChannel!!.type == "CREDIT_DEBIT_CARDS" && channelName == "Mercuryo") {
                channelFlow = CreditCardChannel2(context, this)
            }
        }
        return channelFlow
    }

    fun startTrade(context: Context) {
        // May rebuild the flow; when no flow maps to the selection, nothing starts.
        val channelFlow = getChannelFlow()
        if (isBuy) {
            channelFlow?.startBuy()
        } else {
            channelFlow?.startSell()
        }
    }

    /**
     * 选择当前的渠道
     */
    fun selectChannel(channel: Channel?) {
        // The default card is the first with defaultFlag, then the first with selectedFlag, then
        // the first in the list. The first destination and the first sub channel are taken as they
        // come.
        if (channel == null) {
            return
        }
        var cardPrice: CardPrice? = null
        if (!CollectionUtils.isEmpty(channel.cardPrices)) {
            cardPrice = channel.cardPrices.firstOrNull { it.defaultFlag }
                ?: channel.cardPrices.firstOrNull { it.selectedFlag } ?: channel.cardPrices[0]
        }
        var destinationPrice: DestinationPrice? = null
        if (!CollectionUtils.isEmpty(channel.destinationPrices)) {
            destinationPrice = channel.destinationPrices[0]
        }
        var subChannel: Channel? = null
        if (!CollectionUtils.isEmpty(channel.subChannels)) {
            subChannel = channel.subChannels[0]
        }
        updateSelection(channel, subChannel, cardPrice, destinationPrice)
        // Real-time channels are refreshed right after selection. This call has no callback, so
        // the throttle does not apply.
        if (channel.name == "Paybis" || channel.type == "GOOGLE_APPLE_PAY") {
            refreshSelectChannelPricing()
        }
    }

    /**
     * 选择当前的渠道
     */
    fun selectChannel(channel: Channel?, currency: DestinationPrice?) {
        // Selects a channel with a chosen destination and no sub channel. No real-time refresh is
        // triggered here.
        if (channel == null) {
            return
        }
        var cardPrice: CardPrice? = null
        if (!CollectionUtils.isEmpty(channel.cardPrices)) {
            // For a balance channel with a non-"balance" destination, the card comes from the
            // channel's filtered prices for that destination, or none if the filter returns
            // nothing.
            if (currency == null || channel.type != "FIAT_BALANCE_V2" || currency.type == "balance") {
                cardPrice = channel.cardPrices[0]
            } else {
                val filterCardPrice = channel.getFilterCardPrice(currency)
                cardPrice = if (!CollectionUtils.isEmpty(filterCardPrice)) filterCardPrice[0] else null
            }
        }
        updateSelection(channel, null, cardPrice, currency)
    }

    fun selectSubChannel(item: Channel?) {
        // Accepted only if the parent has a sub channel of the same type. The passed item is
        // stored, and the card and destination are cleared.
        if (selectParentChannel == null || item == null) {
            return
        }
        for (channel in selectParentChannel!!.subChannels) {
            if (channel.type == item.type) {
                updateSelection(selectParentChannel, item, null, null)
                return
            }
        }
    }

    fun selectCardPrice(item: CardPrice) {
        // Matched by validCardId, storing the parent's instance. The sub channel is cleared and
        // the destination kept.
        val newChannel = selectParentChannel ?: return
        for (price in newChannel.cardPrices) {
            if (price.validCardId == item.validCardId) {
                updateSelection(newChannel, null, price, selectDestinationPrice)
                return
            }
        }
    }

    /**
     * 检查选择的channel是否可用
     */
    fun checkSelectChannelReady(checkAmount: Double = 0.0): Boolean {
        // With no selection it returns false. Only a buy on FIAT_BALANCE_V2 is checked against the
        // wallet. Example: balance 50 with amount 50 is ready, unlike channel preference, which
        // needs a strictly larger balance.
        val channel = selectChannel ?: return false
        return if (isBuy) {
            if (channel.type == "FIAT_BALANCE_V2") {
                val fiatWallet = FiatWalletManager.getInstance().getFiatWalletOfCurrency(channel.fiatCurrency)
                !(fiatWallet.balance < DecimalUtils.parseDoubleSafe(channel.fiatAmount))
            } else {
                true
            }
        } else true
    }

    fun findNewCardPrice(oldCardPrices: List<CardPrice>?, currentCardPrices: List<CardPrice>): CardPrice? {
        // A null or empty old list returns the first current card, or null if there are none.
        if (oldCardPrices == null || oldCardPrices.isEmpty()) {
            return currentCardPrices.firstOrNull()
        }
        // Returns the first current card whose validCardId is absent from the old list, or null if
        // every card is already known.
        for (channel in currentCardPrices) {
            var found = false
            for (channel1 in oldCardPrices) {
                if (channel.validCardId == channel1.validCardId) {
                    found = true
                    break
                }
            }
            if (!found) {
                return channel
            }
        }
        return null
    }

    fun onClickUnbindCreditCard(context: Context, card: CardPrice) {
        // Deletion happens only after the user confirms in this dialog.
        val dialog = CardUnbindDialog(context, card)
        dialog.show()
    }

    /**
     * Inner class, so it reads the outer isBuy for the tip text and calls the outer
     * deleteCreditCard on confirm.
     */
    inner class CardUnbindDialog(context: Context, val card: CardPrice) : BaseDialog(
            context
        ) {
        override fun getLayoutResId(): Int {
            return R.layout.dialog_credit_card_unbind
        }

        override fun onCreateView(root: View) {
            val tv = root.findViewById<TextView>(R.id.tv_desc)
            if (isBuy) {
                tv.text = mContext.getString(R.string.oneclick_legend_unbind_card_tip)
            } else {
                tv.text = mContext.getString(R.string.creditsell_credit_sell_unbind_tip)
            }
            // The close button only dismisses; no request is made.
            root.findViewById<View>(R.id.btn_close).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }
            root.findViewById<View>(R.id.btn_bottom).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                dismiss()
                // Deletes the card this dialog was opened for, using the dialog's own context for
                // the loading dialog.
                deleteCreditCard(mContext, card)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    fun release() {
        // Repeated calls are ignored. Only the EventBus registration is undone; selection and
        // pricing stay in memory.
        if (released) return
        released = true
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, which satisfies the LiveData write in updateSelection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCardBindEvent(event: CardBindEvent) {
        // Guards against events that are still delivered after release.
        if (released) return
        if (isDebug) {
            logger.d("onReceiveCardBindEvent, event=%s, isBuy=%s", JsonUtil.toJson(event), isBuy)
        }
        // Uses the callback-free refresh, so a bind event is never throttled. The card reload is
        // skipped if one is already running.
        refreshSelectChannelPricing()
        loadCreditCards()
    }

    fun buildCardPrice(card: CreditCard, channelPrice: Channel): CardPrice {
        val cardPrice = CardPrice()
        // localFake marks this price as coming from a pending card, which routes its deletion to
        // the pending-card request.
        cardPrice.localFake = true
        cardPrice.cardId = card.id
        cardPrice.paymentCardId = card.paymentCardId
        cardPrice.cardName = card.cardName
        cardPrice.cardNumber = card.cardNumber
        cardPrice.cardType = card.cardType
        // A pending card has no quote of its own, so the amounts, fee and unit price are copied
        // from the channel level.
        cardPrice.digitalAmount = channelPrice.digitalAmount
        cardPrice.fiatAmount = channelPrice.fiatAmount
        cardPrice.feeAmount = channelPrice.feeAmount
        cardPrice.unitPrice = channelPrice.unitPrice
        return cardPrice
    }

    /**
     * An immutable snapshot of the four selection fields, emitted on each updateSelection call.
     */
    data class ChannelState(
        val channel: Channel?,
        val subChannel: Channel?,
        val card: CardPrice?,
        val destinationPrice: DestinationPrice?,
    )
}
