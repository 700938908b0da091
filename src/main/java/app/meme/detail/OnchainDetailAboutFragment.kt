/*
 * Shows the About tab of a meme coin: its description, link icons, shortened address and market
 * figures. onCreate reads the ccy argument and observes coin details from a view model scoped to
 * the host activity. Each update stores the detail and rebinds the fields. Click handlers set in
 * onViewCreated read the stored detail, so the link icons do nothing until the first update. The
 * description starts collapsed to four lines with a show-more button, and the expanded flag keeps
 * later updates from collapsing it again.
 */
package app.meme.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.date.DateUtils
import app.log.Toast2
import app.text2.ifEmpty2
import app.text2.safeSub
import app.util.DecimalUtils
import app.util2.formatDouble
import app.util2.formatNumberComma3
import app.util2.gone
import app.util2.removeExtraZeroAtEnd
import app.util2.clicks
import app.util2.visible
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FragmentOnchainDetailAboutBinding
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.base.BaseBindingFragment
import com.selnenor.app.ui.meme.api.MemeCoinDetail

class OnchainDetailAboutFragment : BaseBindingFragment<FragmentOnchainDetailAboutBinding>() {

    /**
     * Null until the first LiveData update; the link handlers check it before routing.
     */
    var detail: MemeCoinDetail? = null
    var expanded = false
    /**
     * Lazy, so the activity is first needed in onCreate. Any caller using the same activity's
     * ViewModelProvider gets this same instance and its data.
     */
    private val viewModel by lazy {
        createViewModel()
    }
    var ccy = ""

    private fun createViewModel(): MemeCoinDetailViewModel {
        return ViewModelProvider(requireActivity()).get(MemeCoinDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves an empty string, and the address click still copies it.
        ccy = arguments?.getString("ccy") ?: ""
        viewModel.coinDetailLiveData.observe(this) {
            onCoinDetailChanged(it)
        }
    }

    private fun onCoinDetailChanged(detail: MemeCoinDetail) {
        this.detail = detail
        bindDetail(detail)
    }

    private fun bindDetail(data: MemeCoinDetail) {
        // The icons are only hidden here and never shown again, so a later update that adds a link
        // leaves them gone.
        if (data.twitter.isNullOrEmpty()) {
            gone(binding.xIv)
        }
        if (data.homepage.isNullOrEmpty()) {
            gone(binding.browserIv)
        }
        binding.descTv.text = data.desc.ifEmpty2(StringUtil.getString(R.string.common_double_dash))
        if (!expanded) {
            // Posting waits for layout, because lineCount is only known once the text has been
            // laid out.
            binding.descTv.post {
                updateShowMore()
            }
        }
        val address = data.ccy
        binding.addressTv.text = if (address.isNullOrEmpty()) {
            "--"
        } else {
            "${address.safeSub(0, 6)}....${address.safeSub(address.length - 4)}"
        }
        binding.marketCapTv.text = "$" + formatDouble(data.marketCap, 2).removeExtraZeroAtEnd().formatNumberComma3()
        binding.volumeTv.text = "$" + formatDouble(data.vol24h, 2).removeExtraZeroAtEnd().formatNumberComma3()
        binding.holdersTv.text = DecimalUtils.simplifyNumberByHalfUp(data.holders, 1, 0)
        // A null circulatingSupply sets null text, which shows as empty rather than as --.
        binding.supplyTv.text = data.circulatingSupply?.removeExtraZeroAtEnd()?.formatNumberComma3()
        binding.liquidityTv.text = "$" + formatDouble(data.liquidity, 2).removeExtraZeroAtEnd().formatNumberComma3()
        // A zero timestamp means no creation time, so -- is shown.
        binding.createdTv.text = if (data.coinCreated != 0L) DateUtils.formatDate(data.coinCreated, DateUtils.yyyyMMdd) else "--"
    }

    override fun createViewBinding(container: ViewGroup?): FragmentOnchainDetailAboutBinding {
        return FragmentOnchainDetailAboutBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.xIv.clicks {
            if (!detail?.twitter.isNullOrEmpty()) {
                LinkRouter.goTwitterPersonPage(context, detail?.twitter)
            }
        }
        binding.browserIv.clicks {
            if (!detail?.homepage.isNullOrEmpty()) {
                LinkRouter.openOuterBrowser(context, detail?.homepage)
            }
        }
        binding.showMoreTv.clicks {
            binding.descTv.maxLines = Int.MAX_VALUE
            binding.descTv.ellipsize = null
            gone(binding.showMoreTv)
            expanded = true
        }
        binding.addressTv.clicks {
            Toast2.success(getString(R.string.Copied))
            // This copies the ccy argument read in onCreate, while the displayed text comes from
            // data.ccy in bindDetail.
            ClipboardUtils.copyToClipBoard(binding.addressTv.context, ccy)
        }
    }

    private fun updateShowMore() {
        // At four lines or fewer nothing changes, so short descriptions show in full without the
        // button.
        if (binding.descTv.lineCount > 4) {
            visible(binding.showMoreTv)
            binding.descTv.maxLines = 4
            binding.descTv.ellipsize = android.text.TextUtils.TruncateAt.END
        }
    }
}
