/*
 * Runs a fiat withdrawal screen. It loads a withdrawal config and picks a currency and receive
 * method. It then fetches the payout cards for the entered amount and submits the withdrawal
 * order, reporting changes to the page through FiatWithdrawPage callbacks and a LiveData of the
 * selected card. The normal order is loadData, then onClickStartWithdraw, which passes the KYC
 * check and calls loadCards(true) to open the confirm dialog, and finally onClickConfirmWithdraw.
 * The fields fiatCurrency, receiveMethod, withdrawAmount, cardList and selectCard carry state
 * between these steps. The presenter registers with EventBus when built, so release must be called
 * to unregister it.
 */
package com.selnenor.app.ui.trade.fiat

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import app.dialog.CurrencyChooser
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.funds.fiat.FiatWallet
import com.selnenor.app.manager.funds.fiat.FiatWalletManager
import com.selnenor.app.manager.trade.FiatTradeHttpApi
import com.selnenor.app.manager.trade.fiat.FiatTradeManager
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawCard
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawConfig
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawResponse
import com.selnenor.app.ui.kyc.LegendKycChecker
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHistoryActivity
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import app.payment.CardBindEvent
import app.util.currency.FiatCurrencyUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.text.SpanBuilder
import app.util.CollectionUtils
import app.util.DecimalUtils
import app.fiat.deposit.FiatWithdrawPage

class FiatWithdrawPresenter(private val mContext: Context, private val mUi: FiatWithdrawPage) {

    /**
     * Stays null until loadData succeeds. While it is null, selectCurrency only records the
     * currency and showFiatSelectDialog does nothing.
     */
    private var config: FiatWithdrawConfig? = null

    var fiatCurrency: String = ""
        private set

    var receiveMethod: FiatWithdrawConfig.Method? = null
        private set

    var currencyConfig: FiatWithdrawConfig.CurrencyConfig? = null
        private set

    var withdrawAmount: String = ""
        private set

    var cardList = listOf<FiatWithdrawCard>()
        private set

    var selectCard: FiatWithdrawCard? = null
        private set

    private val kycChecker = LegendKycChecker(mContext)

    /**
     * Read only when the config arrives and no currency is selected yet, so setDefaultCurrency
     * must run before loadData's callback to take effect.
     */
    private var defaultCurrency: String = ""

    /**
     * Written with setValue in selectCard, so that method must be called on the main thread.
     */
    private val selectCardStateData = MutableLiveData<WithdrawCardState>()

    val selectCardState: LiveData<WithdrawCardState> get() = selectCardStateData

    /**
     * EventBus keeps a reference to this presenter, and through it the Context, until release
     * unregisters it.
     */
    init {
        EventBus.getDefault().register(this)
    }

    fun release() {
        EventBus.getDefault().unregister(this)
    }

    fun loadData() {
        FiatTradeManager.getInstance().getWithdrawConfig(object : ResultCallback<FiatWithdrawConfig> {

            override fun onError(e: SelnenorException) {
                // Load errors are shown only while the page is visible to the user.
                if (mUi.isPageUserVisible) {
                    BuyCryptoHelper.handleFiatLegendApiError(mContext, e, 2)
                }
            }

            // The currency is chosen in this order: the current fiatCurrency, then the currency
            // given to setDefaultCurrency, then the config's own default. For example, with
            // fiatCurrency empty and "EUR" set as the default, EUR is selected.
            override fun onSuccess(data: FiatWithdrawConfig) {

                this@FiatWithdrawPresenter.config = data

                // 优先取当前币种
                val inputCurrency = fiatCurrency.takeIf { it.isNotEmpty() }

                // 再取外部设置的默认币种
                val defaultCurrency = defaultCurrency.takeIf { it.isNotEmpty() }
                    ?: data.defaultCurrency

                // 最终选择
                selectCurrency(
                    inputCurrency ?: defaultCurrency
                )
            }
        })
    }

    fun setDefaultCurrency(currency: String) {
        defaultCurrency = currency
    }

    fun selectCurrency(currency: String?) {
        // Null or empty input returns early and does not refresh the UI.
        if (currency.isNullOrEmpty()) return
        val config = this.config
        // With no config yet, the currency is kept so that loadData's callback picks it up first.
        // Stale method and config values are cleared.
        if (config == null) {
            fiatCurrency = currency
            currencyConfig = null
            receiveMethod = null
        } else {
            var currencyConfig = config.getConfig(currency)
            if (currencyConfig == null) {
                // An unknown currency falls back to the first configured currency, so fiatCurrency
                // may end up different from the argument.
                currencyConfig = config.fiatCurrenciesList[0]
            }

            if (currencyConfig != null) {
                fiatCurrency = currencyConfig.currency
                this.currencyConfig = currencyConfig
                // The first receive method becomes the default each time the currency changes.
                this.receiveMethod = if (currencyConfig.receiveMethodList.isNotEmpty()) {
                    currencyConfig.receiveMethodList[0]
                } else {
                    null
                }
            }
        }
        mUi.updateCurrency()
        mUi.updatePayMethods()
    }

