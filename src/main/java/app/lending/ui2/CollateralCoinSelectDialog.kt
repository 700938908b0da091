/*
 * A bottom sheet that lets the user pick one collateral currency from the codes passed in, then
 * reports the chosen code through onSelectCallback and closes. setupList resolves each code to a
 * CurrencyInfo, reads its lending and spot balances once, sorts the rows and keeps them in
 * sortedItems. Every search keystroke filters that stored list again, so balances are not reloaded
 * while the sheet stays open. onCreateView runs setupList before setupSearch, because filterItems
 * needs the adapter, sortedItems and emptyView that setupList assigns.
 */
package app.lending.ui2

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.account.service.LendingHelper
import app.account.service.SpotHelper
import app.product.CurrencyInfo
import app.util.currency.CurrencyUtils
import app.util2.formatDouble
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import app.url.ApiUrls
import app.text.SimpleTextWatcher
import java.math.RoundingMode

class CollateralCoinSelectDialog(
    context: Context,
    private val coinList:IntArray,
    private val onSelectCallback:(Int)->Unit
) :
    BaseBottomSheetDialog(context) {

    /**
     * One row of the list; sum is recomputed on every read, so changing either balance field also
     * changes sum.
     */
    data class ItemData(var currencies: CurrencyInfo,var lendingAccount:Double,var spotAccount:Double){
        val sum: Double
            get() = lendingAccount + spotAccount
    }
    lateinit var adapter:BaseRecyclerAdapter<ItemData>
    private lateinit var recyclerView:RecyclerView
    private lateinit var emptyView:View
    private var sortedItems = listOf<ItemData>()

    /**
     * The array is copied into a list on first use, and later calls to getCoinItems return that
     * same list.
     */
    private val coinListLazy by lazy {
        coinList.toList()
    }
    /**
     * Both visibility helpers touch emptyView, which is lateinit and only assigned at the end of
     * setupList, so they must not run before it.
     */
    private fun showList(){
        emptyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }
    private fun showEmpty(){
        emptyView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }
    override fun getLayoutResId(): Int {
        return R.layout.dialog_lending_select_collateral_coin
    }

    /**
     * Codes keep the order they were given in, and duplicates are kept, so a code passed twice
     * produces two rows.
     */
    fun getCoinItems():List<Int>{
        return coinListLazy
    }
    override fun onCreateView(root: View) {
        root.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        setupList(root)
        setupSearch(root)
    }

    private fun setupList(view:View){
         recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        adapter = object: BaseRecyclerAdapter<ItemData>(context, R.layout.adapter_lending_select_collateral_coin) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: ItemData) {
                bindItem(holder, data)
            }
        }
        val items = getCoinItems()
        // Codes that CurrencyUtils cannot resolve are dropped without notice, so the list can be
        // shorter than coinList.
        val currencyInfoList = items.mapNotNull { CurrencyUtils.getCurrenciesByCode(it) }

        // Highest sum (at 4 decimals) first, ties ordered by display currency
        val sortedItemData = currencyInfoList.map { info ->
            val lendingAmount = LendingHelper.getLendingBalance(info.code)
            val spotAmount = SpotHelper.getAvailableBalance(info.currency)
            ItemData(info, lendingAmount, spotAmount)
        }.sortedWith(Comparator { a, b ->
            val compareTo = b.sum.toBigDecimal().setScale(4, RoundingMode.HALF_UP).compareTo(a.sum.toBigDecimal().setScale(4, RoundingMode.HALF_UP))
            if(compareTo == 0){
                // String.compareTo is case-sensitive and lexicographic, so uppercase names sort
                // before lowercase ones.
                a.currencies.displayCurrency.compareTo(b.currencies.displayCurrency)
            }else{
                compareTo
            }
        })

        sortedItems = sortedItemData
        adapter.data = sortedItems
        val layoutManager = SelnenorLinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = adapter

        // filterItems switches this view on and off, so it has to be looked up here before any
        // search text arrives.
        emptyView = view.findViewById<View>(R.id.emptyView)

    }

    private fun setupSearch(root: View){
        val editText = root.findViewById<EditText>(R.id.et_search)
        val btnClearText = root.findViewById<ImageView>(R.id.btn_clear_txt)
        btnClearText.setOnClickListener {
            editText.setText("")
        }
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as empty text, which brings back the full list and
                // hides the clear button.
                val keyword = s?.toString() ?: ""
                filterItems(keyword,btnClearText)
            }

        })

    }

    /**
     * Results always come from sortedItems, not from the current adapter data, so deleting
     * characters widens the results again. The match is a case-insensitive substring of
     * displayCurrency, for example "bt" matches "BTC".
     */
    private fun filterItems(s: String,btnClear:ImageView) {
        val items = if(s.isEmpty()){
            btnClear.visibility = View.GONE
            sortedItems
        }else{
            btnClear.visibility = View.VISIBLE
            sortedItems.filter { item->
                item.currencies.displayCurrency.contains(s.lowercase(), true)
            }
        }
        adapter.data = items

        if(items.isEmpty()){
            showEmpty()
        }else{
            showList()
        }
    }

    fun bindItem(holder: BaseViewHolder2, item: ItemData) {
        val imageview = holder.findViewById<ImageView?>(R.id.iv_coin)

        Glide
            .with(context)
            .load(ApiUrls.getCoinImageUrl(item.currencies.currency))
            .into(imageview)
        holder.setText(R.id.tv_coin,item.currencies.displayCurrency)
        // Precision is capped at 4 decimals: a currency with precision 8 shows 4, while one with
        // precision 2 still shows 2.
        val decimals = CurrencyUtils.getAssetDisplayPrecision(item.currencies.currency)
        holder.setText(R.id.tv_lending_account,item.lendingAccount.formatDouble(decimals.coerceAtMost(4)))
        holder.setText(R.id.tv_spot_account,item.spotAccount.formatDouble(decimals.coerceAtMost(4)))
        holder.setText(R.id.tv_sum,item.sum.formatDouble(decimals.coerceAtMost(4)))

        // The callback receives the currency code, not the row position, and the sheet closes
        // right after it.
        holder.itemView.setOnClickListener {
            onSelectCallback.invoke(item.currencies.code)
            this.dismiss()
        }
    }
}
