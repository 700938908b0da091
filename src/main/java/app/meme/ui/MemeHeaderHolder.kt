/*
 * Wires the meme search header's two lists. One is a horizontal list of explore themes fed by the
 * view model's LiveData; the other is a vertical search-history list read from MemeSearchHistory.
 * Each section hides itself when its data is empty. Theme taps are forwarded to the callback
 * setExploreItemClick stored last, while history taps and the clear button act on their own.
 */
package app.meme.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.decimal.MemeSearchHistory
import app.ui.list.BindingListAdapter
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.app.databinding.AdapterMemeThemeBinding
import com.selnenor.app.databinding.ItemHeaderMemeSearchBinding
import com.selnenor.app.ui.meme.MemeCoinDetailActivity
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeCoinTheme

/**
 * Header of the meme search page: the explore themes that [MemeViewModel] loads, and the saved
 * search history with its clear button. A theme tap goes to the click set with
 * [setExploreItemClick]; a history tap opens that coin.
 */
class MemeHeaderHolder(val binding: ItemHeaderMemeSearchBinding, viewModel: MemeViewModel) {

    private val context = binding.root.context

    /**
     * Null until setExploreItemClick runs, so theme taps before then do nothing.
     */
    private var exploreItemClick: ((MemeCoinTheme?) -> Unit)? = null

    private val themeAdapter = object : BindingListAdapter<AdapterMemeThemeBinding, MemeCoinTheme>(context) {
        override fun buildBinding(parent: ViewGroup): AdapterMemeThemeBinding =
            AdapterMemeThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBindDefViewHolder(binding: AdapterMemeThemeBinding, model: MemeCoinTheme) {
            binding.tv.text = model.theme
        }
    }

    private val historyAdapter = MemeSearchAdapter(context)

    /**
     * When the context is not a LifecycleOwner the themes are never observed, and the explore
     * section keeps its layout's own visibility.
     */
    init {
        binding.recyclerMemeSearchExplore.layoutManager =
            SelnenorLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerMemeSearchExplore.adapter = themeAdapter
        // The field is read at tap time, so a callback set after construction still takes effect.
        themeAdapter.setOnItemClickListener { _, theme -> exploreItemClick?.invoke(theme) }

        binding.recyclerMemeSearchHistory.layoutManager = SelnenorLinearLayoutManager(context)
        binding.recyclerMemeSearchHistory.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, coin -> MemeCoinDetailActivity.start(context, coin.ccy, coin.chainId) }
        binding.tvClear.setOnClickListener {
            MemeSearchHistory.clearHistory()
            // The list is emptied directly rather than read again, so the section hides at once.
            showHistory(emptyList())
        }

        (context as? LifecycleOwner)?.let { owner ->
            viewModel.explorerThemeLiveData.observe(owner) { themes ->
                themeAdapter.setData(themes.orEmpty())
                // Null or empty themes hide the whole explore section, while the adapter gets an
                // empty list.
                binding.layoutMemeSearchExplore.visibility = if (themes.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        // The history is read off the main thread and shown back on it.
        MemeSearchHistory.getHistory { coins -> binding.root.post { showHistory(coins) } }
    }

    fun setExploreItemClick(click: (MemeCoinTheme?) -> Unit) {
        exploreItemClick = click
    }

    /**
     * Shared by the first history read and the clear button; it touches the adapter and view
     * visibility, so it must run on the main thread.
     */
    private fun showHistory(coins: List<MemeCoinDetail>) {
        historyAdapter.setData(coins)
        binding.layoutMemeSearchHistory.visibility = if (coins.isEmpty()) View.GONE else View.VISIBLE
    }
}
