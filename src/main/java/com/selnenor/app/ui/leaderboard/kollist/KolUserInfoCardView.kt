/*
 * Shows one copy-trading leader's card: avatar, name with an optional search highlight, copier
 * counts, period-based ROI/PNL/drawdown figures, an optional rank badge and a small ROI chart.
 * setData fills every view from a KolUserInfo and installs click handlers, and styleCopyButton
 * colours the copy button for the state setData picks. The copy button's label and action depend
 * on the current user's copier role, the leader's copyStatusV2 and how full the leader's copier
 * slots are. The card can be bound again; each call resets the texts and listeners it touches.
 */
package com.selnenor.app.ui.leaderboard.kollist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util.ColorUtils
import app.zalmevik.kol.PnlTextFormatter
import app.log.Toast2
import app.report.ZalmeVikUrls
import app.report.ScreenReporter
import app.text.SpanBuilder
import app.util2.safeDouble
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.LayoutZalmevikKolUserCardBinding
import com.selnenor.app.manager.zalmevik.dto.KolUserInfo
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.leaderboard.CopySettingActivity
import com.selnenor.app.ui.leaderboard.KolHomeActivity
import com.selnenor.app.ui.leaderboard.SmartCopySettingActivity
import com.selnenor.app.ui.leaderboard.kolhome.TimePeriodType
import zalmevik.home.ZalmeVikHome

/**
 * Frame layout that hosts the inflated card layout; the JvmOverloads constructor lets it be built
 * from code or from XML.
 */
class KolUserInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the card layout directly into the frame, so the
     * view needs no extra setup before setData.
     */
    private val binding = LayoutZalmevikKolUserCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Sets the copy button's label, optional icon, background and text colour in one place so
     * every branch of setData gets a consistent look.
     */
    private fun styleCopyButton(
        viewBinding: LayoutZalmevikKolUserCardBinding,
        txt: String? = "",
        icon: Drawable? = null,
        lightBg: Boolean = false,
        lightText: Boolean = false
    ) {
        val ctx = viewBinding.root.context
        viewBinding.tvBtnCopyLabel.text = txt
        // A null icon hides the icon view with GONE, so a plain label stays centred without
        // reserved space.
        if (icon != null) {
            viewBinding.ivBtnCopy.visibility = View.VISIBLE
            viewBinding.ivBtnCopy.setImageDrawable(icon)
        } else {
            viewBinding.ivBtnCopy.visibility = View.GONE
        }

        if (lightBg) {
            viewBinding.btnCopy.delegate.setBackgroundColor(ColorUtils.getColor(ctx, R.color.background_level1))
        } else {
            viewBinding.btnCopy.delegate.setBackgroundColor(ColorUtils.getColor(ctx, R.color.main_btn_background))
        }
        // The background colour is stored on the delegate and only shows once update is called
        // after setting it.
        viewBinding.btnCopy.delegate.update()

        // lightText always gives text_h4 whatever the background; otherwise a light background
        // uses text_h1 and the main background uses main_btn_text.
        if (lightBg) {
            if (lightText) {
                viewBinding.tvBtnCopyLabel.setTextColor(ColorUtils.getColor(ctx, R.color.text_h4))
            } else {
                viewBinding.tvBtnCopyLabel.setTextColor(ColorUtils.getColor(ctx, R.color.text_h1))
            }
        } else {
            if (lightText) {
                viewBinding.tvBtnCopyLabel.setTextColor(ColorUtils.getColor(ctx, R.color.text_h4))
            } else {
                viewBinding.tvBtnCopyLabel.setTextColor(ColorUtils.getColor(ctx, R.color.main_btn_text))
            }
        }
    }

    /**
     * Binds one leader to the card; rankNumber 0 skips the rank badge, a null timePeriodType falls
     * back to 30-day figures, and position and sourcePage are passed on to analytics and the copy
     * flow.
     */
    fun setData(
        kolUserInfo: KolUserInfo,
        rankNumber: Int = 0,
        timePeriodType: TimePeriodType? = null,
        searchKey: String? = "",
        sourcePage: String = "Leaderboard",
        position: Int = 0
    ) {
        val viewBinding = binding
        val kol = kolUserInfo
        ImageUtil.loadCircleImg(viewBinding.ivAvatar, ZalmeVikUrls.imageUrl(kol.avatar))
        // The highlight is cut from the nickname itself so it keeps the nickname's casing, e.g.
        // nickName "AlphaTrader" with searchKey "trader" finds index 5 and highlights "Trader".
        if (!searchKey.isNullOrEmpty()) {
            val index = kol.nickName.indexOf(searchKey, ignoreCase = true)
            val highlight = if (index >= 0) {
                kol.nickName.substring(index, index + searchKey.length)
            } else {
                searchKey
            }
            viewBinding.tvUserName.text = SpanBuilder.create(kol.nickName)
                .addForegroundPart(highlight, ColorUtils.getColor(context, R.color.theme_main))
                .addBackgroundPart(highlight, ColorUtils.getColor(context, R.color.theme_main_bg))
                .build()
        } else {
            viewBinding.tvUserName.text = kol.nickName
        }
        viewBinding.ivKolStar.visibility = if (kol.starTrader) View.VISIBLE else View.GONE
        // Shown as current over maximum copiers, e.g. "12/50".
        viewBinding.tvMembers.text = "${kol.zalmeVikData.copierCount}/${kol.zalmeVikData.maxCopierCount}"
        val mdd = context.getString(R.string.zalmevik_mdd)
        val copiersProfit = context.getString(R.string.zalmevik_copiers_profit)
        // Only day180 and day90 pick their own fields; any other value, including null, shows the
        // 30-day ROI, PNL, copier PNL and drawdown.
        if (timePeriodType == TimePeriodType.day180) {
            viewBinding.tvRoiLabel.text = "180D ROI"
            PnlTextFormatter.fillRoiText(viewBinding.tvRoiValue, kol.pnlRate180d)
            viewBinding.tvPnlLabel.text = "180D PNL: "
            PnlTextFormatter.fillPnlText(viewBinding.tvPnlValue, kol.pnl180d)
            viewBinding.tvCopiersPnlLabel.text = "180D $copiersProfit"
            // The false argument is passed only for the copiers' realized PNL, unlike the leader's
            // own PNL fields.
            PnlTextFormatter.fillPnlText(viewBinding.tvCopiersPnlValue, kol.zalmeVikData.copierRealizedPnl180d.amount, false)

            viewBinding.tvWinRateLabel.text = "180D ${mdd}"
            // A null drawdown is turned into an empty string before formatting.
            PnlTextFormatter.fillWinRateText(viewBinding.tvWinRateValue, kol.mdd180d.orEmpty())
        } else if (timePeriodType == TimePeriodType.day90) {
            viewBinding.tvRoiLabel.text = "90D ROI"
            PnlTextFormatter.fillRoiText(viewBinding.tvRoiValue, kol.pnlRate90d)
            viewBinding.tvPnlLabel.text = "90D PNL: "
            PnlTextFormatter.fillPnlText(viewBinding.tvPnlValue, kol.pnl90d)
            viewBinding.tvCopiersPnlLabel.text = "90D $copiersProfit"
            PnlTextFormatter.fillPnlText(viewBinding.tvCopiersPnlValue, kol.zalmeVikData.copierRealizedPnl90d.amount, false)

            viewBinding.tvWinRateLabel.text = "90D ${mdd}"
            PnlTextFormatter.fillWinRateText(viewBinding.tvWinRateValue, kol.mdd90d.orEmpty())
        } else {
            viewBinding.tvRoiLabel.text = "30D ROI"
            PnlTextFormatter.fillRoiText(viewBinding.tvRoiValue, kol.pnlRate30d)
            viewBinding.tvPnlLabel.text = "30D PNL: "
            PnlTextFormatter.fillPnlText(viewBinding.tvPnlValue, kol.pnl30d)
            viewBinding.tvCopiersPnlLabel.text = "30D $copiersProfit"
            PnlTextFormatter.fillPnlText(viewBinding.tvCopiersPnlValue, kol.zalmeVikData.copierRealizedPnl30d.amount, false)

            viewBinding.tvWinRateLabel.text = "30D ${mdd}"
            PnlTextFormatter.fillWinRateText(viewBinding.tvWinRateValue, kol.mdd30d.orEmpty())
        }
        PnlTextFormatter.fillVolumeText(viewBinding.tvAumValue, kol.aum)

        // Tapping anywhere on the card logs the click with its list position and opens the
        // leader's home page.
        viewBinding.root.setOnClickListener { v ->
            ScreenReporter.reportWithExtraData(
                "CopyTrading_Home_TraderCard_click",
                "copy_trading_home",
                "trader",
                mapOf("index" to position, "traderId" to kol.userId)
            )
            KolHomeActivity.start(context, kol.userId.toString())
        }

        // A current user whose role is "Trader" can only view, whatever the leader's copy status
        // says.
        val traderRole = UserManager.getInstance().userInfo.copierInfo.role
        val copyStatusV2 = kolUserInfo.zalmeVikData.copyStatusV2

        // The "View" state takes precedence over every other status, so the button just opens the
        // leader's home page.
        if (traderRole == "Trader" || copyStatusV2 == "View") {
            styleCopyButton(viewBinding, context.getString(R.string.zalmevik_view))
            viewBinding.btnCopy.setOnClickListener {
                KolHomeActivity.start(context, kol.userId.toString())
            }
        } else {
            when {
                // The "Edit" state opens copy settings in edit mode; a user with a non-zero
                // parentId gets a message instead, and shouldUpgrade chooses between the two
                // settings screens.
                copyStatusV2 == "Edit" -> {
                    styleCopyButton(viewBinding, context.getString(R.string.copy_edit))
                    viewBinding.btnCopy.setOnClickListener {
                        if (UserManager.getInstance().userInfo.parentId != 0) {
                            Toast2.success(context.getString(R.string.copy_cannotCopy))
                        } else {
                            if (ZalmeVikHome.shouldUpgrade.value == true) {
                                CopySettingActivity.startReally(
                                    context,
                                    kol.userId,
                                    kol.avatar,
                                    kol.nickName,
                                    true
                                )
                            } else {
                                SmartCopySettingActivity.startReally(
                                    context,
                                    kol.userId,
                                    kol.avatar,
                                    kol.nickName,
                                    true
                                )
                            }
                        }
                    }
                }
                // Copying is open when the status is not "Full" and either no cap is set (max 0 or
                // less) or a slot remains, e.g. 49/50 is open but 50/50 falls to the full branch.
                copyStatusV2 != "Full" && (kol.zalmeVikData.maxCopierCount <= 0 || kol.zalmeVikData.copierCount < kol.zalmeVikData.maxCopierCount) -> {
                    // "RestrictCopy" shows a locked Copy button on the light background that does
                    // nothing when tapped.
                    if (copyStatusV2 == "RestrictCopy") {
                        styleCopyButton(viewBinding, context.getString(R.string.copy_copy), context.getDrawable(R.drawable.ic_zalmevik_lock), true, true)
                        // setData may run again on the same view, so an empty listener replaces
                        // any action left by an earlier binding.
                        viewBinding.btnCopy.setOnClickListener { }
                    } else {
                        styleCopyButton(viewBinding, context.getString(R.string.copy_copy), null, false, false)
                        viewBinding.btnCopy.setOnClickListener(object : View.OnClickListener {
                            // The last tap time lives in this listener instance, so it starts over
                            // each time setData installs a new listener.
                            private var last = 0L
                            override fun onClick(v: View?) {
                                // ignore repeated taps within 500 ms
                                val currentTimeMillis = System.currentTimeMillis()
                                // Taps closer than 500 ms are dropped, e.g. a tap at 1000 ms is
                                // handled but one at 1400 ms is ignored, and the next accepted tap
                                // must come after 1500 ms.
                                if (currentTimeMillis - last > 500) {
                                    last = currentTimeMillis
                                    ScreenReporter.reportWithExtraData(
                                        "CopyTrading_Home_CopyNow_click",
                                        "copy_trading_home",
                                        "copy_now",
                                        mapOf("index" to position, "traderId" to kol.userId)
                                    )
                                    // Logging happens first, then the shared copy flow receives
                                    // the whole leader object and the source page.
                                    ZalmeVikHome.onClickBtnCopy(
                                        context,
                                        kol,
                                        sourcePage
                                    )
                                }
                            }
                        })
                    }
                }
                else -> {
                    // The full state shows a fire icon on the light background with an inert
                    // button.
                    styleCopyButton(viewBinding, context.getString(R.string.copy_full), context.getDrawable(R.drawable.ic_hot_fire), true, false)
                    viewBinding.btnCopy.setOnClickListener { }
                }
            }
        }
        // With rankNumber 0 or less nothing here runs, so the rank views keep whatever state the
        // layout or an earlier call gave them.
        if (rankNumber > 0) {
            viewBinding.ivRankMask.visibility = View.VISIBLE
            viewBinding.ivRankMask.text = "TOP $rankNumber"
            viewBinding.rankUnderBg.visibility = View.VISIBLE
            // Ranks 1 to 3 get their own badge, ring colour and underlay; higher ranks show the
            // "TOP n" text with the badge background, ring and underlay cleared.
            when (rankNumber) {
                1 -> {
                    viewBinding.ivRankMask.setBackgroundResource(R.drawable.ic_zalmevik_rank_bg1)
                    viewBinding.ivAvatarRing.delegate.setStrokeColor(Color.parseColor("#FFC86A"))
                    viewBinding.rankUnderBg.setImageResource(R.drawable.zalmevik_rank_1_bg)
                }
                2 -> {
                    viewBinding.ivRankMask.setBackgroundResource(R.drawable.ic_zalmevik_rank_bg2)
                    viewBinding.ivAvatarRing.delegate.setStrokeColor(Color.parseColor("#CED0D5"))
                    viewBinding.rankUnderBg.setImageResource(R.drawable.zalmevik_rank_2_bg)
                }
                3 -> {
                    viewBinding.ivRankMask.setBackgroundResource(R.drawable.ic_zalmevik_rank_bg3)
                    viewBinding.ivAvatarRing.delegate.setStrokeColor(Color.parseColor("#DBA589"))
                    viewBinding.rankUnderBg.setImageResource(R.drawable.zalmevik_rank_3_bg)
                }
                else -> {
                    viewBinding.ivRankMask.setBackgroundResource(0)
                    viewBinding.ivAvatarRing.delegate.setStrokeColor(Color.TRANSPARENT)
                    viewBinding.rankUnderBg.setImageDrawable(null)
                }
            }
            // Both delegates need update after the changes above so the new stroke colours are
            // drawn.
            viewBinding.rankUnderBg.delegate.update()
            viewBinding.ivAvatarRing.delegate.update()
        }
        // The chart always plots the 30-day ROI series, whichever period the figures above show;
        // each value is converted with safeDouble together with its time.
        viewBinding.roiChartView.setData(
            kol.pnlRate30ds.map {
                RoiSmallChartView.ItemBean(it.value.safeDouble(), it.time)
            }
        )
    }
}
