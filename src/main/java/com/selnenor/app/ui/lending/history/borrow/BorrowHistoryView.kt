/*
 * Shows five borrow-history pages in a ViewPager with a TabLayout above it, all inflated and wired
 * during construction. Tapping a tab moves the pager and restyles tab labels, while swiping moves
 * the tab indicator and calls back here. On each page change, every page is told whether it is
 * user-visible. That is true only for the current index, and only while pageVisible is set.
 * pageVisible starts false, so no page counts as visible until the owner calls
 * setPageVisible(true).
 */
package com.selnenor.app.ui.lending.history.borrow

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter
import com.selnenor.app.R

import com.selnenor.app.manager.lending.item.LendingConfig
import com.selnenor.app.ui.lending.history.borrow.page.BorrowHistoryPage
import com.selnenor.app.ui.lending.history.borrow.page.BorrowLoanHistoryPage
import com.selnenor.app.ui.lending.history.borrow.page.BorrowRepayHistoryPage
import com.selnenor.app.ui.lending.history.borrow.page.CollateralHistoryPage
import com.selnenor.app.ui.lending.history.borrow.page.InterestHistoryPage
import com.selnenor.app.ui.lending.history.borrow.page.LiquidationHistoryPage

class BorrowHistoryView(context: Context) : LinearLayout(context) {
    /**
     * This order sets both the pager index and the tab order: index 0 is loans and index 4 is
     * interest.
     */
    private val pages: MutableList<BorrowHistoryPage> = mutableListOf<BorrowHistoryPage>()
    private lateinit var mViewPager: ViewPager
    private var pageVisible = false

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.page_lending_borrow_history, this, true)
        setupViews()
    }

    private fun setupViews() {
        val tabLayout = findViewById<TabLayout?>(R.id.tab_layout)
        mViewPager = findViewById<ViewPager>(R.id.viewpager)

        pages.add(BorrowLoanHistoryPage(getContext()))
        pages.add(BorrowRepayHistoryPage(getContext()))
        pages.add(CollateralHistoryPage(getContext()))
        pages.add(LiquidationHistoryPage(getContext()))
        pages.add(InterestHistoryPage(getContext()))

        mViewPager.adapter = SimplePageAdapter(pages.toList())
        // If the layout has no tab_layout, the !! throws and the catch drops it. The pager keeps
        // its adapter but gets no tabs and no page-change listener, so swipes then never reach
        // updatePageVisibility.
        try {
            bindTabs(tabLayout!!, mViewPager, pages)
        } catch (_: Exception) {
        }
    }

    private fun bindTabs(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        pages: List<BorrowHistoryPage>
    ) {
        // Listeners are attached before any tab is added, so selecting tab 0 inside addTab already
        // reaches TabSelectionListener and gives the first label its selected style.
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
        private val historyView: BorrowHistoryView
    ) :
        TabLayout.TabLayoutOnPageChangeListener(layout) {
        /**
         * The superclass moves the tab selection first, then every page's visible flag is
         * recomputed for the new position.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            historyView.updatePageVisibility(position)
        }
    }

    internal class TabSelectionListener(pager: ViewPager?) :
        TabLayout.ViewPagerOnTabSelectedListener(pager) {
        override fun onTabSelected(tab: TabLayout.Tab) {
            super.onTabSelected(tab)
            // The label is looked up by android.R.id.text1 inside the tab view; if that lookup
            // returns null, the style stays unchanged.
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
        // Example: with pageVisible true and position 2, page 2 gets true and pages 0, 1, 3 and 4
        // get false; with pageVisible false, all five get false.
        var i = 0
        val pagesSize = pages.size
        while (i < pagesSize) {
            pages.get(i).updatePageUserVisible(pageVisible && position == i)
            i += 1
        }
    }

    fun changeTab(tabPosition: Int) {
        // Positions are clamped to 0..4, the indices of the five pages, so -1 opens loans and 9
        // opens interest.
        mViewPager.setCurrentItem(tabPosition.coerceAtLeast(0).coerceAtMost(4))
    }

    fun setPageVisible(visible: Boolean) {
        pageVisible = visible
        // Uses the pager's current item, so the page last swiped to is the one marked visible.
        updatePageVisibility(mViewPager.currentItem)
    }

    fun updateCurrencies(data: LendingConfig) {
        for (page in pages) {
            page.updateCurrencies(data.loanCurrencies)
        }
    }
}
