/*
 * Shows a bottom-sheet list of lending pools reduced to one row per currency, with a search box
 * that filters rows by display name; tapping a row passes that pool to onSelectCallback and closes
 * the sheet. onCreateView builds the deduplicated list first, then creates the adapter from it,
 * then attaches the search watcher, and filterCoins relies on both the list and the adapter
 * already existing. A row is marked as selected only when it is the same object as selectedPool,
 * so if deduplication dropped that pool, no row is marked.
 */
package app.lending.ui2

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.manager.lending.item.LendingPool
import app.url.ApiUrls
import app.util.currency.CurrencyUtils
import lending.LendingUtils
import app.text.SimpleTextWatcher
import java.util.Locale

/**
 * 借币选择币种弹框
 */
class LendingCoinSelectDialog(
    context: Context,
    private val coinList: List<LendingPool>,
    private val selectedPool: LendingPool?,
    val onSelectCallback: ((LendingPool) -> Unit)
) : BaseBottomSheetDialog(context) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View
    /**
     * Assigned in initRecyclerView and used by filterCoins, so it must be set before the search
     * watcher can fire.
     */
    private lateinit var adapter: BaseRecyclerAdapter<LendingPool>

    /** 按币种去重后的列表 */
    private val uniqueCoins = ArrayList<LendingPool>()
    override fun getLayoutResId(): Int {
        return R.layout.dialog_lending_select_borrow_coin
    }

    override fun onCreateView(root: View) {
        root.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        buildUniqueCoins()
        initRecyclerView(root)
        initSearch(root)
    }

    /**
     * Keeps one pool per currency, in the position of that currency's first appearance. A pool
     * whose poolLoanType counts as vePT always beats a normal pool, and between two of the same
     * kind the lower apy wins, with ties keeping the earlier one. Example for one currency: normal
     * at apy 5, then normal at 4 (replaces it), then vePT at 6 (replaces it as vePT), then normal
     * at 3 (ignored because the kept pool is vePT).
     */
    private fun buildUniqueCoins() {
        // Clearing first means a repeated call rebuilds the list instead of appending to it.
        uniqueCoins.clear()

        for (pool in coinList) {
            // 1. 找是否已经加入过该币种
            var targetIdx = uniqueCoins.indexOfFirst { it.currency == pool.currency }

            if (targetIdx == -1) {
                // 没加入过 → 直接追加
                uniqueCoins.add(pool)
                continue
            }

            val existing = uniqueCoins[targetIdx]

            // 2. 判断新币是 vept 还是普通
            val isNewVept = LendingUtils.isVePTType(pool.poolLoanType)

            // 3. 判断已存在币是 vept 还是普通
            val isExistingVept = LendingUtils.isVePTType(existing.poolLoanType)

            // ----------- 规则 A：如果新的是 vept → 已有的是普通则直接替换，两个都是 vept 则比较利率 -----------
            if (isNewVept) {
                if (isExistingVept) {
                    // 两个都是 vept → 比较利率，低的替换高的
                    if (LendingUtils.run { pool.apy } < LendingUtils.run { existing.apy }) {
                        uniqueCoins[targetIdx] = pool
                    }
                } else {
                    // 已有的是普通 → 替换为新的 vept
                    uniqueCoins[targetIdx] = pool
                }
                continue
            }

            // ----------- 规则 B：如果新的是普通，但已有的是 vept → 不替换 -----------
            if (isExistingVept) {
                continue
            }

            // ----------- 规则 C：两个都是普通 → 比较利率，低的保留 -----------
            if (LendingUtils.run { pool.apy } < LendingUtils.run { existing.apy }) {
                uniqueCoins[targetIdx] = pool
            }
        }
    }


    private fun initRecyclerView(root: View) {
        recyclerView = root.findViewById(R.id.recycler_view)
        adapter = object : BaseRecyclerAdapter<LendingPool>(
            context,
            R.layout.adapter_lending_select_borrow_coin
        ) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: LendingPool) {
                bindCoinItem(holder, data)
            }
        }
        // The adapter starts with the full deduplicated list; filterCoins hands the same list back
        // whenever the search key becomes empty.
        adapter.setData(uniqueCoins)
        recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Only filterCoins toggles this view, so until the text first changes it keeps its
        // visibility from the layout.
        emptyView = root.findViewById(R.id.emptyView)
    }

    private fun initSearch(root: View) {
        val editText = root.findViewById<EditText>(R.id.et_search)
        val clearIcon = root.findViewById<ImageView>(R.id.btn_clear_txt)

        clearIcon.setOnClickListener {
            editText.setText("")
        }

        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is treated as an empty key, which restores the full list and
                // hides the clear icon.
                val key = editable?.toString() ?: ""
                filterCoins(key, clearIcon)
            }
        })
    }

    /**
     * Matches case-insensitively, using Locale.ROOT on both sides, as a substring of
     * displayCurrency; for example, the key "us" matches "USDT". A pool whose currency has no info
     * or no display name is left out of the results whenever the key is non-empty, even though its
     * row would still show the raw code.
     */
    private fun filterCoins(key: String, clearIcon: ImageView) {
        val result: List<LendingPool> = if (key.isEmpty()) {
            clearIcon.visibility = View.GONE
            uniqueCoins // 搜索框为空 → 返回原始全部币种
        } else {
            clearIcon.visibility = View.VISIBLE
            val searchResult = ArrayList<LendingPool>()

            for (item in uniqueCoins) {
                val currencyInfo = CurrencyUtils.getCurrenciesByCode(item.currency)
                val name = currencyInfo?.displayCurrency
                if (currencyInfo == null || name == null) continue

                if (name.lowercase(Locale.ROOT)
                        .contains(key.lowercase(Locale.ROOT))
                ) {
                    searchResult.add(item)
                }
            }
            searchResult
        }

        // 更新 RecyclerView
        adapter.setData(result)

        // 展示空状态 or 正常列表
        if (result.isEmpty()) {
            // The empty view replaces the list only when the filter matched nothing.
            showEmptyView()
        } else {
            showRecyclerView()
        }
    }

    private fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    private fun showRecyclerView() {
        emptyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }


    /**
     * The vePT tag tests poolLoanType == 2 directly, whereas deduplication classifies pools with
     * LendingUtils.isVePTType. The selected tick uses reference equality with selectedPool, not
     * equality of currency.
     */
    private fun bindCoinItem(holder: BaseViewHolder2, item: LendingPool) {
        // When the currency code is unknown, the row shows the raw code and no icon.
        val currencyInfo = CurrencyUtils.getCurrenciesByCode(item.currency)

        // 加载币种图标
        val ivCoin = holder.findViewById(R.id.iv_coin) as ImageView
        Glide.with(context)
            .load(currencyInfo?.currency?.let { ApiUrls.getCoinImageUrl(it) })
            .into(ivCoin)

        // 币种名称
        holder.setText(R.id.tv_coin, currencyInfo?.displayCurrency ?: item.currency.toString())

        // vePT 标签
        holder.setVisible(
            R.id.tv_vept_tip,
            if (item.poolLoanType == 2) View.VISIBLE else View.GONE
        )

        // 是否已选中
        holder.setVisible(
            R.id.iv_selected,
            if (selectedPool === item) View.VISIBLE else View.GONE
        )

        // 点击事件
        holder.itemView.setOnClickListener {
            // The callback receives the deduplicated pool for this row and runs before the sheet
            // is dismissed.
            onSelectCallback(item)
            dismiss()
        }
    }

}
