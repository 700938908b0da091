/*
 * Lets the user choose a subset of trading pairs from a list passed in through the intent, then
 * posts the chosen pairs on EventBus and closes. The full list lives in symbols, and the adapter
 * shows wrapper models that point at those same objects, either as a flat list or, during a search
 * with both USDT and USDC pairs present, as sections with labels and empty placeholders. Selection
 * is stored on each SymbolsModel, so it survives filtering, and refreshUI recomputes the counts
 * from adapter.data after every change. onCreate inflates binding before initView and loadSymbols,
 * because both of them use it.
 */
package com.selnenor.app.ui.leaderboard.copier

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivityTraderSettingTradingPairBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.leaderboard.adapter.PairsAdapter
import com.selnenor.app.ui.leaderboard.item.SymbolsModel
import app.log.Toast2
import app.util2.showOrGone
import event.PairsSelectEvent
import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class CopyTradingPairsActivity : BaseActivity() {
    private lateinit var binding: ActivityTraderSettingTradingPairBinding
    private val adapter by lazy { createAdapter() }
    /**
     * Holds the full, unfiltered list; the adapter's wrappers refer to these same objects, so a
     * selection change made through either one is seen by both.
     */
    private val symbols = ArrayList<SymbolsModel>()

    private fun loadSymbols() {
        // A missing extra gives an empty list; addAll appends rather than replaces, so this relies
        // on being called once.
        val list = intent?.getParcelableArrayListExtra<SymbolsModel>("key_data")
            ?: listOf()
        symbols.addAll(list)
        adapter.data = symbols.map { PairsAdapter.PairsWrapperModel(symbol = it) }
        refreshUI()
    }

    private fun createAdapter(): PairsAdapter {
        // The callback flips the tapped pair, then reverts the flip if no pair would be left
        // selected, and returns whether the change was kept. Example: only one pair is selected
        // and the user taps it, so the count is 0, a warning is shown, the pair is restored and
        // false is returned.
        return PairsAdapter(this) { symbolsModel ->
            symbolsModel.selected = !symbolsModel.selected
            // This counts over all symbols, not only the visible matches, so a selected pair
            // hidden by the search still allows the last visible one to be deselected.
            val selectedSize = symbols.count { it.selected }
            if (selectedSize > 0) {
                refreshUI()
            } else {
                Toast2.warn(R.string.copy_setleast)
                symbolsModel.selected = !symbolsModel.selected
            }
            selectedSize > 0
        }
    }

    private fun initView() {
        val layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // view type 1 takes one of the two columns, everything else fills the row
                    return if (adapter.getItemViewType(position) == 1) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
        binding.rcPairs.layoutManager = layoutManager
        binding.rcPairs.adapter = adapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                binding.tvClear.showOrGone(content.isNotEmpty())
                // The adapter data is rebuilt before refreshUI, so the counts describe the list
                // now shown.
                filterSymbols(content)
                refreshUI()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        var lastClearClick = 0L
        binding.tvClear.setOnClickListener {
            val now = System.currentTimeMillis()
            // ignore repeated taps within 500 ms
            if (now - lastClearClick > 500) {
                lastClearClick = now
                // Setting empty text fires afterTextChanged, which hides the clear button and
                // restores the full flat list.
                binding.etSearch.setText("")
            }
        }
        binding.pcSelectAll.setOnCheckedChangeListener {
            setAllSelected(it)
        }
        var lastConfirmClick = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClick > 500) {
                lastConfirmClick = now
                //返回已经选中的交易对，并且退出页面
                val symbols = symbols.filter { it.selected }.toMutableList()
                EventBus.getDefault().post(PairsSelectEvent(symbols))
                finish()
            }
        }
    }

    private fun refreshUI() {

        val selectSize: Int
        val totalSize: Int

        // Only rows that carry a symbol are counted, which skips labels and empty placeholders.
        // Example: a search showing 3 of 10 pairs, 2 of them selected, displays "2 / 3".
        totalSize = adapter.data.count { it.symbol != null }
        selectSize = adapter.data.count { it.symbol?.selected ?: false }
        binding.tvSelectedTips.text =
            "$selectSize / $totalSize ${getString(R.string.ptconvert_selected)}"
        // The box is checked only when every visible pair is selected and at least one pair is
        // visible.
        binding.pcSelectAll.setCheckedNotCallback(selectSize == totalSize && totalSize > 0)
        //根据选中个数刷新确定按钮
        if (selectSize > 0) {
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.alpha = 1f
        } else {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.alpha = 0.3f
        }
    }

    private fun setAllSelected(selected: Boolean) {
        // Only the rows in adapter.data change, so pairs hidden by a search keep their state.
        if (selected) {
            adapter.data.forEach {
                it.symbol?.selected = true
            }
        } else {
            // deselecting keeps the first pair selected
            var firstFlag = true
            adapter.data.forEach {
                it.symbol?.let { symbol ->
                    symbol.selected = firstFlag
                    firstFlag = false
                }
            }
        }
        // selected is passed as the payload to every item.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, selected)
        refreshUI()

    }

    private fun filterSymbols(key: String) {
        // These flags are taken from the full list, not from the matches, so the sectioned layout
        // depends on which currencies exist overall.
        val hasUsdt = symbols.any { it.currency == "USDT" }
        val hasUsdc = symbols.any { it.currency == "USDC" }
        val needNestedSection = hasUsdt && hasUsdc
        if (key.isEmpty()) {
            val list = symbols.map {
                PairsAdapter.PairsWrapperModel(symbol = it)
            }
            adapter.data = list
        } else {
            val list = ArrayList<PairsAdapter.PairsWrapperModel>()
            symbols.filter {
                // The match is case-insensitive on the display name; a pair with no display name
                // never matches.
                val displayName = ConfigManager.instance.getDisplayName(it.symbol)
                displayName?.contains(key, true) ?: false
            }.apply {
                if (needNestedSection) {
                    // Example: both currencies exist and the search "BTC" matches only a USDT
                    // pair, so the list becomes USDT label, that pair, USDC label, empty row.
                    list.add(PairsAdapter.PairsWrapperModel(label = "USDT"))
                    val usdtPair = filter {
                        it.currency == "USDT"
                    }
                    if (usdtPair.isEmpty()) {
                        list.add(PairsAdapter.PairsWrapperModel(empty = true))
                    } else {
                        list.addAll(usdtPair.map { PairsAdapter.PairsWrapperModel(it) })
                    }
                    list.add(PairsAdapter.PairsWrapperModel(label = "USDC"))
                    val usdcPair = filter {
                        it.currency == "USDC"
                    }
                    if (usdcPair.isEmpty()) {
                        list.add(PairsAdapter.PairsWrapperModel(empty = true))
                    } else {
                        list.addAll(usdcPair.map { PairsAdapter.PairsWrapperModel(it) })
                    }
                } else {
                    // In sectioned mode, matches with any other currency are left out; this branch
                    // keeps every match.
                    list.addAll(map { PairsAdapter.PairsWrapperModel(it) })
                }
                adapter.data = list
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTraderSettingTradingPairBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        loadSymbols()
    }

    companion object {
        fun start(context: Context, symbols: ArrayList<SymbolsModel>) {
            val intent = Intent(context, CopyTradingPairsActivity::class.java)
            // Together with CLEAR_TOP, an instance already in the task is brought to the top and
            // the activities above it are removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putParcelableArrayListExtra("key_data", symbols)
            context.startActivity(intent)
        }
    }
}
