/*
 * Builds banner pages for sharing a contract position, one page per SharePositionModel. Each bind
 * fills the user avatar and name, a fixed share time, and PnL as either a rate or an amount with
 * currency. It also fills direction with leverage, a price pair, artwork chosen by page and
 * profit, the referral code, the reward text and the QR image. The QR bitmap arrives separately
 * through setQrCode, which rebinds every page.
 */
package app.adapter.contract

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.config.WelcomeBonusManager
import app.report.ZalmeVikUrls
import app.util.DecimalUtils
import app.util.TimeUtils
import app.util2.showOrGone
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.StringUtil.getString
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.LayoutContractShareItemBinding
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.settings.share.ReferralLinks
import com.selnenor.app.ui.settings.share.SharePositionModel
import com.youth.banner.adapter.BannerAdapter

/**
 * 合约分享 Banner 适配器
 *
 * 对应 layout_contract_share_item.xml
 */
class ContractShareBannerAdapter(
    private val mDataList: List<SharePositionModel>,
) : BannerAdapter<SharePositionModel, BaseViewHolder2>(mDataList) {
    /**
     * Captured once at construction, so every page and every rebind shows the same share time.
     */
    private val createdAt: Long = System.currentTimeMillis()

    /**
     * Volatile so a bitmap assigned on another thread is seen when binding reads it. The bind
     * copies it to a local before checking for null.
     */
    @Volatile
    private var qrCodeBitmap: Bitmap? = null

    /**
     * Exposes the base adapter's data list as a read-only property.
     */
    val datas: List<SharePositionModel>
        get() = mDatas

    /**
     * Setting null clears the field, but pages that already show a QR keep it, because binding
     * only sets a non-null bitmap.
     */
    fun setQrCode(qrCode: Bitmap?) {
        qrCodeBitmap = qrCode
        notifyDataSetChanged()
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder2 {
        val binding =
            LayoutContractShareItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return BaseViewHolder2(binding)
    }

    override fun onBindView(
        holder: BaseViewHolder2,
        data: SharePositionModel,
        position: Int,
        size: Int,
    ) {
        val binding = holder.getHolderBinding<LayoutContractShareItemBinding>()

        // getRealPosition maps the banner's raw position to a data index. The artwork choice
        // depends on that index, not on the raw position.
        bindShareItem(binding, data, getRealPosition(position))
    }

    private fun bindShareItem(
        binding: LayoutContractShareItemBinding,
        model: SharePositionModel,
        position: Int,
    ) {
        val context = binding.root.context

        // User info is read again on every bind, so avatar and nickname reflect the current user
        // at bind time.
        val userInfo = UserManager.getInstance().getUserInfo()
        // 1. 头像和用户名
        ImageUtil.loadCircleImg(
            context,
            binding.ivAvatar,
            ZalmeVikUrls.imageUrl(userInfo.avatar),
        )

        binding.tvUserName.text = userInfo.displayNickname

        binding.tvShareTime.text =
            TimeUtils.timeStr(
                createdAt,
                "yyyy/MM/dd HH:mm:ss",
            )

        // showName swaps between the avatar/name block and the top logo; exactly one of them is
        // visible.
        if (model.showName) {
            binding.layoutAvatarName.showOrGone(true)
            binding.ivTopLogo.showOrGone(false)
        } else {
            binding.layoutAvatarName.showOrGone(false)
            binding.ivTopLogo.showOrGone(true)
        }

        // 颜色设置（盈亏颜色）
        val colorRes = if (model.hasProfit()) R.color.upColor else R.color.downColor

        binding.tvPnlNumber.setTextColor(ContextCompat.getColor(context, colorRes))
        binding.tvPnlCurrency.setTextColor(ContextCompat.getColor(context, colorRes))
        binding.tvPnlType.setTextColor(ContextCompat.getColor(context, colorRes))

        // 2. 收益率数字 / 货币 / 类型
        if (model.useRoi) {
            // Closed positions use roiValue and open ones use roeValue. Only a positive rate gets
            // a "+" prefix, so zero shows without a sign, followed by the value fixed to 2 places
            // and "%".
            val rate = if (model.isClosed) model.roiValue else model.roeValue

            val rateText =
                (if (rate > 0) "+" else "") +
                    DecimalUtils.safeFixed(
                        rate,
                        2,
                    ) +
                    "%"

            binding.tvPnlNumber.text = rateText
            binding.tvPnlCurrency.text = ""
            binding.tvPnlCurrency.showOrGone(false)

            binding.tvPnlType.text = getString(R.string.roi_text)
            binding.tvPnlType.showOrGone(true)
        } else {
            // In amount mode the currency is shown and the rate-type label is cleared and hidden,
            // the reverse of the rate branch.
            binding.tvPnlNumber.text = model.pnlStr
            binding.tvPnlCurrency.text = model.currency
            binding.tvPnlCurrency.showOrGone(true)
            binding.tvPnlType.text = ""
            binding.tvPnlType.showOrGone(false)
        }

        // 3. 合约名称（币对 + 永续合约）
        binding.tvContractName.text =
            StringUtil.format(
                "%s %s",
                ConfigManager.getInstance().getDisplayName(model.symbol),
                getString(R.string.contractPerpetual),
            )

        // 4. 多空方向 + 杠杆
        binding.tvLongShort.setTextColor(
            ContextCompat.getColor(
                context,
                if (model.longSide) R.color.upColor else R.color.downColor,
            ),
        )

        val direction = getString(if (model.longSide) R.string.placeOrderLong else R.string.placeOrderShort)
        // A null or empty leverage becomes "", so the text becomes the direction followed by a
        // trailing space, for example "<long label> ".
        val leverage = if (model.leverage.isNullOrEmpty()) "" else model.leverage

        binding.tvLongShort.text = StringUtil.format("%s %s", direction, leverage)

        // 5. 价格信息
        if (model.isClosed) {
            // Closed positions show open and close prices; open positions show the current price
            // and the entry price.
            binding.tvPriceTitle1.text = getString(R.string.InformationPenrice)

            binding.tvPriceTitle2.text = getString(R.string.tradeCloseP)
            binding.tvPriceValue1.text = model.openPrice
            binding.tvPriceValue2.text = model.closePrice
        } else {
            binding.tvPriceTitle1.text = getString(R.string.shareCurrentPrice)
            binding.tvPriceTitle2.text = getString(R.string.tradeEntryP)
            binding.tvPriceValue1.text = model.currentPrice
            binding.tvPriceValue2.text = model.openPrice
        }

        // 6. 持仓状态图
        val bgRes =
            if (position == 0) {
                // Page 0 uses aurora artwork and every later page uses cartoon artwork. Within
                // each, hasProfit picks the up or down variant.
                if (model.hasProfit()) {
                    R.drawable.contract_share_aurora_up
                } else {
                    R.drawable.contract_share_aurora_down
                }
            } else {
                if (model.hasProfit()) {
                    R.drawable.contract_share_cartoon_up
                } else {
                    R.drawable.contract_share_cartoon_down
                }
            }
        binding.ivPosState.setImageDrawable(ContextCompat.getDrawable(context, bgRes))

        // 7. 推荐码和奖励信息
        binding.tvReferralCode.text =
            StringUtil.getString(R.string.tasksReferralCode) +
            " " +
            ReferralLinks.getReferralCode()

        // The literal "8800" in the template is replaced with the welcome-bonus value. If the
        // template does not contain it, the text is left unchanged.
        binding.tvRewardDesc.text =
            getString(R.string.shareScantheQRcode)
                .replace(
                    "8800",
                    WelcomeBonusManager.getWelcomeBonusLoginValue(),
                )

        // 8. 二维码
        val qrCode = qrCodeBitmap
        // When no bitmap is set, the image view is not touched, so a reused page keeps whatever
        // image it had.
        if (qrCode != null) {
            binding.imgQrcodeImgCode.setImageBitmap(qrCode)
        }
    }
}