    fun selectMethod(method: FiatWithdrawConfig.Method?) {
        // Selecting the same method again skips the UI refresh. The cards are not reloaded here.
        if (this.receiveMethod == method) {
            return
        }
        this.receiveMethod = method
        mUi.updatePayMethods()
    }

    fun onClickStartWithdraw(amount: String) {

        kycChecker.startCheckKyc(object : LegendKycChecker.KycCompleteListener { override fun onKycComplete() {

            // withdrawAmount is stored only after KYC passes with a positive amount and a chosen
            // method. Otherwise the click does nothing visible.
            if (DecimalUtils.parseDoubleSafe(amount) > 0 && receiveMethod != null) {
                this@FiatWithdrawPresenter.withdrawAmount = amount
                // 加载收款账户并显示确认提币页面
                loadCards(true)
            }
        } })
    }

    /**
     * Needs a receive method and a stored amount. Before the first start click, card-bind events
     * therefore reload nothing. With showConfirmDialog false, both the error notice and the
     * confirm dialog are suppressed.
     */
    fun loadCards(showConfirmDialog: Boolean) {
        val receiveMethod = this.receiveMethod
        if (receiveMethod == null) {
            return
        }

        if (withdrawAmount.isEmpty()) {
            return
        }

        showLoading()

        FiatTradeHttpApi.getWithdrawCards(
            fiatCurrency,
            receiveMethod.type,
            withdrawAmount,
            object : ResultCallback<List<FiatWithdrawCard>> {

                override fun onError(e: SelnenorException) {
                    hideLoading()
                    if (showConfirmDialog) {
                        BuyCryptoHelper.handleFiatLegendApiError(mContext, e, 2)
                    }
                }

                override fun onSuccess(data: List<FiatWithdrawCard>) {
                    hideLoading()

                    // A card is chosen in this order: a newly added card, then the card with the
                    // previous selection's bankId, then the first card. For example, with old list
                    // [A,B], B selected, and new list [A,B,C], C is picked. If the new list is
                    // [A,B], B is kept.
                    val localSelect = selectCard
                    var select: FiatWithdrawCard?
                    if (data.isEmpty()) {
                        select = null
                    } else {
                        select = pickDefaultCard(cardList, data)
                        if (select == null && localSelect != null) {
                            for (c in data) {
                                if (c.bankId == localSelect.bankId) {
                                    select = c
                                    break
                                }
                            }
                        }
                        if (select == null) {
                            select = data[0]
                        }
                    }
                    // cardList is replaced only after pickDefaultCard has compared against the old
                    // list. It is replaced before selectCard so the emitted state carries the new
                    // list.
                    cardList = data
                    selectCard(select)
                    if (showConfirmDialog) {
                        // 显示确认提币页面
                        FiatWithdrawConfirmDialog(mContext, this@FiatWithdrawPresenter).show()
                    }
                }
            }
        )
    }

    private fun pickDefaultCard(oldCardList: List<FiatWithdrawCard>, newCardList: List<FiatWithdrawCard>): FiatWithdrawCard? {
        // Called only with a non-empty new list. With no earlier list or no selection, it returns
        // the first card.
        if (oldCardList.isEmpty() || selectCard == null) {
            return newCardList[0]
        }
        // 优先选择新增的卡
        for (c in newCardList) {
            if (!containsCard(oldCardList, c)) {
                return c
            }
        }
        // Returning null lets the caller fall back to matching the previous selection by bankId.
        return null
    }

    /**
     * Cards are matched by bankAccountNumber here. The caller's fallback match uses bankId
     * instead.
     */
    private fun containsCard(bankList: List<FiatWithdrawCard>, card: FiatWithdrawCard): Boolean {
        if (CollectionUtils.isEmpty(bankList)) {
            return false
        }
        for (b in bankList) {
            if (StringUtil.equals(b.bankAccountNumber, card.bankAccountNumber)) {
                return true
            }
        }
        return false
    }

    fun onClickConfirmWithdraw() {

        // The card is captured at click time, so the success dialog names the card that was
        // actually submitted. Currency and amount are read from the current fields.
        val bankCard = selectCard ?: return

        showLoading()

        FiatTradeHttpApi.requestCreateWithdrawOrder(
            fiatCurrency,
            withdrawAmount,
            bankCard.bankId,
            object : ResultCallback<FiatWithdrawResponse> {

                override fun onError(e: SelnenorException) {
                    hideLoading()
                    BuyCryptoHelper.handleFiatLegendApiError(mContext, e, 2)
                }

                override fun onSuccess(data: FiatWithdrawResponse) {
                    hideLoading()

                    // 显示提币成功和跳转提币历史
                    showWithdrawSuccess(bankCard)
                }
            }
        )
    }

