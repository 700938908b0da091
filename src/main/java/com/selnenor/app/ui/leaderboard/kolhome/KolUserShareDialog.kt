/*
 * Builds a shareable card from a KOL home response: avatar, nickname, the current time, follower
 * count, 30-day ROI and PnL, the referral code from ReferralLinks, and a QR code for an H5
 * copy-trading link that carries the KOL's user id and that referral code. The same link feeds
 * both the QR image and the call-to-action text that the copy button puts on the clipboard. Share
 * and save hand the layoutShareContent view to ShareHelper. A commission line appears only when
 * the configured referral rate is non-blank, styled by buildHighlightText with WeightSpan and a
 * gradient span over the rate phrase.
 */
package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.view.View
import app.util.ColorUtils
import app.zalmevik.kol.PnlTextFormatter
import app.report.ZalmeVikUrls
import app.strategy.share.ShareHelper
import app.url.ApiUrls
import app.util.DensityUtils
import app.util.TimeUtils
import app.util.DecimalUtils.formatNumberComma3
import app.util2.safeDouble
import app.log.Toast2
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.QrCodeUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ZalmevikDialogShareKolBinding
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse
import com.selnenor.app.manager.operation.OperationManager
import com.selnenor.app.ui.main.userjourney.GradientTextSpan
import com.selnenor.app.ui.settings.share.ReferralLinks
import format.ValueFormatter

