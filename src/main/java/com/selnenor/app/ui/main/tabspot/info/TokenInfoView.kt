/*
 * Shows a token's information panel: assigning `symbol` sets the name and icon, stores the
 * currency code and sends a FAQ request whose callback fills or hides the FAQ section.
 * `setInfoData` fills the description, basic figures, official links, social media, team and
 * investor sections, hiding any section whose data is missing, and `setCategoryPercentData` fills
 * the horizontal tag row. The adapters are created once in `init` and reused, and each `set*` call
 * replaces the earlier content. `coinInfo` keeps the last info passed in so the copy-address
 * button can read it when clicked.
 */
package com.selnenor.app.ui.main.tabspot.info

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.callback.ResultCallback
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.databinding.AdapterTokenInfoFaqBinding
import com.selnenor.app.databinding.AdapterTokenInfoInvestorsBinding
import com.selnenor.app.databinding.AdapterTokenInfoSocialBinding
import com.selnenor.app.databinding.AdapterTokenInfoTagBinding
import com.selnenor.app.databinding.AdapterTokenInfoTeamMembersBinding
import com.selnenor.app.databinding.LayoutTokenInfoBinding
import com.selnenor.app.message.router.LinkRouter
import app.util.currency.CurrencyUtils
import app.date.DateUtils
import lending.LendingUtils
import app.log.Toast2
import app.resource.setVisibleOrGone
import app.setting.LanguageUtils
import app.url.ApiUrls
import app.util2.doubleToString
import app.util2.formatNumberComma3
import app.util2.gone
import app.util2.safeDouble
import app.util2.visible

/** Runs [block] on click, ignoring clicks within [interval] ms of the last handled one. */
private inline fun <T : View> T.setThrottledClickListener(
    interval: Int = 500,
    crossinline block: (T) -> Unit
) {
    // Each call makes its own timestamp, starting at 0, so the first click always passes.
    // Registering a new listener on the same view starts a fresh timestamp. Example with interval
    // 500: clicks at 1000, 1300 and 1600 ms run at 1000, skip 1300 (300 is not > 500), then run at
    // 1600 (600 > 500, measured from the last handled click).
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The comparison is strict, so a click exactly `interval` ms after the last handled one is
        // dropped.
        if (now - lastClickTime > interval) {
            lastClickTime = now
            block(this)
        }
    }
}

/**
 * A Kotlin class runs its property initializers and `init` blocks in declaration order. `binding`
 * is declared above `init`, so the views exist before the adapters and listeners are attached.
 */
class TokenInfoView @kotlin.jvm.JvmOverloads constructor(context: Context) : android.widget.LinearLayout(context) {
    /**
     * Derived from `symbol` through `SymbolUtils.toBase`. The display name, the icon URL and
     * `currencyCode` all use it.
     */
    private var baseSymbol = ""
    /**
     * The most recent argument to `setInfoData`, which may be null. The copy-address listener
     * reads it when clicked, not when the listener is set up.
     */
    private var coinInfo: CoinInfoBean? = null
    var symbol = ""
        set(value) {
            field = value
            // `baseSymbol` has to be updated first because the next three statements read it.
            baseSymbol = SymbolUtils.toBase(value)
            binding.currencyTv.text = CurrencyUtils.getDisplayName(baseSymbol)
            // This icon and the name set above stay in place unless `setInfoData` later supplies a
            // non-empty `coinLogo` or `currency`.
            Glide.with(context).load(ApiUrls.getCoinImageUrl(baseSymbol))
                .into(binding.currencyIv)
            // Must be assigned before getFaqData, which sends currencyCode as the selnenorId
            // parameter.
            currencyCode = CurrencyUtils.getCurrencyCode(baseSymbol)

            // Every assignment sends a request, even if the value is unchanged. The FAQ section is
            // refilled when each response arrives.
            getFaqData()
        }
    /**
     * Stays 0 until `symbol` is first assigned. It is public, so a value written directly is
     * overwritten by the next `symbol` assignment.
     */
    var currencyCode = 0

