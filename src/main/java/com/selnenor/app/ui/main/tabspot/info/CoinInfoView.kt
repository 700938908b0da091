/*
 * Shows a coin's details in a ViewPager. The first page is for token info, and a second page holds
 * the security assessment when the data has one; two tab labels switch between them. setSymbol
 * stores the symbol, derives the base currency and calls refresh, which fetches category
 * percentages for that currency and hands them to the token page. setCoinInfoData passes the coin
 * data to both pages and rebuilds the adapter with one or two pages. Every page selection, from a
 * swipe or a debounced tab click, restyles the labels and logs an analytics click.
 */
package com.selnenor.app.ui.main.tabspot.info

import app.analytics.Analytics2
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.net.callback.ResultCallback
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.databinding.LayoutCoinInfoBinding
import app.log.Toast2
import app.ui.pager.TabPagerAdapter
import app.setting.LanguageUtils
import app.util2.gone
import app.util2.setTextFontWeight
import app.util2.visible

/**
 * mIsSpotPage only chooses the analytics category, either "spot_info" or "contract_info".
 */
@SuppressLint("ViewConstructor")
class CoinInfoView(context: Context, private val mIsSpotPage: Boolean) : LinearLayout(context) {

    /**
     * The layout is inflated with attachToRoot true, so it becomes this LinearLayout's child.
     */
    private val binding = LayoutCoinInfoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both pages are created once and reused each time the adapter is rebuilt, so their content
     * carries across setCoinInfoData calls.
     */
    private val tokenInfoView = TokenInfoView(context)
    private val securityAssessmentView = SecurityAssessmentView(context)
    private var symbol: String = ""
    /**
     * Set by setSymbol, and sent as the currency query parameter by getCategoryPercentData.
     */
    private var baseCurrency: String = ""

    init {
        val list = arrayListOf(tokenInfoView, securityAssessmentView)
        binding.infoPager.adapter = TabPagerAdapter(list)
        binding.infoPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateTabSelection()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.tokenInfoTv.setOnClickListener(TokenInfoClickListener(500,binding.tokenInfoTv,this))
        binding.securityAssTv.setOnClickListener(SecurityInfoClickListener(500,binding.securityAssTv,this))
        binding.infoPager.setCurrentItem(0)
        // Calling this directly styles the labels for page 0 without waiting on the listener.
        updateTabSelection()
    }

    private fun getCategoryPercentData() {
        val params = HashMap<String,String>(2)
        params["currency"] = baseCurrency
        params["lang"] = LanguageUtils.getAppLanguage()
        // Sends baseCurrency and the app language. On success the bean goes to the token page; on
        // failure a toast shows the error message, which is null when e is null.
        HttpClientRequest.get("selnenor-common-service/public/data/category/percent/list")
            .setQueryParams(params)
            .setResponseDataType(CategoryPercentBean::class.java)
            .setCommonCallback(object : ResultCallback<CategoryPercentBean> {
                override fun onSuccess(bean: CategoryPercentBean) {
                    tokenInfoView.setCategoryPercentData(bean)
                }
                override fun onError(e: SelnenorException?) {
                    Toast2.error(e?.errorMsg)
                }
            }).build().request()
    }

    private fun updateTabSelection() {
        val selectedColor = ContextCompat.getColor(context, R.color.text_h1)
        val defaultColor = ContextCompat.getColor(context, R.color.text_h3)
        // Index 0 is the token page, and any other index is treated as the security page.
        if(binding.infoPager.currentItem == 0) {
            binding.tokenInfoTv.setTextColor(selectedColor)
            binding.tokenInfoTv.setBackgroundResource(R.drawable.shape_solid_background2_corner_4dp)
            binding.tokenInfoTv.setTextFontWeight(700)

            binding.securityAssTv.setTextColor(defaultColor)
            // A ColorDrawable with no color set draws transparent, which clears the highlighted
            // background.
            binding.securityAssTv.background = ColorDrawable()
            binding.securityAssTv.setTextFontWeight(500)

            // An analytics click is logged every time this runs, including once from init before
            // any user action.
            if (mIsSpotPage)  Analytics2.click("spot_info", "information")
            else Analytics2.click("contract_info", "information")

        } else {
            binding.securityAssTv.setTextColor(selectedColor)
            binding.securityAssTv.setBackgroundResource(R.drawable.shape_solid_background2_corner_4dp)
            binding.securityAssTv.setTextFontWeight(700)

            binding.tokenInfoTv.setTextColor(defaultColor)
            binding.tokenInfoTv.background = ColorDrawable()
            binding.tokenInfoTv.setTextFontWeight(500)

            if (mIsSpotPage) Analytics2.click("spot_info", "security")
            else Analytics2.click("contract_info", "security")

        }
    }

    fun refresh() {
        getCategoryPercentData()
    }

    fun setCoinInfoData(data: CoinInfoBean?) {
        tokenInfoView.setInfoData(data)
        // When data is null or has no assessment, the tabs are hidden and the pager holds only the
        // token page at index 0.
        if (data?.securityAssessmentVo == null) {
            binding.infoTabLayout.gone()
            val list = arrayListOf(tokenInfoView)
            binding.infoPager.adapter = TabPagerAdapter(list)
            binding.infoPager.setCurrentItem(0)
        } else {
            binding.infoTabLayout.visible()
            // The index is saved because a new adapter replaces the old one. It is restored
            // without animation, so a user on page 1 stays on page 1 after new data arrives.
            val current = binding.infoPager.currentItem
            val list = arrayListOf(tokenInfoView, securityAssessmentView)
            binding.infoPager.adapter = TabPagerAdapter(list)
            binding.infoPager.setCurrentItem(current, false)
        }
        // This runs in both branches, so the security page gets the data even when it is not in
        // the pager.
        securityAssessmentView.setInfoData(data)
    }

    fun setSymbol(symbol: String) {
        this.symbol = symbol
        // baseCurrency must be derived before refresh, because the request reads it.
        baseCurrency = SymbolUtils.toBase(symbol)
        tokenInfoView.symbol = this.symbol
        refresh()
    }

    // Ignores clicks that come within intervalMillis of the last accepted one.
    class TokenInfoClickListener(
        private val intervalMillis: Int,
        private val targetView: View,
        private val coinInfoView: CoinInfoView
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first click always passes the interval check.
         */
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            // The comparison is strict: with an interval of 500 and the last accepted click at
            // 1000, a click at 1500 is ignored and one at 1501 is accepted.
            if (currentTime - lastClickTime > intervalMillis) {
                lastClickTime = currentTime
                coinInfoView.binding.infoPager.setCurrentItem(0)
            }
        }
    }

    // Ignores clicks that come within intervalMillis of the last accepted one.
    class SecurityInfoClickListener(
        private val intervalMillis: Int,
        private val targetView: View,
        private val coinInfoView: CoinInfoView
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > intervalMillis) {
                lastClickTime = currentTime
                // Index 1 is the security page; its tab label is hidden whenever the pager holds
                // only the token page.
                coinInfoView.binding.infoPager.setCurrentItem(1)
            }
        }
    }
}
