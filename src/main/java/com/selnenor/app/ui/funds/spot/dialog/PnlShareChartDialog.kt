/*
 * Captures a chart view as a bitmap and shows it inside a shareable card that also carries the
 * user's avatar, nickname, current time, currency or account label, period, PnL figures, referral
 * code, bonus text and a registration QR code. The companion show() takes the screenshot first and
 * gives up if it fails, then builds the dialog and assigns the entity before showing it.
 * onCreateView reads that entity to fill the card, and the share and save buttons hand the whole
 * card layout to ShareHelper.
 */
package com.selnenor.app.ui.funds.spot.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import app.config.WelcomeBonusManager
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.dialog.ViewBindingBaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.QrCodeUtils
import com.selnenor.app.databinding.SpotpnlDialogShareChartBinding
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.settings.share.ReferralLinks
import app.util.currency.CurrencyUtils
import app.spot.entity.PnlShareEntity
import app.strategy.share.ShareHelper
import app.text.SpanBuilder
import app.log.Toast2
import app.report.ZalmeVikUrls
import app.util.DensityUtils
import app.util.TimeUtils

class PnlShareChartDialog(context: Context, private val shareBitmap: Bitmap) : ViewBindingBaseDialog<SpotpnlDialogShareChartBinding>(
    context, 1) {
    /**
     * Assigned by the companion show() right after construction and read throughout onCreateView;
     * if onCreateView runs before it is assigned, the first read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareEntity: PnlShareEntity

    init {
        setCanceledOnTouchOutside(true)
    }

    override fun onCreateViewBinding(): SpotpnlDialogShareChartBinding {
        return SpotpnlDialogShareChartBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        val userInfo = UserManager.getInstance().userInfo
        ImageUtil.loadCircleImg(mContext, mBinding!!.imgUserAvatar, ZalmeVikUrls.imageUrl(userInfo.avatar))
        mBinding!!.tvUserName.text = UserManager.getInstance().userInfo.displayNickname
        mBinding!!.tvTime.text = TimeUtils.timeStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        // An empty currency means the card describes the whole spot account, so the coin icon is
        // hidden and the generic account label replaces a coin name.
        if (shareEntity.currency.isEmpty()) {
            mBinding!!.imgCurrency.visibility = View.GONE
            mBinding!!.tvCurrencyName.text = mContext.getString(R.string.SpotAccount)
        } else {
            mBinding!!.imgCurrency.visibility = View.VISIBLE
            CurrencyUtils.loadCircleImg(shareEntity.currency, mBinding!!.imgCurrency)
            mBinding!!.tvCurrencyName.text = CurrencyUtils.getDisplayName(shareEntity.currency)
        }
        mBinding!!.tvPeriodRange.text = shareEntity.periodRange
        // The block appears when either figure is present; with only an ROI, the amount view keeps
        // empty text, and with only an amount, the ROI view is hidden inside the visible block.
        if (shareEntity.pnlAmount.isNotEmpty() || shareEntity.pnlRoi.isNotEmpty()) {
            // 显示二个PNL
            mBinding!!.layoutPnlRoi.visibility = View.VISIBLE
            mBinding!!.tvPnlValue.text = shareEntity.pnlAmount
            mBinding!!.tvPnlValue.setTextColor(shareEntity.pnlAmountColor)
            if (shareEntity.pnlRoi.isNotEmpty()) {
                mBinding!!.tvPnlRoi.text = "{" + shareEntity.pnlRoi + "}"
                mBinding!!.tvPnlRoi.setTextColor(shareEntity.pnlRoiColor)
            } else {
                mBinding!!.tvPnlRoi.visibility = View.GONE
            }
        } else {
            // 隐藏二个PNL
            mBinding!!.layoutPnlRoi.visibility = View.GONE
        }
        if (shareEntity.isCumulativePnl) {
            mBinding!!.layoutCumulativePnl.visibility = View.VISIBLE
            mBinding!!.tvCumulativePnlRate.text = shareEntity.cumulativePnlValue
            mBinding!!.tvCumulativePnlRate.setTextColor(shareEntity.cumulativePnlColor)
            mBinding!!.tvBtcTrendRate.text = shareEntity.cumulativeBtcValue
            mBinding!!.tvBtcTrendRate.setTextColor(shareEntity.cumulativeBtcColor)
        } else {
            mBinding!!.layoutCumulativePnl.visibility = View.GONE
        }
        mBinding!!.imgChart.setImageBitmap(shareBitmap)
        mBinding!!.tvReferralCode.text = ReferralLinks.getReferralCode()

        // The same dollar-prefixed string is substituted into the description and then passed to
        // addBoldPart, so the bold span matches the inserted text exactly.
        val bonusValue = "$" + WelcomeBonusManager.getWelcomeBonusLoginValue()
        val desc = mContext.getString(R.string.spot_pnl_share_reward, bonusValue)
        mBinding!!.tvRewardDesc.text = SpanBuilder.create(desc)
            .addBoldPart(bonusValue)
            .build()
        // The QR code encodes the same registration link that the copy button puts on the
        // clipboard, rendered at 36 dp.
        val qrCodeBitmap = QrCodeUtils.createQRCodeBitmap(ReferralLinks.getRegistrationLink(), DensityUtils.dp2Px(36f))
        mBinding!!.imgQrcodeImgCode.setImageBitmap(qrCodeBitmap)

        mBinding!!.btnBottomCopy.setOnClickListener {
            ClipboardUtils.copyToClipBoard(context, ReferralLinks.getRegistrationLink())
            Toast2.success(mContext.getString(R.string.Copied))
        }
        // Share and save both capture layoutShareContent, the composed card, rather than the raw
        // chart bitmap.
        mBinding!!.btnBottomShare.setOnClickListener {
           ShareHelper.shareNow(mBinding!!.layoutShareContent, mContext)
        }
        mBinding!!.btnBottomSave.setOnClickListener {
            ShareHelper.shareSave(mBinding!!.layoutShareContent, mContext)
        }
    }


    companion object {

        /**
         * 根据图表视图生成截图，并显示分享对话框。
         */
        fun show(context: Context, contentView: View, entity: PnlShareEntity) {
            val bitmap = createChartBitmap(context, contentView)
            // A failed capture is only logged inside createChartBitmap, so the caller gets neither
            // a dialog nor a message.
            if (bitmap == null) {
                // 创建失败
                return
            }
            val dialog = PnlShareChartDialog(context, bitmap)
            dialog.shareEntity = entity
            dialog.show()
        }

        private fun createChartBitmap(context: Context, chartView: View): Bitmap? {
            try {
                val screenWidth = DensityUtils.getScreenWidth(context)
                val dp2Px = DensityUtils.dp2Px(16f)
                // The ratio is (width minus 64 dp) over (width minus 32 dp); on a 1080 px screen
                // where 16 dp is 48 px this gives 888 / 984, about 0.90.
                return ImageUtil.createBitmapFromView(chartView, ContextCompat.getColor(context, R.color.background_level0), (screenWidth - 4 * dp2Px) * 1f / (screenWidth - 2 * dp2Px))
            } catch (e: Exception) {
                SelnenorLog.forTag("PnlShareChartDialog").e(e)
            }
            return null
        }
    }
}