    /**
     * Inflated with this view as the parent and attached at once, so the layout's views become
     * children of this `LinearLayout`.
     */
    private val binding: LayoutTokenInfoBinding =
        LayoutTokenInfoBinding.inflate(android.view.LayoutInflater.from(context), this, true)

    /**
     * These are assigned in `initRecyclerViews`, which runs from `init`, so they are set before
     * any public method can be called.
     */
    private lateinit var tagAdapter: CoinTagAdapter
    private lateinit var socialMediaAdapter: SocialMediaAdapter
    private lateinit var teamMembersAdapter: TeamMembersAdapter
    private lateinit var investorsAdapter: InvestorsAdapter


    init {
        initRecyclerViews()
        initClickListeners()
    }

    /**
     * Sends a GET request with three query parameters. The response is parsed into `FaqDataBean`
     * and passed to `FaqRequestCallback`, which shows or hides `faqLayout`.
     */
    private fun getFaqData() {
        // The initial capacity of 3 matches the three entries put below.
        val queryParams = HashMap<String, String>(3)
        queryParams["selnenorId"] = currencyCode.toString()
        queryParams["channel"] = "ANDROID"
        queryParams["lang"] = LanguageUtils.getAppLanguage()

        HttpClientRequest.get("selnenor-activity/public/md/seo/coin/info")
            .setQueryParams(queryParams)
            .setResponseDataType(FaqDataBean::class.java)
            .setCommonCallback(FaqRequestCallback())
            .build()
            .request()
    }

    /**
     * This and `hasContractAddressLayout` run the same test. One controls the copy icon and the
     * other the contract-address row, both in `bindBasicInfo`.
     */
    private fun hasContractAddress(vo: BasicInformationVo): Boolean {
        return vo.contractAddress.isNotEmpty()
    }

    /**
     * True if any of the four optional fields has a value. For example, favoritedRate 0, empty
     * chainName and a non-empty contractAddress give true, so `extraInfoLayout` stays visible
     * while its inner rows are toggled one by one.
     */
    private fun hasExtraInfo(vo: BasicInformationVo): Boolean {
        return vo.favoritedRate > 0 || vo.chainName.isNotEmpty() || vo.contractAddress.isNotEmpty() || vo.numOfHoldAddresses > 0
    }

    private fun hasFavoritedRate(vo: BasicInformationVo): Boolean {
        return vo.favoritedRate > 0
    }

    private fun hasChainName(vo: BasicInformationVo): Boolean {
        return vo.chainName.isNotEmpty()
    }

    private fun hasContractAddressLayout(vo: BasicInformationVo): Boolean {
        return vo.contractAddress.isNotEmpty()
    }

    private fun hasHoldingNum(vo: BasicInformationVo): Boolean {
        return vo.numOfHoldAddresses > 0
    }

    /**
     * Removes the old rows first, so repeated FAQ responses replace the list rather than add to
     * it. Each item is shown as "order. title", for example order 2 with title "Supply" gives "2.
     * Supply". An empty list leaves the container empty but does not hide `faqLayout`; the
     * callback does that.
     */
    fun showFaqs(data: List<FaqBean>) {
        binding.faqContentView.removeAllViews()

        data.forEach {
            // The row is inflated without a parent, so its root gets its layout params from the
            // `addView` call below.
            val faqBinding = AdapterTokenInfoFaqBinding.inflate(LayoutInflater.from(context))
            faqBinding.faqItemView.setValue("${it.order}. ${it.title}", it.content)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.faqContentView.addView(faqBinding.root, layoutParams)
        }
    }

