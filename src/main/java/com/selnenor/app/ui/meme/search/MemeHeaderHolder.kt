package com.selnenor.app.ui.meme.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.meme.ui.MemeViewModel
import app.resource.loadCircle
import app.ui.list.BindingListAdapter
import app.util2.gone
import app.util2.showOrGone
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.OnItemClickListener
import com.selnenor.app.R
import com.selnenor.app.databinding.ItemHeaderMemeSearchBinding
import com.selnenor.app.databinding.SubItemMemeSearchBinding
import com.selnenor.app.ui.meme.api.MemeCoinTheme

/**
 * Header of the meme search list: the "explore" row of coin themes that MemeViewModel loads.
 * The section stays hidden until the themes arrive and while the list is empty.
 */
class MemeHeaderHolder(
    val binding: ItemHeaderMemeSearchBinding,
    viewModel: MemeViewModel
) {
    private var exploreItemClick: ((MemeCoinTheme?) -> Unit)? = null

    private val exploreAdapter =
        object : BindingListAdapter<SubItemMemeSearchBinding, MemeCoinTheme>(binding.root.context) {
            override fun buildBinding(parent: ViewGroup): SubItemMemeSearchBinding {
                return SubItemMemeSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            override fun onBindDefViewHolder(binding: SubItemMemeSearchBinding, model: MemeCoinTheme) {
                binding.ivIcon.loadCircle(model.logoUrl, R.drawable.icon_coin_default)
                binding.ivChain.gone()
                binding.tvName.text = model.theme
            }
        }

    init {
        // No search history is kept on this screen, so only the explore section is used.
        binding.layoutMemeSearchHistory.gone()
        binding.layoutMemeSearchExplore.gone()
        binding.recyclerMemeSearchExplore.layoutManager =
            SelnenorLinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        exploreAdapter.setOnItemClickListener(OnItemClickListener { _, theme -> exploreItemClick?.invoke(theme) })
        binding.recyclerMemeSearchExplore.adapter = exploreAdapter
        // The binding is inflated from the screen's own inflater, so its context is the screen.
        (binding.root.context as? LifecycleOwner)?.let { owner ->
            viewModel.explorerThemeLiveData.observe(owner) { themes ->
                exploreAdapter.setData(themes.orEmpty().toMutableList())
                binding.layoutMemeSearchExplore.showOrGone(!themes.isNullOrEmpty())
            }
        }
    }

    /**
     * Called with the tapped theme of the explore row.
     */
    fun setExploreItemClick(click: (MemeCoinTheme?) -> Unit) {
        exploreItemClick = click
    }
}
