/*
 * Shows a dialog with two tabbed pages of collateral rules read from ConfigManager. One page lists
 * discount coefficients; the other lists conversion rates and debt limits. onCreateView builds
 * both pages, gives them and their titles to a pager adapter, links the tab strip and registers a
 * listener. On each page selection the listener calls refreshTipText, which swaps the tip text to
 * match the current page. Each page is a LinearLayout that inflates its own binding, fills a
 * RecyclerView through a list adapter and orders its rows by descending rate.
 */
package com.selnenor.app.ui.trade.contract.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.config.item.Collaterals
import com.selnenor.app.databinding.AdapterMultiAssetsRulesDiscountrateBinding
import com.selnenor.app.databinding.AdapterMultiAssetsRulesExchangerateBinding
import com.selnenor.app.databinding.DialogMultiAssetsRulesBinding
import com.selnenor.app.databinding.LayoutMultiAssetsDiscountRateBinding
import com.selnenor.app.databinding.LayoutMultiAssetsExchangeRateBinding
import app.ui.list.BindingListAdapter
import app.ui.pager.TabPagerAdapter
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.util.currency.CurrencyUtils
import app.util2.formatDouble
import app.util2.formatNumberComma3
import app.util2.multiply
import app.util2.safeFixedUp

class ContractMultiAssetsRulesDialog(context: Context) : SingleBindingDialog<DialogMultiAssetsRulesBinding>(context) {
    override fun getViewBinding(): DialogMultiAssetsRulesBinding {
        return DialogMultiAssetsRulesBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(customView: View?) {
        val discountRateView = DiscountRateView(context)
        val exchangeRateView = ExchangeRateView(context)

        // Views and titles are listed in the same order: the discount page and its title first,
        // the exchange page and its title second.
        val views = mutableListOf<LinearLayout>(discountRateView, exchangeRateView)
        val titles = mutableListOf<String>(
            StringUtil.getString(R.string.multi_assets_discount_rate),
            StringUtil.getString(R.string.multi_assets_exchange_rate)
        )

        val adapter = TabPagerAdapter(views, titles)
        binding.viewpager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewpager)

        // Only page selection matters here; both scroll callbacks are left empty.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                refreshTipText()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Called once directly because the listener does not fire for the initially shown page, so
        // the tip would otherwise stay unset until the user switches tabs.
        refreshTipText()
    }

    fun refreshTipText() {
        // Any index other than 0 gets the exchange-rate text, which joins the title and content
        // strings with a newline.
        if (binding.viewpager.currentItem == 0) {
            binding.tipTv.text = StringUtil.getString(R.string.multi_assets_discount_rate_desc)
        } else {
            binding.tipTv.text = "${StringUtil.getString(R.string.multi_assets_exchange_rate_desc_title)}\n${StringUtil.getString(R.string.multi_assets_exchange_rate_desc_content)}"
        }
    }

    inner class DiscountRateView(context: Context) : LinearLayout(context) {
        val binding: LayoutMultiAssetsDiscountRateBinding

        init {
            // Passing true attaches the inflated layout as a child of this LinearLayout.
            binding = LayoutMultiAssetsDiscountRateBinding.inflate(LayoutInflater.from(context), this, true)
            binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
            val adapter = DiscountRateAdapter(context)
            binding.recyclerView.adapter = adapter

            // The !! throws NullPointerException if allPerpCollaterals is null when the dialog
            // opens.
            val collaterals = ConfigManager.getInstance().allPerpCollaterals!!
            // Rows flagged markDelete are dropped, then the rest are ordered by coefficient,
            // highest first; for example, coefficients 0.95, 0.8 and 1.0 are shown as 1.0, 0.95
            // and 0.8.
            val showList = collaterals.filter { !it.markDelete }.sortedWith(DiscountRateComparator())
            adapter.setData(showList)
        }

        inner class DiscountRateAdapter(private val context: Context) : BindingListAdapter<AdapterMultiAssetsRulesDiscountrateBinding, Collaterals>(context) {
            override fun buildBinding(parent: ViewGroup): AdapterMultiAssetsRulesDiscountrateBinding {
                return AdapterMultiAssetsRulesDiscountrateBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun onBindDefViewHolder(binding: AdapterMultiAssetsRulesDiscountrateBinding, data: Collaterals) {
                binding.currencyTv.text = CurrencyUtils.getDisplayName(data.currency)
                // USDT skips its coefficient and always shows 100.00%; every other currency has
                // its coefficient multiplied by 100 and passed to formatDouble(2) before the
                // percent sign is appended.
                if (data.currency == "USDT") {
                    binding.rateTv.text = "100.00%"
                } else {
                    binding.rateTv.text = "${(data.coefficient multiply 100.0).formatDouble(2)}%"
                }
            }
        }

        // Highest discount coefficient first
        inner class DiscountRateComparator() : Comparator<Collaterals> {
            override fun compare(o1: Collaterals, o2: Collaterals): Int {
                // Swapping o2 and o1 reverses the natural order, so larger coefficients come
                // first; equal values return 0 and, because sortedWith is stable, keep their
                // filtered order.
                return compareValues(o2.coefficient, o1.coefficient)
            }
        }
    }

    inner class ExchangeRateView(context: Context) : LinearLayout(context) {
        val binding: LayoutMultiAssetsExchangeRateBinding

        init {
            binding = LayoutMultiAssetsExchangeRateBinding.inflate(LayoutInflater.from(context), this, true)
            binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
            val adapter = ExchangeRateAdapter(context)
            binding.recyclerView.adapter = adapter

            // Reads allCollaterals, not allPerpCollaterals as the discount page does, and the !!
            // throws NullPointerException if it is null.
            val collaterals = ConfigManager.getInstance().allCollaterals!!
            // A row is kept when perpCollateral or perpLoan is true and markDelete is false; for
            // example, perpCollateral false with perpLoan true is kept, while any row with
            // markDelete true is dropped.
            val showList = collaterals.filter { (it.perpCollateral || it.perpLoan) && !it.markDelete }.sortedWith(ExchangeRateComparator())
            adapter.setData(showList)
        }

        inner class ExchangeRateAdapter(private val context: Context) : BindingListAdapter<AdapterMultiAssetsRulesExchangerateBinding, Collaterals>(context) {
            override fun buildBinding(parent: ViewGroup): AdapterMultiAssetsRulesExchangerateBinding {
                return AdapterMultiAssetsRulesExchangerateBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun onBindDefViewHolder(binding: AdapterMultiAssetsRulesExchangerateBinding, data: Collaterals) {
                binding.currencyTv.text = CurrencyUtils.getDisplayName(data.currency)
                // USDT again shows a fixed 100.00% instead of its convertRate.
                if (data.currency == "USDT") {
                    binding.exchangeRateTv.text = "100.00%"
                } else {
                    binding.exchangeRateTv.text = "${(data.convertRate multiply 100.0).formatDouble(2)}%"
                }
                // This column shows debtLimit rather than a rate, passed through safeFixedUp(0)
                // and then formatNumberComma3.
                binding.autoConverseTv.text = (data.debtLimit.safeFixedUp(0)).formatNumberComma3()
            }
        }

        // Highest convert rate first
        inner class ExchangeRateComparator() : Comparator<Collaterals> {
            override fun compare(o1: Collaterals, o2: Collaterals): Int {
                // Same descending order as the discount comparator, keyed on convertRate; ties
                // keep their filtered order.
                return compareValues(o2.convertRate, o1.convertRate)
            }
        }
    }
}
