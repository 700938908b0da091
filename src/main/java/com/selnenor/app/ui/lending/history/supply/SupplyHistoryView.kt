/*
 * Shows three supply-history pages in a ViewPager with a TabLayout above it, wired once during
 * construction. Tapping a tab moves the pager and restyles tab labels, while swiping moves the tab
 * indicator and calls back here. On each page change, every page is told whether it is
 * user-visible. That is true only for the current index while pageVisible is set, and pageVisible
 * stays false until the owner calls setPageVisible(true).
 */
package com.selnenor.app.ui.lending.history.supply

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter
import com.selnenor.app.R

import com.selnenor.app.manager.lending.item.LendingConfig
import com.selnenor.app.ui.lending.history.supply.page.RedeemHistoryPage
import com.selnenor.app.ui.lending.history.supply.page.SupplyHistoryBasePage
import com.selnenor.app.ui.lending.history.supply.page.SupplyHistoryPage
import com.selnenor.app.ui.lending.history.supply.page.SupplyInterestHistoryPage

class SupplyHistoryView(context: Context) : LinearLayout(context) {
    /**
     * This order sets the pager index and tab order: 0 is supply, 1 is redeem and 2 is interest.
     */
    private val pages: MutableList<SupplyHistoryBasePage<*>> = mutableListOf<SupplyHistoryBasePage<*>>()
    private lateinit var mViewPager: ViewPager
    private var pageVisible = false

    init {
        orientation = VERTICAL
        // Inflates the same layout as the borrow history view, so the tab_layout and viewpager ids
        // found below come from it.
        LayoutInflater.from(context).inflate(R.layout.page_lending_borrow_history, this, true)
        setupViews()
    }

    private fun setupViews() {
        val tabLayout = findViewById<TabLayout?>(R.id.tab_layout)
        mViewPager = findViewById<ViewPager>(R.id.viewpager)

        pages.add(SupplyHistoryPage(getContext()))
        pages.add(RedeemHistoryPage(getContext()))
        pages.add(SupplyInterestHistoryPage(getContext()))

        mViewPager.adapter = SimplePageAdapter(pages.toList())
        // If tab_layout is missing, the !! throws and the exception is dropped, leaving a pager
        // without tabs or a page-change listener.
        try {
            bindTabs(tabLayout!!, mViewPager, pages)
        } catch (_: Exception) {
        }
    }

    private fun bindTabs(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        pages: List<SupplyHistoryBasePage<*>>
    ) {
        // Listeners are registered before tabs are added, so selecting tab 0 in addTab already
        // applies the selected label style.
        tabLayout.addOnTabSelectedListener(TabSelectionListener(viewPager))
        viewPager.addOnPageChangeListener(PageChangeListener(tabLayout, this))
        val pageCount = pages.size
        for (i in 0..<pageCount) {
            val tab = tabLayout.newTab().setText(pages.get(i).getTitle())
            tabLayout.addTab(tab, (i == 0))
        }
    }

    internal class PageChangeListener(
        layout: TabLayout?,
        private val historyView: SupplyHistoryView
    ) : TabLayout.TabLayoutOnPageChangeListener(layout
    ) {
        /**
         * The tab selection moves first, then each page's visible flag follows the new position.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            historyView.updatePageVisibility(position)
        }
    }

    internal class TabSelectionListener(pager: ViewPager?) : TabLayout.ViewPagerOnTabSelectedListener(pager
    ) {
        override fun onTabSelected(tab: TabLayout.Tab) {
            super.onTabSelected(tab)
            val textView = tab.view.findViewById<TextView?>(android.R.id.text1)
            if (textView != null) {
                textView.setTextAppearance(R.style.LendingHistoryTabTextSelected)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            super.onTabReselected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            super.onTabUnselected(tab)
            val textView = tab.view.findViewById<TextView?>(android.R.id.text1)
            if (textView != null) {
                textView.setTextAppearance(R.style.LendingHistoryTabText)
            }
        }
    }

    // Only the selected page counts as user-visible, and only while this view is shown.
    private fun updatePageVisibility(position: Int) {
        var i = 0
        val pagesSize = pages.size
        // Example: with pageVisible true and position 1, only the redeem page gets true; with
        // pageVisible false, all three get false.
        while (i < pagesSize) {
            pages.get(i).updatePageUserVisible(pageVisible && position == i)
            i += 1
        }
    }

    fun changeTab(tabPosition: Int) {
        // Negative positions become 0 and anything above 4 becomes 4 before reaching the pager.
        mViewPager.setCurrentItem(tabPosition.coerceAtLeast(0).coerceAtMost(4))
    }

    fun setPageVisible(visible: Boolean) {
        pageVisible = visible
        updatePageVisibility(mViewPager.currentItem)
    }

    fun updateCurrencies(data: LendingConfig) {
        // Each page gets the same loanCurrencies list from the config.
        for (page in pages) {
            page.updateCurrencies(data.loanCurrencies)
        }
    }
}
