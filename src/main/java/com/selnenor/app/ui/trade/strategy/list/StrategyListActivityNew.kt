/*
 * Hosts two tabs, for running and past strategies, in a ViewPager. It shows a loading dialog while
 * the shared StrategyListViewModel reports a Loading state. The view model is scoped to this
 * activity, so a fragment that asks this activity's ViewModelProvider for it gets the same
 * instance.
 */
package com.selnenor.app.ui.trade.strategy.list

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivityStragegyList2Binding
import com.selnenor.app.ui.base.BaseBindingActivity
import app.paging.LoadState

class StrategyListActivityNew : BaseBindingActivity<ActivityStragegyList2Binding>() {
    /**
     * The viewModels delegate creates the instance lazily, on the first read of viewModel.
     */
    private val viewModelDelegate = viewModels<StrategyListViewModel>()
    private val viewModel get() = viewModelDelegate.value

    override fun initView() {
        binding.viewPager.adapter =
            StrategyPagerAdapter(supportFragmentManager)
        binding.tabLayout.setViewPager(
            binding.viewPager,
            arrayOf<String>(getString(R.string.bot_active), getString(R.string.meme_history))
        )
    }

    override fun observeLiveData() {
        viewModel.loadStateLiveData.observe(this) {
            if (it is LoadState.Loading) {
                showLoadingDialog()
            } else {
                cancelLoadingDialog()
            }
        };
        // The dialog shows before any state arrives and closes on the first state that is not
        // Loading.
        showLoadingDialog()
    }

    // behavior 1: only the current fragment is resumed
    internal class StrategyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, 1) {
        override fun getItem(position: Int): Fragment {
            // Position 0 is the running list and position 1 the history list, matching the tab
            // title order; getCount allows only these two.
            return if (position == 0) {
                StrategyActiveFragment()
            } else {
                StrategyListFragment()
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }
}