    /**
     * Sets up four lists: tags scroll horizontally with spacing, social posts are vertical, team
     * members scroll horizontally with spacing, and investors use a flexbox row that starts at the
     * leading edge.
     */
    private fun initRecyclerViews() {
        binding.coinTagRv.layoutManager =
            SelnenorLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.coinTagRv.addItemDecoration(SpacingItemDecoration(context, 8))
        tagAdapter = CoinTagAdapter(context)
        binding.coinTagRv.adapter = tagAdapter

        binding.socialMediaRv.layoutManager = SelnenorLinearLayoutManager(context)
        socialMediaAdapter = SocialMediaAdapter(context)
        binding.socialMediaRv.adapter = socialMediaAdapter

        binding.teamMembersRv.layoutManager =
            SelnenorLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.teamMembersRv.addItemDecoration(SpacingItemDecoration(context, 8))
        teamMembersAdapter = TeamMembersAdapter(context)
        binding.teamMembersRv.adapter = teamMembersAdapter

        binding.investorsRv.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        investorsAdapter = InvestorsAdapter(context)
        binding.investorsRv.adapter = investorsAdapter
    }

    /**
     * Each of the six field titles opens a bottom tip dialog with the same heading string and its
     * own explanation text. Repeated taps are throttled by the helper above.
     */
    private fun initClickListeners() {
        binding.mcrTitleTv.setThrottledClickListener {
            DialogUtils.showBottomTips(
                context,
                StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.token_info_rank_tip)
            )
        }
        binding.marketCapTitleTv.setThrottledClickListener {
            DialogUtils.showBottomTips(
                context,
                StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.token_info_mc_tip)
            )
        }
        binding.fullyDilutedMcTitleTv.setThrottledClickListener {
            DialogUtils.showBottomTips(
                context,
                StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.token_info_fully_dmc_tip)
            )
        }
        binding.circularRateTitleTv.setThrottledClickListener {
            DialogUtils.showBottomTips(
                context,
                StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.token_info_circu_rate_tip)
            )
        }
        binding.circularSupplyTitleTv.setThrottledClickListener {
            DialogUtils.showBottomTips(
                context,
                StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.token_info_circu_supply_tip)
            )
        }
        binding.totalSupplyTitleTv.setThrottledClickListener {
            DialogUtils.showBottomTips(
                context,
                StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.token_info_total_supply_tip)
            )
        }
        // Both checks use the current `coinInfo`, so the address copied is always from the latest
        // `setInfoData` call. Nothing is copied and no toast appears when info or its basic
        // section is missing.
        binding.copyAddressIv.setThrottledClickListener {
            if (coinInfo != null && coinInfo?.basicinformationVo != null) {
                val address = coinInfo?.basicinformationVo?.contractAddress
                ClipboardUtils.copyToClipBoard(context, address)
                Toast2.success(StringUtil.getString(R.string.Copied))
            }
        }
    }

    /**
     * A null argument hides only the tag row. `setInfoData(null)` also hides this row, so if it is
     * called after this method, tags already shown are hidden again.
     */
    fun setCategoryPercentData(data: CategoryPercentBean?) {
        if (data == null) {
            binding.coinTagRv.gone()
            return
        }

        binding.coinTagRv.visible()
        tagAdapter.setData(data.rows)
    }

    /**
     * `coinInfo` is stored before the null check, so after a null call the copy button does
     * nothing.
     */
    fun setInfoData(data: CoinInfoBean?) {
        coinInfo = data
        if (data == null) {
            binding.basicInfoLayout.gone()
            binding.officialLinkLayout.gone()
            binding.socialMediaLayout.gone()
            binding.teamMembersLayout.gone()
            binding.investorsLayout.gone()

            // The null case shows placeholders for the name and description. The header name and
            // icon from the `symbol` setter are left as they are.
            binding.symbolTv.text = "--"
            binding.coinDescTv.text = "--"
            binding.coinDescShowMoreLayout.gone()
            binding.coinTagRv.gone()
            return
        }

        // The server values replace the header name and icon only when they are non-empty.
        // Otherwise the values from the `symbol` setter remain.
        if (data.currency.isNotEmpty()) {
            binding.currencyTv.text = data.currency
        }
        if (data.coinLogo.isNotEmpty()) {
            Glide.with(context).load(data.coinLogo)
                .into(binding.currencyIv)
        }
        binding.symbolTv.text = data.fullName

        // These resets come before the new text is set. The line count is then measured on the
        // full description, and a collapsed state left from earlier data is cleared.
        binding.coinDescTv.maxLines = Integer.MAX_VALUE
        binding.coinDescShowMoreTv.text = StringUtil.getString(R.string.token_info_show_more)
        binding.coinDescShowMoreIv.rotation = 0f
        binding.coinDescTv.text = if (TextUtils.isEmpty(data.description)) "--" else data.description
        // `post` waits until the text has been laid out, because `lineCount` is not reliable
        // before that. For example, a 5-line description is cut to 3 lines and the toggle appears,
        // while a 3-line one hides the toggle.
        binding.coinDescTv.post {
            if (binding.coinDescTv.lineCount > 3) {
                binding.coinDescShowMoreLayout.visible()
                binding.coinDescTv.maxLines = 3
                binding.coinDescShowMoreLayout.setThrottledClickListener {
                    // `maxLines == 3` is the only record of whether the text is collapsed. Each
                    // tap switches between 3 lines and no limit.
                    if (binding.coinDescTv.maxLines == 3) {
                        binding.coinDescTv.maxLines = Integer.MAX_VALUE
                        updateExpandState(binding.coinDescShowMoreTv, binding.coinDescShowMoreIv, true)
                    } else {
                        binding.coinDescTv.maxLines = 3
                        updateExpandState(binding.coinDescShowMoreTv, binding.coinDescShowMoreIv, false)
                    }
                }
            } else {
                binding.coinDescShowMoreLayout.gone()
            }
        }

        // Each nullable section below follows the same pattern: if its data is null the whole
        // layout is hidden, otherwise it is shown and bound.
        val basicInfo = data.basicinformationVo
        if (basicInfo == null) {
            binding.basicInfoLayout.gone()
        } else {
            binding.basicInfoLayout.visible()
            bindBasicInfo(basicInfo)
        }

        val officialLinkVo = data.officialLinkVo
        if (officialLinkVo == null) {
            binding.officialLinkLayout.gone()
        } else {
            binding.officialLinkLayout.visible()
            bindOfficialLinks(officialLinkVo)
        }

        val socialMediaVo = data.socialMediaVo
        if (socialMediaVo == null) {
            binding.socialMediaLayout.gone()
        } else {
            binding.socialMediaLayout.visible()
            bindSocialMedia(socialMediaVo)
        }

        // Empty lists hide their sections just as null objects do above.
        if (data.teamMembersVos.isEmpty()) {
            binding.teamMembersLayout.gone()
        } else {
            binding.teamMembersLayout.visible()
            teamMembersAdapter.setData(data.teamMembersVos)
        }

        if (data.investorsVos.isEmpty()) {
            binding.investorsLayout.gone()
        } else {
            binding.investorsLayout.visible()

            // With more than six investors, only the first six are shown at first. For example,
            // with 9 investors a tap shows all 9 and the next tap goes back to 6.
            if (data.investorsVos.size > 6) {
                binding.investorsShowMoreLayout.visible()
                investorsAdapter.setData(data.investorsVos.subList(0, 6))
                updateExpandState(binding.investorsShowMoreTv, binding.investorsShowMoreMoreIv, false)
                binding.investorsShowMoreLayout.setThrottledClickListener {
                    // The expanded state is worked out from how many rows the adapter holds
                    // compared with the full list, not from a flag.
                    if (investorsAdapter.data.size < data.investorsVos.size) {
                        investorsAdapter.setData(data.investorsVos)
                        binding.investorsShowMoreTv.text
                        updateExpandState(binding.investorsShowMoreTv, binding.investorsShowMoreMoreIv, true)
                    } else {
                        investorsAdapter.setData(data.investorsVos.subList(0, 6))
                        updateExpandState(binding.investorsShowMoreTv, binding.investorsShowMoreMoreIv, false)
                    }
                }
            } else {
                binding.investorsShowMoreLayout.gone()
                investorsAdapter.setData(data.investorsVos)
            }
        }
    }

    /**
     * Each of the three named links is hidden when its URL is empty. Otherwise tapping it opens
     * the URL in an external browser. The list of posts is shown only when it has entries.
     */
    private fun bindSocialMedia(data: SocialMediaVo) {
        if (data.mediaX.isEmpty()) {
            binding.twitterLayout.gone()
        } else {
            binding.twitterLayout.visible()
            binding.twitterLayout.setThrottledClickListener {
                LinkRouter.openOuterBrowser(context, data.mediaX)
            }
        }
        if (data.mediaFacebook.isEmpty()) {
            binding.facebookLayout.gone()
        } else {
            binding.facebookLayout.visible()
            binding.facebookLayout.setThrottledClickListener {
                LinkRouter.openOuterBrowser(context, data.mediaFacebook)
            }
        }
        if (data.mediaReddit.isEmpty()) {
            binding.redditLayout.gone()
        } else {
            binding.redditLayout.visible()
            binding.redditLayout.setThrottledClickListener {
                LinkRouter.openOuterBrowser(context, data.mediaReddit)
            }
        }
        if (data.mediaInfos.isEmpty()) {
            binding.socialMediaRv.gone()
        } else {
            binding.socialMediaRv.visible()
            socialMediaAdapter.setData(data.mediaInfos)
        }
    }

    /**
     * Follows the same rule as the social links: an empty URL hides its row, and a non-empty one
     * opens in an external browser when tapped.
     */
    private fun bindOfficialLinks(data: OfficialLinkVo) {
        if (data.websiteUrl.isEmpty()) {
            binding.websiteLayout.gone()
        } else {
            binding.websiteLayout.visible()
            binding.websiteLayout.setThrottledClickListener {
                LinkRouter.openOuterBrowser(context, data.websiteUrl)
            }
        }
        if (data.whitepaperUrl.isEmpty()) {
            binding.whitePaperLayout.gone()
        } else {
            binding.whitePaperLayout.visible()
            binding.whitePaperLayout.setThrottledClickListener {
                LinkRouter.openOuterBrowser(context, data.whitepaperUrl)
            }
        }
        if (data.sourceCodeUrl.isEmpty()) {
            binding.githubLayout.gone()
        } else {
            binding.githubLayout.visible()
            binding.githubLayout.setThrottledClickListener {
                LinkRouter.openOuterBrowser(context, data.sourceCodeUrl)
            }
        }
        if (data.blockExplorerUrl.isEmpty()) {
            binding.blockChainExploreLayout.gone()
        } else {
            binding.blockChainExploreLayout.visible()
            binding.blockChainExploreLayout.setThrottledClickListener {
                LinkRouter.openOuterBrowser(context, data.blockExplorerUrl)
            }
        }
    }

    private fun bindBasicInfo(data: BasicInformationVo) {
        // A ranking of zero or below means there is none. For example, 5 is shown as "NO.5".
        if (data.marketCapRanking <= 0) {
            binding.rankTv.text = "--"
        } else {
            binding.rankTv.text = "NO." + data.marketCapRanking
        }
        // Market share, circulation rate and favorited rate are always shown with "%", with no
        // placeholder even when the value is zero.
        binding.marketShareTv.text = (data.marketShare.doubleToString() + "%")


        // Market caps arrive as strings. They are converted with `safeDouble` and formatted to 2
        // places behind a "$".
        if (data.marketCap.isEmpty()) {
            binding.marketCapTv.text = "--"
        } else {
            binding.marketCapTv.text =
                "$" + LendingUtils.formatDisplayNum(data.marketCap.safeDouble(), 2)
        }
        if (data.fullyDilutedMarketCap.isEmpty()) {
            binding.fullyDilutedMcTv.text = "--"
        } else {
            binding.fullyDilutedMcTv.text =
                "$" + LendingUtils.formatDisplayNum(data.fullyDilutedMarketCap.safeDouble(), 2)
        }
        binding.circulationRateTv.text = (data.circulationRate.doubleToString() + "%")

        binding.circulationSupplyTv.text = LendingUtils.formatDisplayNum(data.circulatingSupply, 2)
        binding.totalSupplyTv.text = LendingUtils.formatDisplayNum(data.totalSupply, 2)

        // A zero or negative volume-to-market-cap ratio shows "--" instead of a percentage.
        if (data.vh24MarketCap <= 0) {
            binding.volumeMcTv.text = "--"
        } else {
            binding.volumeMcTv.text = (data.vh24MarketCap.doubleToString() + "%")
        }
        // A launch timestamp of 0 is treated as missing.
        binding.releaseDateTv.text = if (data.launchingDate == 0L) "--" else DateUtils.formatDate(
            data.launchingDate,
            DateUtils.yyyyMMdd
        )

        if (data.launchingPrice.isEmpty()) {
            binding.issuePriceTv.text = "--"
        } else {
            binding.issuePriceTv.text = "$" + data.launchingPrice
        }

        // The all-time low and high are each shown as "$price (date)". Only the price string is
        // checked for emptiness before its date is formatted.
        if (data.atl.isEmpty()) {
            binding.lowPriceTv.text = "--"
        } else {
            binding.lowPriceTv.text =
                "$" + data.atl + " (" + DateUtils.formatDate(
                    data.atlDate,
                    DateUtils.yyyyMMdd
                ) + ")"
        }
        if (data.ath.isEmpty()) {
            binding.highPriceTv.text = "--"
        } else {
            binding.highPriceTv.text =
                "$" + data.ath + " (" + DateUtils.formatDate(
                    data.athDate,
                    DateUtils.yyyyMMdd
                ) + ")"
        }

        binding.favorRateTv.text = (data.favoritedRate.doubleToString() + "%")
        binding.blockChainTv.text = data.chainName.ifEmpty { "--" }

        // Addresses longer than 11 characters are shortened to the first 4 and last 4 characters.
        // For example, "0xABCDEF0123456789" (18 characters) becomes "0xAB...6789". Shorter
        // addresses are shown in full.
        binding.contractAddressTv.text = if (data.contractAddress.isEmpty()) {
            "--"
        } else if (data.contractAddress.length > 11) {
            data.contractAddress.substring(0, 4) + "..." + data.contractAddress.takeLast(4)
        } else {
            data.contractAddress
        }
        // The copy icon appears only when there is a full address to copy.
        binding.copyAddressIv.setVisibleOrGone { hasContractAddress(data) }

        if (data.numOfHoldAddresses <= 0) {
            binding.holdingNumTv.text = "--"
        } else {
            binding.holdingNumTv.text =
                data.numOfHoldAddresses.toString().formatNumberComma3()
        }

        // The outer block is hidden only when all four fields are missing. The four rows below are
        // then shown or hidden one by one.
        binding.extraInfoLayout.setVisibleOrGone { hasExtraInfo(data) }

        binding.favoritedRateLayout.setVisibleOrGone { hasFavoritedRate(data) }
        binding.blockchainLayout.setVisibleOrGone { hasChainName(data) }
        binding.contractAddressLayout.setVisibleOrGone { hasContractAddressLayout(data) }
        binding.holdingNumLayout.setVisibleOrGone { hasHoldingNum(data) }
    }

    /**
     * Used by both the description toggle and the investors toggle. When expanded, the arrow turns
     * 180° and the label says hide; when collapsed, it resets to 0° with the show-more label.
     */
    private fun updateExpandState(tv: TextView, iv: ImageView, isExpand: Boolean) {
        iv.rotation = if (isExpand) 180F else 0F
        if (isExpand) {
            tv.text = StringUtil.getString(R.string.token_info_hide_content)
        } else {
            tv.text = StringUtil.getString(R.string.token_info_show_more)
        }
    }

    /**
     * Binds one category row with its name and its price-change percentage.
     */
    inner class CoinTagAdapter(context: Context) :
        BindingItemProvider2<CategoryPercentRowBean, AdapterTokenInfoTagBinding>(context) {
        override fun buildBinding(parent: ViewGroup): AdapterTokenInfoTagBinding {
            return AdapterTokenInfoTagBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, binding: AdapterTokenInfoTagBinding, data: CategoryPercentRowBean) {
            binding.tagNameTv.text = data.name
            // Only a value above zero gets the up color and a "+" sign. For example, "2.5" shows
            // "+2.5%", while "0" and "-1.2" use the down color and show "0%" and "-1.2%".
            if (data.priceChangePercentage.safeDouble() > 0) {
                binding.tagValueTv.setTextColor(context.getColor(R.color.upColor))
                binding.tagValueTv.text = "+" + data.priceChangePercentage + "%"
            } else {
                binding.tagValueTv.setTextColor(context.getColor(R.color.downColor))
                binding.tagValueTv.text = data.priceChangePercentage + "%"
            }
        }
    }

    /**
     * Binds one social post with its title, content and publish date in the same date format as
     * the basic info.
     */
    inner class SocialMediaAdapter(context: Context) :
        BindingItemProvider2<MediaInfo, AdapterTokenInfoSocialBinding>(context) {
        override fun buildBinding(parent: ViewGroup): AdapterTokenInfoSocialBinding {
            return AdapterTokenInfoSocialBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, binding: AdapterTokenInfoSocialBinding, data: MediaInfo) {
            binding.titleTv.text = data.title
            binding.contentTv.text = data.content
            binding.timeTv.text = DateUtils.formatDate(data.publishTime, DateUtils.yyyyMMdd)
        }
    }

    /**
     * Binds one team member with a name and a circular avatar loaded from the image URL.
     */
    inner class TeamMembersAdapter(context: Context) :
        BindingItemProvider2<TeamMemberVo, AdapterTokenInfoTeamMembersBinding>(context) {
        override fun buildBinding(parent: ViewGroup): AdapterTokenInfoTeamMembersBinding {
            return AdapterTokenInfoTeamMembersBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, binding: AdapterTokenInfoTeamMembersBinding, data: TeamMemberVo) {
            binding.nameTv.text = data.name
            ImageUtil.loadCircleImg(context, binding.avatarIv, data.imageUrl)
        }
    }

    /**
     * Binds one investor the same way as a team member: a name and a circular avatar.
     */
    inner class InvestorsAdapter(context: Context) :
        BindingItemProvider2<InvestorVo, AdapterTokenInfoInvestorsBinding>(context) {
        override fun buildBinding(parent: ViewGroup): AdapterTokenInfoInvestorsBinding {
            return AdapterTokenInfoInvestorsBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, binding: AdapterTokenInfoInvestorsBinding, data: InvestorVo) {
            binding.nameTv.text = data.name
            ImageUtil.loadCircleImg(context, binding.avatarIv, data.imageUrl)
        }
    }

    /**
     * Handles the FAQ request started by the `symbol` setter. On an error it shows a toast with
     * the error message and hides the section. On success it hides the section for an empty
     * response and otherwise refills it.
     */
    private inner class FaqRequestCallback() : ResultCallback<FaqDataBean> {
        override fun onError(e: SelnenorException?) {
            Toast2.error(e?.errorMsg)
            binding.faqLayout.gone()
        }

        override fun onSuccess(data: FaqDataBean?) {
            if (data == null || data.faq.isEmpty()) {
                binding.faqLayout.gone()
                return
            }

            binding.faqLayout.visible()
            // `showFaqs` clears the old rows first, so FAQs from an earlier symbol are replaced
            // rather than added to.
            showFaqs(data.faq)
        }
    }
}
