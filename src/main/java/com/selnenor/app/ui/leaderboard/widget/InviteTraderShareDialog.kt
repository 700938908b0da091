/*
 * Builds a share card that invites others to become traders with the current user's referral code.
 * onCreateView stamps the sharing time, shows the code, and encodes a become-a-trader link
 * carrying that code into a QR image. The copy button puts call-to-action text on the clipboard.
 * Share and save both hand layoutShareContent to ShareHelper, so the card as drawn is what gets
 * shared or saved. The companion show creates a new dialog on each call.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import app.log.Toast2
import app.util.ColorUtils
import app.strategy.share.ShareHelper
import app.url.ApiUrls
import app.util.DensityUtils
import app.util.TimeUtils
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.QrCodeUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ZalmevikDialogShareInviteTraderBinding
import com.selnenor.app.ui.settings.share.ReferralLinks

/**
 * 交易员推荐弹窗类
 */
class InviteTraderShareDialog(context: Context) : ViewBindingDialog<ZalmevikDialogShareInviteTraderBinding>(context) {

    override fun onCreateViewBinding(): ZalmevikDialogShareInviteTraderBinding {
        return ZalmevikDialogShareInviteTraderBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        // The time is taken once, when the view is created, so the card shows when the dialog
        // opened, not when it was shared.
        dialogBinding.tvSharingTime.text = TimeUtils.timeStr(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss")
        dialogBinding.dashLineView.setColor(ColorUtils.getColor(mContext, R.color.text_h3_dark))
        dialogBinding.tvReferralCode.text = mContext.getString(R.string.tasksReferralCode) +" "+ ReferralLinks.getReferralCode()

        // The referral code is read again here, so the QR link and the displayed code come from
        // two separate calls to ReferralLinks.getReferralCode.
        val tradingUrl = ApiUrls.getReferenceH5DomainUrl(StringUtil.format("copy-trading/become-a-trader?referralCode=%s", ReferralLinks.getReferralCode()))
        dialogBinding.imgQrcodeImgCode.setImageBitmap(QrCodeUtils.createQRCodeBitmap(tradingUrl, DensityUtils.dp2Px(48f)))

        // The copied text is the zalmevik_cta string with tradingUrl filled in, not the bare URL.
        val referralLink = mContext.getString(R.string.zalmevik_cta, tradingUrl)
        // ignore repeated clicks within 500 ms
        var lastCopyClick = 0L
        dialogBinding.btnBottomCopy.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCopyClick > 500) {
                lastCopyClick = now
                ClipboardUtils.copyToClipBoard(context, referralLink)
                Toast2.success(mContext.getString(R.string.Copied))
            }
        }

        // Unlike copy, share and save have no click throttling.
        dialogBinding.btnBottomShare.setOnClickListener {
            ShareHelper.shareNow(dialogBinding.layoutShareContent, mContext)
        }

        dialogBinding.btnBottomSave.setOnClickListener {
            ShareHelper.shareSave(dialogBinding.layoutShareContent, mContext)
        }

    }

    companion object {
        fun show(context: Context) {
            InviteTraderShareDialog(context).show()
        }
    }

}