    fun onClickBindNewCard(context: Context) {
        AddFiatAccountDialog.show(context, fiatCurrency, this.receiveMethod)
    }

    private fun showWithdrawSuccess(bankCard: FiatWithdrawCard) {
        // Clears the input first, so a second submit needs a fresh start click. The arrival text
        // is highlighted in the main color inside the message.
        mUi.clearInput()
        val tips = mContext.getString(R.string.fiatWithdraw_witharrive, bankCard.arrival)
        val msg = SpanBuilder.create(tips)
            .addForegroundPart(bankCard.arrival, ContextCompat.getColor(mContext, R.color.main))
            .build()
        CommonNoticeDialog.Builder(mContext)
            .setIconRes(R.drawable.ic_trade_result_success)
            .setTitle(mContext.getString(R.string.fiatWithdraw_withsubmit))
            .setMessage(msg)
            .setMessageTextColor(R.color.text_h3)
            .setBtnCloseEnable(true)
            .setBtnText(mContext.getString(R.string.fiatWithdraw_viewhistory))
            .setBtnCallback { _, _ ->
                BuyCryptoHistoryActivity.start(mContext, 2)
            }
            .build()
            .show()
    }

    private fun showLoading() {
        ActivityUtils.showLoadingDialog(mContext)
    }

    private fun hideLoading() {
        ActivityUtils.cancelLoadingDialog(mContext)
    }

    fun showFiatSelectDialog(context: Context) {
        // Does nothing until the config is loaded.
        val config = this.config ?: return
        val currencyList = config.currencyList

        // ---- FiatWallet 转换 ----
        val walletList = currencyList.map { currency ->
            FiatWalletManager.getInstance().getFiatWalletOfCurrency(currency)
        }

        // ---- 默认排序（USD 余额、余额降序）----
        val defaultComparator = Comparator<FiatWallet> { a, b ->
            val cmp = compareValues(b.balanceUsd, a.balanceUsd)
            if (cmp != 0) return@Comparator cmp

            compareValues(b.balance, a.balance)
        }

        // ---- 最终排序（默认规则优先 + 币种名 tie-break）----
        val sortedWallets = walletList.sortedWith(
            Comparator { a, b ->
                val base = defaultComparator.compare(a, b)
                if (base != 0) return@Comparator base

                // Ties are broken by currency name in ascending order. For example, USD and EUR
                // with equal balances list as EUR, then USD.
                compareValues(a.currency, b.currency)
            }
        )

        // ---- currencyList 排序后提取出来 ----
        val sortedCurrencyList = sortedWallets.map { it.currency }

        // ---- currencyToBalance 按排序顺序生成 ----
        val currencyToBalance = sortedWallets.associate { wallet ->
            val currency = wallet.currency
            val amount = wallet.balance

            // A zero or negative balance shows as blank text, not as 0.
            val balanceText = if (amount <= 0) {
                ""
            } else {
                val scaled = FiatCurrencyUtils.formatAmount(currency, amount)
                StringUtil.formatNumberComma3(scaled)
            }
            currency to balanceText
        }

        // ---- 弹框展示 ----
        CurrencyChooser.showOnFiatWithdraw(
            context,
            this.fiatCurrency,
            sortedCurrencyList,
            currencyToBalance,
            ::onCurrencyPicked
        )
    }

    private fun onCurrencyPicked(currency: String) {
        // Picking the current currency again, ignoring case, keeps the current method and UI
        // unchanged.
        if (!StringUtil.equalsIgnoreCase(fiatCurrency, currency)) {
            selectCurrency(currency)
        }
    }

    /**
     * Delivered on the main thread. It reloads the cards without a confirm dialog or error
     * notices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCardBindEvent(event: CardBindEvent) {
        loadCards(false)
    }

    /**
     * Each call emits a new state that bundles the card with the current receive method and card
     * list.
     */
    fun selectCard(card: FiatWithdrawCard?) {
        this.selectCard = card
        selectCardStateData.value = WithdrawCardState(card, receiveMethod, cardList)
    }

    /**
     * A snapshot of the selection. Because it is a data class, equality compares all three fields.
     */
    data class WithdrawCardState(
        val card: FiatWithdrawCard?,
        val method: FiatWithdrawConfig.Method?,
        val accountData: List<FiatWithdrawCard>
    )
}