class KolUserShareDialog(
    context: Context,
    private val mKolHomeResponse: KolHomeResponse
) : ViewBindingDialog<ZalmevikDialogShareKolBinding>(context) {

    override fun onCreateViewBinding() = ZalmevikDialogShareKolBinding.inflate(layoutInflater)

    override fun onCreateView(root: View) {
        // 用户头像
        ImageUtil.loadCircleImg(
            mContext,
            dialogBinding.imgUserAvatar,
            ZalmeVikUrls.imageUrl(mKolHomeResponse.avatar)
        )
        // 用户昵称
        dialogBinding.tvUserName.text = mKolHomeResponse.nickName
        // 分享时间
        dialogBinding.tvSharingTimeLabel.text = mContext.getString(R.string.bot_share_time) + ":"
        // Stamps the moment the dialog is built, not a time taken from the response.
        dialogBinding.tvSharingTime.text =
            TimeUtils.timeStr(System.currentTimeMillis(), "MM-dd-yyyy HH:mm:ss")
        // 粉丝数量
        dialogBinding.tvFollowers.text = formatNumberComma3(mKolHomeResponse.followerCount.toString())
        // 收益率
        val percent = mKolHomeResponse.accountData.pnlRate30d.safeDouble()
        // The same parsed value drives both the ROI text and, on the next line, its color.
        dialogBinding.tvPnlRoiValue.text = PnlTextFormatter.formatRoiText(percent)
        ValueFormatter.setPnlTextColor(dialogBinding.tvPnlRoiValue, percent, R.color.white)
        // 30日收益
        val pnl30d = mKolHomeResponse.accountData.pnl30d.safeDouble()
        dialogBinding.tvPnlAmountValue.text = PnlTextFormatter.formatPnlText(pnl30d)
        // 分割线
        dialogBinding.dashLineView.setColor(ColorUtils.getColor(mContext, R.color.text_h3_dark))
        // 邀请码
        dialogBinding.tvReferralCode.text =
            mContext.getString(R.string.tasksReferralCode) + " " + ReferralLinks.getReferralCode()
        // 扫码提示文案
        dialogBinding.tvRewardDesc.text = mContext.getString(R.string.koluser_scan_qr_code)
        // Placeholders are filled in order; userId 123 with referral code ABC gives
        // copy-trading/follower-view/home?id=123&referralCode=ABC, which ApiUrls then turns into
        // the full H5 URL.
        val content = StringUtil.format(
            "copy-trading/follower-view/home?id=%s&referralCode=%s",
            mKolHomeResponse.userId,
            ReferralLinks.getReferralCode()
        )
        val url = ApiUrls.getReferenceH5DomainUrl(content)
        // 二维码
        dialogBinding.imgQrcodeImgCode.setImageBitmap(
            QrCodeUtils.createQRCodeBitmap(
                url,
                DensityUtils.dp2Px(48f)
            )
        )
        // 复制链接文案
        val copyTradesCtaText = mContext.getString(R.string.koluser_copy_trades_cta, url)
        dialogBinding.btnBottomCopy.setOnClickListener {
            ClipboardUtils.copyToClipBoard(context, copyTradesCtaText)
            Toast2.success(mContext.getString(R.string.Copied))
        }
        // 分享
        dialogBinding.btnBottomShare.setOnClickListener {
            // Share and save both take layoutShareContent, so what they capture is the content
            // filled in above.
            ShareHelper.shareNow(dialogBinding.layoutShareContent, mContext)
        }
        // 保存
        dialogBinding.btnBottomSave.setOnClickListener {
            ShareHelper.shareSave(dialogBinding.layoutShareContent, mContext)
        }

        // 获取邀请佣金比例
        val commissionRate = OperationManager.welcomeBonusConfig.displayReferralRate()
        // A blank rate hides the description rather than showing a sentence with an empty value.
        if (commissionRate.isBlank()) {
            dialogBinding.tvCommissionDesc.visibility = View.GONE
        } else {
            dialogBinding.tvCommissionDesc.visibility = View.VISIBLE
            val descText = context.getString(R.string.inviteEarnTips, commissionRate)
            // Expected to occur inside descText; if it does not, buildHighlightText leaves the
            // text without the highlight styling.
            val targetText = context.getString(R.string.inviteEarnTipsHighlight, commissionRate)
            dialogBinding.tvCommissionDesc.text = buildHighlightText(descText, targetText)
        }
    }

    /**
     * Applies the base text color and weight 500 over the whole string, then a two-color gradient
     * and weight 700 over the first occurrence of highlightText.
     */
    private fun buildHighlightText(fullText: String, highlightText: String): SpannableString {
        val startIdx = fullText.indexOf(highlightText)
        val spannable = SpannableString(fullText)
        val baseColor = ColorUtils.getColor(mContext, R.color.text_h1)
        spannable.setSpan(ForegroundColorSpan(baseColor), 0, fullText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(WeightSpan(500), 0, fullText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        // Only the first match is styled; for "Invite and earn 20%" with highlight "20%", startIdx
        // is 16 and the spans cover 16 to 19, end exclusive.
        if (startIdx != -1) {
            spannable.setSpan(
                GradientTextSpan(0xFF7DE95B.toInt(), 0xFF6EDEDD.toInt()),
                startIdx,
                startIdx + highlightText.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(WeightSpan(700), startIdx, startIdx + highlightText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Extends MetricAffectingSpan so the weight affects both text measurement and drawing, which
     * keeps measured widths in step with the rendered glyphs.
     */
    class WeightSpan(private val weight: Int) : MetricAffectingSpan() {
        override fun updateDrawState(ds: TextPaint) {
            applyWeight(ds)
        }

        override fun updateMeasureState(ds: TextPaint) {
            applyWeight(ds)
        }

        private fun applyWeight(paint: TextPaint) {
            // From API 28 the numeric weight is applied directly; earlier versions only offer bold
            // or normal, so 700 and above render bold and 500 renders normal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                paint.typeface = Typeface.create(paint.typeface, weight, false)
            } else {
                val fallbackStyle = if (weight >= 700) Typeface.BOLD else Typeface.NORMAL
                paint.typeface = Typeface.create(paint.typeface, fallbackStyle)
            }
        }
    }

    companion object {
        fun show(context: Context, response: KolHomeResponse) {
            KolUserShareDialog(context, response).show()
        }
    }
}
