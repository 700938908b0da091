/*
 * Shows the on-chain earn product screen: summary amounts at the top, a searchable product list,
 * and a disclaimer with a clickable agreement link. Data comes from BrilaTiaViewModel, whose order
 * and product LiveData feed the earnings label and the cached products list. Every search edit
 * re-filters that cached list into the adapter and switches between the list and the empty layout.
 * Amounts are read from OnChainPoolManager in USD and converted by CurrencyManager. They are
 * recomputed when an OnChainPoolUpdateEvent arrives or the currency popup closes. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.selnenor.app.ui.brilatia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivitySelnenorBrilaTiaBinding
import com.selnenor.app.manager.earn.OnChainPoolManager
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.ui.asset.FundsHistoryActivity
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.brilatia.bean.BrilaTiaProductBean
import com.selnenor.app.ui.web.WebViewActivity
import app.util.KeyboardUtils
import app.text.SpanBuilder
import app.popup.CurrencyPopup
import app.brilatia.ui.EarnProductAdapter2
import decoration.DebouncedClickListener
import event.OnChainPoolUpdateEvent
import earn2.AppUrls
import currency.CurrencyManager
import app.teltera.BrilaTiaViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.content.ContextCompat

class SelnenorBrilaTiaActivity : BaseBindingActivity<ActivitySelnenorBrilaTiaBinding>() {

    companion object {
        /**
         * Launches the screen with an optional search keyword stored under the "keyword" extra.
         * SINGLE_TOP with CLEAR_TOP reuses an existing instance at the top and removes activities
         * above it. NEW_TASK is added only for non-Activity contexts, because Android requires it
         * when starting an activity from outside an activity.
         */
        fun startActivity(context: Context, keyword: String? = null) {
            val intent = Intent(context, SelnenorBrilaTiaActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("keyword", keyword)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use through ViewModelProvider, so the instance is scoped to this activity
     * and outlives configuration changes. NONE skips locking because the field is only touched
     * from main-thread callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { createViewModel() }
    private lateinit var adapter: EarnProductAdapter2
    /**
     * Full, unfiltered product rows from the last product response. The search filter always reads
     * from here, never from the adapter.
     */
    private val products = mutableListOf<BrilaTiaProductBean>()
    /**
     * Non-null only while the currency popup is showing, so showCurrencyPopup uses it as the open
     * or closed state.
     */
    private var popupWindow: CurrencyPopup? = null
    /**
     * Keyword from the launch intent. It is set only in initView, so every product emission
     * applies it to the search box again.
     */
    private var keyword: String? = null

    override fun initView() {
        EventBus.getDefault().register(this)
        keyword = intent?.getStringExtra("keyword")
        binding.topbar.rightImageView.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View?) {
                FundsHistoryActivity.startWithFundType(this@SelnenorBrilaTiaActivity, "8")
            }
        })
        val rightImageView2 = binding.topbar.rightImageView2
        // Ignore repeated taps within 500 ms
        var lastClickTime = 0L
        rightImageView2.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                WebViewActivity.start(this, "", AppUrls.getOnChainEarningUrl())
            }
        }
        
        // Pull-to-refresh is turned off; data loads through requestData and onResume instead.
        binding.refreshLayout.setEnableRefresh(false)
        // Plain label without a count until the orders observer supplies the ongoing total.
        binding.tvMyEarnings.text = "${getString(R.string.onchain_e_earn)} >"
        refreshCurrency()
        refreshAmounts()
        setupRecyclerView()
        
        // The key words are both colored and made clickable, and tapping them opens the user
        // agreement page.
        val disclaimer = SpanBuilder.create(getString(R.string.on_chain_earn_disclaimer_suffix))
            .addForegroundPart(getString(R.string.on_chain_earn_disclaimer_key_words), ContextCompat.getColor(this, R.color.theme_main))
            .addClickPart(getString(R.string.on_chain_earn_disclaimer_key_words), ContextCompat.getColor(this, R.color.theme_main), false) {
                openUserAgreement(it)
            }
            .build()
        // Link movement lets the clickable part receive taps. The transparent highlight stops the
        // text from flashing a selection color when it is tapped.
        binding.tvDisclaimerSuffix.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDisclaimerSuffix.highlightColor = getColor(R.color.transparent)
        binding.tvDisclaimerSuffix.text = disclaimer
    }

    override fun requestData() {
        viewModel.hisOrders()
        viewModel.getOEProducts()
    }

    override fun bindListener() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs for typed edits and for setText calls, so the launch keyword goes through the
            // same filter path as typing. Trimming means "  eth " filters as "eth", while the
            // clear button still shows for whitespace-only text.
            override fun afterTextChanged(s: Editable?) {
                binding.btnSearchClear.isVisible = !s.isNullOrEmpty()
                filterProducts(s?.toString()?.trim().orEmpty())
            }
        })
        
        binding.btnSearchClear.setOnClickListener { onClearSearchClick(it) }
        binding.edtSearch.setOnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
        binding.edtSearch.setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(v as TextView, actionId, event) }
        
        binding.tvMyEarnings.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                WebViewActivity.start(this@SelnenorBrilaTiaActivity, "", AppUrls.getOnChainEarningUrl())
            }
        })
        
        binding.rlSwitchCurrency.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                toggleCurrencyPopup()
            }
        })

        // Starting a drag on the list drops search focus and hides the keyboard, so the keyboard
        // does not cover the list while browsing.
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && binding.edtSearch.hasFocus()) {
                    binding.edtSearch.clearFocus()
                    KeyboardUtils.hideInputKeyboard(this@SelnenorBrilaTiaActivity, binding.edtSearch)
                }
            }
        })
    }

    override fun observeLiveData() {
        viewModel.brilaTiaOrdersBean.observe(this) {
            if (it == null) return@observe
            val total = it.data?.total
            // A null or zero total shows the plain label. A total of 3 inserts "(3 " plus the
            // ongoing string and ")" before the arrow.
            if (total != null && total != 0L) {
                binding.tvMyEarnings.text = "${getString(R.string.onchain_e_earn)} (${total} ${getString(R.string.onchain_e_earn_ongoing)}) >"
            } else {
                binding.tvMyEarnings.text = "${getString(R.string.onchain_e_earn)} >"
            }
        }

        viewModel.brilaTiaBean.observe(this) {
            if (it == null) return@observe
            val rows = it.data?.rows
            // Missing rows empty the cached list and the adapter, and show the empty layout.
            if (rows == null) {
                products.clear()
                updateEmptyState(emptyList())
                adapter.setData(emptyList())
                return@observe
            }
            products.clear()
            products.addAll(rows)
            // Without a launch keyword the full list is shown. With one, the app bar collapses and
            // setText triggers the TextWatcher, which filters by the keyword and shows the clear
            // button.
            if (keyword.isNullOrEmpty()) {
                filterProducts("")
            } else {
                binding.appBarLayout.setExpanded(false, true)
                binding.edtSearch.setText(keyword)
            }
        }
    }

    /**
     * Delivered on the main thread, so the amount views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChainAssetDataChanged(event: OnChainPoolUpdateEvent) {
        refreshAmounts()
    }

    override fun onResume() {
        super.onResume()
        // Reloads orders each time the screen returns to the foreground, so the ongoing count
        // stays current.
        viewModel.hisOrders()
    }

    override fun onDestroy() {
        // Dismissing fires the popup's dismiss listener, which also refreshes the currency and
        // amounts before the event subscription is removed.
        popupWindow?.dismiss()
        popupWindow = null
        // Matches the register call in initView. Without it, EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun onClearSearchClick(view: View) {
        binding.edtSearch.setText("")
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.appBarLayout.setExpanded(false, true)
        }
    }

    /**
     * Only the Done action is consumed. Returning false for any other action leaves it to the
     * editor's default handling.
     */
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.edtSearch.clearFocus()
            KeyboardUtils.hideInputKeyboard(this, binding.edtSearch)
            return true
        }
        return false
    }

    private fun setupRecyclerView() {
        adapter = EarnProductAdapter2()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(BrilaTiaItemDecoration())
        adapter.setOnRedeemClickListener { onRedeemClick(it) }
        adapter.setOnStakeClickListener { onStakeClick(it) }
    }

    private fun createViewModel(): BrilaTiaViewModel {
        return ViewModelProvider(this).get(BrilaTiaViewModel::class.java)
    }

    /**
     * Matches case-insensitively on currencyName or receiptAsset. A null field never matches,
     * because the comparison requires true. For example, "eth" keeps a row whose receiptAsset is
     * "stETH" even if its currencyName differs. An empty keyword passes the whole cached list.
     */
    private fun filterProducts(keyword: String) {
        val filtered = if (keyword.isEmpty()) {
            products
        } else {
            products.filter { product ->
                (product.currencyName?.contains(keyword, ignoreCase = true) == true || product.receiptAsset?.contains(keyword, ignoreCase = true) == true)
            }
        }
        updateEmptyState(filtered)
        adapter.setData(filtered)
    }

    private fun onRedeemClick(product: BrilaTiaProductBean) {
        openRedeem(product)
    }

    private fun onStakeClick(product: BrilaTiaProductBean) {
        openStake(product)
    }

    /**
     * Missing product values fall back to 0, empty strings, or a term of 200 before the stake
     * screen is launched. popupType and assetsInfo are passed through unchanged.
     */
    private fun openStake(product: BrilaTiaProductBean) {
        SelnenorBrilaTiaStakeActivity.startV2(
            this,
            product.productId ?: 0L,
            product.currency ?: 0,
            product.currencyName ?: "",
            product.protocol ?: "",
            product.receiptAsset ?: "",
            product.term ?: 200,
            product.popupType,
            product.assetsInfo
        )
    }

    /**
     * Uses the same argument mapping and fallbacks as openStake, but opens the redeem screen.
     */
    private fun openRedeem(product: BrilaTiaProductBean) {
        SelnenorBrilaTiaRedeemActivity.startV2(
            this,
            product.productId ?: 0L,
            product.currency ?: 0,
            product.currencyName ?: "",
            product.protocol ?: "",
            product.receiptAsset ?: "",
            product.term ?: 200,
            product.popupType,
            product.assetsInfo
        )
    }

    private fun toggleCurrencyPopup() {
        showCurrencyPopup(binding.rlSwitchCurrency)
    }

    /**
     * Acts as a toggle: the first tap creates the popup and shows it below the anchor, and a
     * second tap dismisses it. Closing by either path runs the dismiss listener, which clears the
     * field and redraws the currency label and amounts for the currency now selected.
     */
    private fun showCurrencyPopup(anchor: View) {
        if (popupWindow == null) {
            popupWindow = CurrencyPopup(this).apply {
                showAsDropDown(anchor, 0, 0, Gravity.CENTER)
                setOnDismissListener {
                    popupWindow = null
                    refreshCurrency()
                    refreshAmounts()
                }
            }
            return
        }
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun refreshCurrency() {
        binding.currency.text = CurrencyManager.getInstance().totalAssetShowCurrency
    }

    /**
     * Each amount is a USD total from OnChainPoolManager, converted into the display currency and
     * formatted by formatDoubleComma3. The two interest values also get the currency symbol
     * attached, while the investment amount is shown without it.
     */
    private fun refreshAmounts() {
        val manager = CurrencyManager.getInstance()
        val investment = ClipboardUtils.formatDoubleComma3(
            manager.getSpecialCurrencyValueByUsdvalue(OnChainPoolManager.getAllInvestAmountUsd())
        )
        binding.tvInvestmentAmount.text = investment

        val totalInterest = ClipboardUtils.formatDoubleComma3(
            manager.getSpecialCurrencyValueByUsdvalue(OnChainPoolManager.getTotalInterestAmountUsd())
        )
        binding.tvTotalInterest.text = manager.combineSpecialCurrencySymbol(totalInterest, "")

        val yesterdayInterest = ClipboardUtils.formatDoubleComma3(
            manager.getSpecialCurrencyValueByUsdvalue(OnChainPoolManager.getYesterdayInterestAmountUsd())
        )
        binding.tvYesterdayInterest.text = manager.combineSpecialCurrencySymbol(yesterdayInterest, "")
    }

    /**
     * Opens the agreement page in WebViewActivity; the anchor view from the click is not used.
     */
    private fun openUserAgreement(anchor: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url_address", "https://exchange.example/announcements/onchain-earn-user-agreement")
        startActivity(intent)
    }

    /**
     * The disclaimer appears only alongside a non-empty list, so an empty search result shows the
     * empty layout alone.
     */
    private fun updateEmptyState(data: List<BrilaTiaProductBean>) {
        if (data.isEmpty()) {
            binding.rv.isVisible = false
            binding.emptyLayout.isVisible = true
            binding.llDisclaimer.isVisible = false
        } else {
            binding.rv.isVisible = true
            binding.emptyLayout.isVisible = false
            binding.llDisclaimer.isVisible = true
        }
    }
}
