/*
 * Hosts the lending home screen: a two-page ViewPager with a borrow view at index 0 and a supply
 * view at index 1, plus a header counting ongoing orders. The starting page comes from the
 * "tabIndex" extra in onCreate or onNewIntent, and page changes and onResume call onVisible on the
 * page shown. The ongoing count is the sum of two totals filled by separate network calls for
 * active loans and supply orders. loadActiveOrderCount starts both calls on resume and on
 * loan-created or repay events, which come through EventBus between onCreate and onDestroy.
 */
package com.selnenor.app.ui.lending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.net.callback.ResultCallback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.item.LoanActiveResponse
import com.selnenor.app.manager.lending.item.LoanHistoryQueryParams
import com.selnenor.app.manager.lending.item.LoanSupplyActiveOrderResponse
import com.selnenor.app.manager.lending.item.LoanSupplyQueryParams
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.borrow.LendingHomeBorrowView
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity
import com.selnenor.app.ui.lending.history.LendingHistoryActivity
import com.selnenor.app.ui.lending.supply.LendingHomeSupplyView
import app.lending.event.LoanCreatedEvent
import app.compose.stability.LendingRepayEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.pager.TabPagerAdapter
import app.log.Toast2

@NBSInstrumented
class LendingHomeActivity : BaseActivity() {

    private lateinit var ongoingView: TextView
    private lateinit var viewPager: ViewPager
    private lateinit var borrowView: LendingHomeBorrowView
    private lateinit var supplyView: LendingHomeSupplyView
    private lateinit var tabLayout: SlidingScaleTabLayout
    /**
     * Selected page index, 0 for borrow and 1 for supply. Any other value from the extra makes
     * onResume notify neither view.
     */
    private var currentTab = 0
    /**
     * The two totals are cached separately, so whichever response arrives second shows the full
     * sum. Until the other call answers, its total is 0 on a fresh screen or the value from the
     * previous load.
     */
    private var activeOrderTotal: Int = 0
    private var supplyOrderTotal: Int = 0

    companion object {

        fun startWithTab(context: Context, index: Int) {
            // With CLEAR_TOP and SINGLE_TOP, an existing instance in the task is reused,
            // activities above it are removed, and the intent is delivered to onNewIntent instead
            // of creating a new screen.
            val intent = Intent(context, LendingHomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .apply {
                    putExtra("tabIndex", index)
                }
            context.startActivity(intent)
        }

        fun start(context: Context) {
            startWithTab(context, 0)
        }

        fun startSupply(context: Context) {
            startWithTab(context, 1)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initView, which uses currentTab to choose the starting page.
        currentTab = intent.getIntExtra("tabIndex", 0)
        setContentView(R.layout.activity_lending_home)
        initView()
        initClickListeners()
        // Registered after initView, so subscribers never run before the lateinit views are
        // assigned.
        EventBus.getDefault().register(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest intent, so later reads see this tab
        // index.
        setIntent(intent)
        currentTab = intent.getIntExtra("tabIndex", 0)
        // If the page changes, this fires onPageSelected. onResume, which follows onNewIntent,
        // also notifies the current page.
        viewPager.setCurrentItem(currentTab)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initClickListeners() {
        findViewById<View>(R.id.backIv).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.assetsOverviewIv).setOnClickListener {
            LendingDashBoardActivity.start(this)
        }
        findViewById<View>(R.id.orderHistoryIv).setOnClickListener {
            // Opens the history screen on the page that matches the tab currently shown.
            if (isBorrowTabSelected()) {
                LendingHistoryActivity.start(this)
            } else {
                LendingHistoryActivity.startSupplyPage(this)
            }
        }
        ongoingView.setOnClickListener {
            // Sends 1 for the borrow page and 2 for the supply page to the dashboard.
            if (viewPager.currentItem == 0) {
                LendingDashBoardActivity.start(this, 1)
            } else {
                LendingDashBoardActivity.start(this, 2)
            }

        }
        // Added after initView has already set the starting item, so that first setCurrentItem
        // does not reach onPageSelected; onResume handles the first onVisible.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                currentTab = position
                if (currentTab == 0) {
                    borrowView.onVisible()
                } else if (currentTab == 1) {
                    supplyView.onVisible()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    fun isBorrowTabSelected(): Boolean{
        return viewPager.currentItem == 0
    }

    private fun initView() {
        ongoingView = findViewById(R.id.ongoingTv)
        // "--" stays until a count response arrives.
        ongoingView.text = StringUtil.getString(R.string.lending_ongoing_num, "--")
        tabLayout = findViewById(R.id.lendingTabLayout)
        viewPager = findViewById(R.id.viewPager)
        borrowView = LendingHomeBorrowView(this)
        supplyView = LendingHomeSupplyView(this)
        // The list order fixes the page indexes, borrow 0 and supply 1, which the currentTab
        // checks depend on.
        val view = arrayListOf<View>(borrowView, supplyView)
        val title = arrayListOf<String>(
            StringUtil.getString(R.string.lending_borrow),
            StringUtil.getString(R.string.lending_supply)
        )
        viewPager.adapter = TabPagerAdapter(view, title)
        tabLayout.setViewPager(viewPager)
        viewPager.setCurrentItem(currentTab)
    }

    /*
     * 收到借币或还款事件后，刷新进行中的单数
     */
    @Subscribe
    fun onBorrowCoin(event: LoanCreatedEvent) {
        loadActiveOrderCount()
    }

    @Subscribe
    fun onRepay(event: LendingRepayEvent) {
        loadActiveOrderCount()
    }

    override fun onResume() {
        super.onResume()
        loadActiveOrderCount()
        if (currentTab == 0) {
            borrowView.onVisible()
        } else if (currentTab == 1) {
            supplyView.onVisible()
        }
    }

    fun loadSupplyOrderCount(){
        val param = LoanSupplyQueryParams()
        param.pageNum = 1
        // Only the total is read, so one item per page keeps the response small.
        param.pageSize = 1
        LendingHttpApi.getSupplyActive(param, object :
            ResultCallback<LoanSupplyActiveOrderResponse> {
            override fun onError(e: SelnenorException) {
                // On error a toast is shown, and the cached total and header text stay as they
                // were.
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: LoanSupplyActiveOrderResponse) {
                supplyOrderTotal = data.total
                // For example, 3 active and 2 supply orders show 5. If this response arrives first
                // on a fresh screen, 2 is shown until the active count arrives.
                val totalOrder = activeOrderTotal + supplyOrderTotal
                ongoingView.text = StringUtil.getString(R.string.lending_ongoing_num, totalOrder)
            }
        })
    }
    fun loadActiveOrderCount() {
        val activeOrderParam = LoanHistoryQueryParams()
        activeOrderParam.loanCurrency = 0
        activeOrderParam.pageNum = 1
        activeOrderParam.pageSize = 1
        LendingHttpApi.getActiveOrderList(activeOrderParam, object :
            ResultCallback<LoanActiveResponse> {
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: LoanActiveResponse) {
                activeOrderTotal = data.total
                val totalOrder = activeOrderTotal + supplyOrderTotal
                ongoingView.text = StringUtil.getString(R.string.lending_ongoing_num, totalOrder)
            }
        })

        // Started right after the active-order request without waiting for it, so both run at once
        // and the header updates on each response.
        loadSupplyOrderCount()

    }


}
