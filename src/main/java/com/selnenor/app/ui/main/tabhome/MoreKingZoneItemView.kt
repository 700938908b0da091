/*
 * Shows one titled section of the more-entries page as a four-column grid of entry items that
 * share a functionType. The constructor stores the list, inflates the binding and calls setupList.
 * setupList sets the localized section title from the first item. Each cell gets an icon chosen by
 * theme, a title chosen by app language, and an optional corner badge. Taps route deposit links to
 * dialogs and all other entries through LinkRouter, then log an analytics click event.
 */
package com.selnenor.app.ui.main.tabhome

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.Analytics2
import app.context.ThemeManager
import app.setting.LanguageUtils
import app.url.ApiUrls
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.bean.HomeKingZoneEntity
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutMoreKongzoneItemBinding
import com.selnenor.app.manager.trade.fiat.FiatTradeManager
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoEntryDialog
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog

@SuppressLint("ViewConstructor")
class MoreKingZoneItemView : LinearLayout {
    private lateinit var mAdapter: BaseRecyclerAdapter<HomeKingZoneEntity>
    private val binding: LayoutMoreKongzoneItemBinding
    private val items: List<HomeKingZoneEntity>

    /**
     * Maps known English type names to string resources by exact, case-sensitive match. "Web3" and
     * any unknown type are shown unchanged.
     */
    fun localizeFunctionType(functionType: String): String {
        return when (functionType) {
            "Personalized Suite" -> StringUtil.getString(R.string.kz_per_suit)!!
            "Earn" -> StringUtil.getString(R.string.investmentEarn)!!
            "Web3" -> "Web3"
            "Trade" -> StringUtil.getString(R.string.marketsTrade)!!
            "Learn & Support" -> StringUtil.getString(R.string.kz_learn_support)!!
            "Assets" -> StringUtil.getString(R.string.investmentAssets)!!
            else -> functionType
        }
    }

    /**
     * mData must not be empty, because setupList reads its first item for the title.
     */
    constructor(context: Context, mData: List<HomeKingZoneEntity>) : super(context) {
        items = mData
        binding = LayoutMoreKongzoneItemBinding.inflate(LayoutInflater.from(context), this, true)
        setupList()
    }

    fun setupList() {
        // Four cells per row, so a section with 6 items takes two rows.
        val gridLayoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.titleTv.text = localizeFunctionType(items[0].functionType)
        mAdapter = object : BaseRecyclerAdapter<HomeKingZoneEntity>(
            context, R.layout.adapter_kingzone_more, items
        ) {
            override fun onBindDefViewHolder(
                holder: BaseViewHolder2,
                data: HomeKingZoneEntity,
            ) {
                //深色模式用夜间图标，否则用日间图标
                val url: String? =
                    if (ThemeManager.getInstance().isDark) data.nightIcon else data.dayIcon
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(this@MoreKingZoneItemView.context).load(ApiUrls.getRealImgUrl(url))
                        .into(
                            holder.findViewById<View>(
                                R.id.iconIv
                            ) as ImageView
                        )
                }
                val currentLang = LanguageUtils.getAppLanguage()
                //处理多语言
                val langsEntity: HomeKingZoneEntity.LangsEntity? =
                    data.langs.find { StringUtil.equals(currentLang, it.lang) }
                if (TextUtils.isEmpty(langsEntity?.title)) {
                    holder.setText(R.id.titleTv, data.title)
                } else {
                    holder.setText(R.id.titleTv, langsEntity?.title)
                }
                //角标
                var cornerIcon = data.cornerIcon
                // A blank badge URL such as " " counts as no badge, so the badge view is hidden.
                if (cornerIcon == null || cornerIcon.isBlank()) {
                    cornerIcon = null
                }
                if (cornerIcon != null) {
                    Glide.with(this@MoreKingZoneItemView.context)
                        .load(ApiUrls.getRealImgUrl(cornerIcon))
                        .into(holder.findViewById<View>(R.id.badgeIv) as ImageView)
                    holder.setVisible(R.id.badgeIv, VISIBLE)
                } else {
                    holder.setVisible(R.id.badgeIv, GONE)
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
        // Link checks are exact and ignore case. The selectBy=1 deposit link opens the buy-crypto
        // dialog only while the fiat feature is enabled. When the feature is off, that link
        // matches neither deposit test below and goes to LinkRouter.jumpByEntry. Links with
        // selectBy=0 or no query open the deposit dialog.
        mAdapter.setOnItemClickListener { holder: BaseViewHolder2, data: HomeKingZoneEntity ->
            if (FiatTradeManager.getInstance()
                    .isFeatureEnable() && StringUtil.equalsIgnoreCase(
                    "app://deposit?selectBy=1",
                    data.webLink
                )
            ) {
                // 法币功能开启且为 selectBy=1 的充值入口时，打开 buy crypto 弹窗
                val buyCryptoEntryDialog = BuyCryptoEntryDialog(context)
                buyCryptoEntryDialog.show()
            } else if (StringUtil.equalsIgnoreCase(
                    "app://deposit?selectBy=0",
                    data.webLink
                ) || StringUtil.equalsIgnoreCase("app://deposit", data.webLink)
            ) {
                DepositEntryDialog.show(context)
            } else {
                LinkRouter.jumpByEntry(context, data)
            }
            // Logged after routing on every tap, with the adapter position, title, link and an
            // empty fourth field.
            Analytics2.event(
                "appfunction_click",
                listOf(holder.adapterPosition.toString(), data.title, data.webLink, "")
            )
        }
    }
}
