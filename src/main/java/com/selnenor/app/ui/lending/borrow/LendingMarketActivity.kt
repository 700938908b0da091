/*
 * Shows the borrow and supply lending markets as two tabs in a ViewPager, each a
 * LendingMarketView. onCreate builds the tabs, selects the starting tab from the "key_index" extra
 * (0 is borrow, 1 is supply), binds listeners, and then fetches the pool list once behind a
 * loading dialog. The same list goes to both views. The search box filters only the visible tab,
 * and switching tabs clears the search and resets the newly selected tab to its unfiltered data.
 */
package com.selnenor.app.ui.lending.borrow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.viewpager.widget.ViewPager
import app.log.Toast2
import app.net.callback.ResultCallback
import app.ui.pager.TabPagerAdapter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityLendingMarketBinding
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity
import com.selnenor.app.ui.lending.history.LendingHistoryActivity

@NBSInstrumented
class LendingMarketActivity : BaseActivity() {

    private lateinit var mBorrowView: LendingMarketView
    private lateinit var mSupplyView: LendingMarketView

    private lateinit var mBinding: ActivityLendingMarketBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLendingMarketBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The second argument is false for the borrow view and true for the supply view.
        mBorrowView = LendingMarketView(this, false)
        mSupplyView = LendingMarketView(this, true)
        // The list order must match titleList and the index checks below: index 0 is borrow and
        // index 1 is supply.
        val viewList = arrayListOf(
            mBorrowView,
            mSupplyView
        )
        val titleList = arrayListOf(
            StringUtil.getString(R.string.lending_borrow_mkt),
            StringUtil.getString(R.string.lending_supply_mkt)
        )
        val adapter = TabPagerAdapter(viewList, titleList)
        mBinding.viewPager.adapter = adapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        // Defaults to 0 (the borrow tab); only startSupply sets 1. This is read only here in
        // onCreate.
        mBinding.viewPager.currentItem = intent.getIntExtra("key_index", 0)

        bindListeners()

        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        showLoadingDialog()
        loadMarketData()
    }

    private fun loadMarketData() {
        // There is a single request, with no retry or pull-to-refresh in this class; after an
        // error both tabs stay empty until the activity is created again.
        LendingHttpApi.getLendingPoolList(object : ResultCallback<List<LendingPool>> {
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
                cancelLoadingDialog()
            }
    
            override fun onSuccess(list: List<LendingPool>?) {
                // Each view gets the same unfiltered list; per-tab selection and filtering happen
                // inside LendingMarketView.
                mBorrowView.handleMarketInfo(list, "")
                mSupplyView.handleMarketInfo(list, "")
                
                cancelLoadingDialog()
            }
        })
    }

    private fun bindListeners() {
        mBinding.backIv.setOnClickListener { finish() }
        mBinding.orderHistoryIv.setOnClickListener { LendingHistoryActivity.start(this) }
        mBinding.assetsOverviewIv.setOnClickListener { LendingDashBoardActivity.start(mContext) }
        mBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    
            override fun afterTextChanged(s: Editable?) {
                // Only the visible tab is filtered. The other tab keeps its earlier adapter
                // contents until a page change resets it.
                if (mBinding.viewPager.currentItem == 0) {
                    mBorrowView.updateAdapter(mBorrowView.getFilterData(s.toString()))
                } else {
                    mSupplyView.updateAdapter(mSupplyView.getFilterData(s.toString()))
                }
            }
        })
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    
            override fun onPageSelected(position: Int) {
                // Clearing the text also fires afterTextChanged, which filters the current tab
                // with an empty query; the explicit reset below does the same thing again.
                mBinding.searchEt.setText("")
                if (mBinding.viewPager.currentItem == 0) {
                    mBorrowView.updateAdapter(mBorrowView.getFilterData(""))
                } else {
                    mSupplyView.updateAdapter(mSupplyView.getFilterData(""))
                }
            }
    
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    companion object {
        /**
         * Together, SINGLE_TOP and CLEAR_TOP mean that if an instance already exists in the task,
         * the activities above it are removed and that instance is reused instead of a new one
         * being stacked.
         */
        fun start(context: Context) {
            val intent = Intent(context, LendingMarketActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        fun startSupply(context: Context) {
            val intent = Intent(context, LendingMarketActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // onCreate reads this value to open on the supply tab.
            intent.putExtra("key_index", 1)
            context.startActivity(intent)
        }
    }
}
