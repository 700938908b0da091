package com.selnenor.app.ui.meme

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import app.log.LoadingDialog
import app.log.Toast2
import app.net.callback.ResultCallback
import app.resource.ColorUtil
import app.text.SpanBuilder
import app.util2.gone
import app.util2.visible
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogMemeAgreementBinding
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

/**
 * Meme 协议弹窗：三组 Yes/No 均选择 Yes 并勾选协议后才点亮确认按钮，
 * 点击后调用接口确认协议并关闭弹窗。
 */
@SuppressLint("SetTextI18n")
class MemeAgreementDialog(context: Context) : SingleBindingDialog(context) {

    // 当前是否勾选协议
    private var checked = false

    // 三组「Yes/No」选项的当前选择（true 为 Yes）
    internal var firstAgreed = false
        /**
         * Only the click handlers below change these, so the flags always match the last option
         * tapped in each group.
         */
        private set
    internal var secondAgreed = false
        private set
    internal var thirdAgreed = false
        private set

    // 是否还需要自动滚动到第三组选项，只滚动一次
    private var shouldScroll = true

    /**
     * Set in onCreateView. Calling submitAgreement before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(view: View?) {
        // setupTexts runs before loadingDialog exists. This is fine because its updateCheckIcon →
        // updateConfirmState path never touches loadingDialog. It leaves the confirm button
        // disabled at alpha 0.5.
        setupTexts()
        bindClickListeners()
        loadingDialog = LoadingDialog(context)
    }

    /**
     * 初始化文案与协议链接
     */
    private fun setupTexts() {
        // 初始状态：刷新 checkbox 图标与按钮状态
        updateCheckIcon()

        // 第一组 Yes/No 区域的文案
        binding.firstYesTv.text = StringUtil.getString(R.string.contractYes) + "."
        binding.firstNoTv.text = StringUtil.getString(R.string.placeOrderNo) + "."

        // 免责条款：把其中的 {...} 占位替换成一个可点击的链接，并加上点击回调
        val disclaimer = StringUtil.getString(R.string.onchain_agreement_disclaimer_link)
        val linkText = StringUtil.getString(R.string.onchain_agreement_disclaimer_link_keyword)
        // The regex is greedy, so everything from the first "{" to the last "}" becomes one link,
        // which means the text should hold exactly one placeholder. linkText is a replacement
        // string, so any "$" or "\" in it is read as a group reference or escape. Both `!!` throw
        // if either string lookup returns null.
        val content = disclaimer!!.replace(Regex("\\{.+\\}"), linkText!!)

        // 使用 SpanBuilder 把指定文字设置成可点击的链接
        val spanStr = SpanBuilder.create(content)
            .addClickPart(
                linkText,
                ColorUtil.getColor(this, R.color.meme_purple),
                false
            ) { v ->
                WebViewActivity.start(
                    context,
                    linkText,
                    "https://exchange.example/help-center/trading-service-agreement"
                )
            }
            .build()

        // 将构造好的 SpannableString 设置到 TextView
        binding.agreementTv.text = spanStr

        // ！！！必须调用 setMovementMethod，否则所有 ClickableSpan 都不会响应点击
        binding.agreementTv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 统一绑定各个控件的点击事件
     * 使用扩展函数 [setOnMultiClickListener] 避免短时间内重复点击
     */
    private fun bindClickListeners() {
        // 确认按钮：仅在条件满足时可用
        binding.confirmTv.setOnMultiClickListener(500) {
            // While canConfirm is false the button is disabled, so this handler does not fire.
            // submitAgreement itself does not re-check the four conditions.
            submitAgreement()
        }

        // 协议 checkbox
        binding.checkIv.setOnMultiClickListener(500) {
            checked = !checked
            // updateCheckIcon also recomputes the confirm state, so no separate updateConfirmState
            // call is needed here.
            updateCheckIcon()
        }

        // 第一个 Yes/No
        binding.firstYesLayout.setOnMultiClickListener(500) {
            firstAgreed = true
            updateFirstOption()
            updateConfirmState()
        }
        binding.firstNoLayout.setOnMultiClickListener(500) {
            firstAgreed = false
            updateFirstOption()
            updateConfirmState()
        }

        // 第二个 Yes/No
        binding.secondYesLayout.setOnMultiClickListener(500) {
            secondAgreed = true
            updateSecondOption()
            updateConfirmState()
        }
        binding.secondNoLayout.setOnMultiClickListener(500) {
            secondAgreed = false
            updateSecondOption()
            updateConfirmState()
        }

        // 第三个 Yes/No
        binding.thirdYesLayout.setOnMultiClickListener(500) {
            thirdAgreed = true
            updateThirdOption()
            updateConfirmState()
        }
        binding.thirdNoLayout.setOnMultiClickListener(500) {
            thirdAgreed = false
            updateThirdOption()
            updateConfirmState()
        }
    }

    // 当三组都选 Yes 且勾选协议时，确认按钮才可点击（透明度 1，其余为 0.5）；
    // 前两组选 Yes 而第三组未选 Yes 时，首次自动滚动到第三组
    internal fun updateConfirmState() {
        // All four must hold. A single No or an unchecked box disables confirmation again.
        val canConfirm = checked && firstAgreed && secondAgreed && thirdAgreed
        if (canConfirm) {
            binding.confirmTv.alpha = 1f
            binding.confirmTv.isEnabled = true
        } else {
            binding.confirmTv.alpha = 0.5f
            binding.confirmTv.isEnabled = false
        }
        // This runs at most once per dialog, and shouldScroll is cleared before scrolling.
        // Choosing Yes on the first two groups in either order triggers it, but only while the
        // third is not Yes. The target is thirdYesLayout's bottom in its parent's coordinates,
        // animated over 200 ms.
        if (shouldScroll && secondAgreed && firstAgreed &&!thirdAgreed){
            shouldScroll = false
            // The three-argument smoothScrollTo takes a duration in milliseconds.
            binding.nestedScrollView.smoothScrollTo(0, binding.thirdYesLayout.bottom, 200)
        }
    }

    /**
     * 切换 checkbox 时的 UI 更新：
     * - 勾选时使用选中图标，未勾选时显示描边框
     * - 随后刷新确认按钮状态
     */
    internal fun updateCheckIcon() {
        if (checked) {
            binding.checkIv.setImageResource(R.drawable.icon_meme_check_select)
        } else {
            binding.checkIv.setImageResource(R.drawable.shape_stroke_text_h1_corner_4dp)
        }
        updateConfirmState()
    }

    /**
     * 确认协议：
     * - 显示 loadingDialog 调用 [MemeManager.agreementConfirm] 发出请求
     * - 成功后关闭弹窗，失败则提示错误
     */
    fun submitAgreement() {
        loadingDialog.show()
        // The loading dialog is hidden on both paths. On error this dialog stays open, so the user
        // can retry.
        MemeManager.agreementConfirm(object : ResultCallback<String> {
            override fun onSuccess(data: String?) {
                loadingDialog.dismiss()
                dismiss()
            }

            override fun onError(e: SelnenorException?) {
                loadingDialog.dismiss()
                Toast2.error(e?.errorMsg)
            }
        })
    }

    /**
     * 第一组 Yes/No 的视觉状态更新：
     * 根据 [firstAgreed] 切换背景、选中图标、文字颜色以及对应图标的显隐
     */
    internal fun updateFirstOption() {
        val normalBg = Color.TRANSPARENT
        val textColor = ColorUtil.getColor(this, R.color.text_h1)
        val memeUp = ColorUtil.getColor(this, R.color.meme_up)
        val memeDown = ColorUtil.getColor(this, R.color.meme_down)
        // Exactly one of Yes or No is highlighted at a time. Each branch resets the opposite side
        // so the previous highlight does not remain.
        if (this.firstAgreed) {
            binding.firstYesLayout.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
            binding.firstYesSelectIv.setImageResource(R.drawable.icon_meme_yes_select)
            binding.firstYesTv.setTextColor(memeUp)
            visible(binding.firstYesIv)
            binding.firstNoLayout.setBackgroundColor(normalBg)
            binding.firstNoSelectIv.setImageResource(R.drawable.shape_stroke_oval_h4)
            binding.firstNoTv.setTextColor(textColor)
            gone(binding.firstNoIv)
        } else {
            binding.firstNoLayout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
            binding.firstNoSelectIv.setImageResource(R.drawable.icon_meme_no_select)
            binding.firstNoTv.setTextColor(memeDown)
            visible(binding.firstNoIv)
            binding.firstYesLayout.setBackgroundColor(normalBg)
            binding.firstYesSelectIv.setImageResource(R.drawable.shape_stroke_oval_h4)
            binding.firstYesTv.setTextColor(textColor)
            gone(binding.firstYesIv)
        }
    }

    internal fun updateSecondOption() {
        val normalBg = Color.TRANSPARENT
        val textColor = ColorUtil.getColor(this, R.color.text_h1)
        val memeUp = ColorUtil.getColor(this, R.color.meme_up)
        val memeDown = ColorUtil.getColor(this, R.color.meme_down)
        if (this.secondAgreed) {
            binding.secondYesLayout.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
            binding.secondYesSelectIv.setImageResource(R.drawable.icon_meme_yes_select)
            binding.secondYesTv.setTextColor(memeUp)
            visible(binding.secondYesIv)
            binding.secondNoLayout.setBackgroundColor(normalBg)
            binding.secondNoSelectIv.setImageResource(R.drawable.shape_stroke_oval_h4)
            binding.secondNoTv.setTextColor(textColor)
            gone(binding.secondNoIv)
        } else {
            binding.secondNoLayout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
            binding.secondNoSelectIv.setImageResource(R.drawable.icon_meme_no_select)
            binding.secondNoTv.setTextColor(memeDown)
            visible(binding.secondNoIv)
            binding.secondYesLayout.setBackgroundColor(normalBg)
            binding.secondYesSelectIv.setImageResource(R.drawable.shape_stroke_oval_h4)
            binding.secondYesTv.setTextColor(textColor)
            gone(binding.secondYesIv)
        }
    }

    internal fun updateThirdOption() {
        val normalBg = Color.TRANSPARENT
        val textColor = ColorUtil.getColor(this, R.color.text_h1)
        val memeUp = ColorUtil.getColor(this, R.color.meme_up)
        val memeDown = ColorUtil.getColor(this, R.color.meme_down)
        if (this.thirdAgreed) {
            binding.thirdYesLayout.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
            binding.thirdYesSelectIv.setImageResource(R.drawable.icon_meme_yes_select)
            binding.thirdYesTv.setTextColor(memeUp)
            visible(binding.thirdYesIv)
            binding.thirdNoLayout.setBackgroundColor(normalBg)
            binding.thirdNoSelectIv.setImageResource(R.drawable.shape_stroke_oval_h4)
            binding.thirdNoTv.setTextColor(textColor)
            gone(binding.thirdNoIv)
        } else {
            binding.thirdNoLayout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
            binding.thirdNoSelectIv.setImageResource(R.drawable.icon_meme_no_select)
            binding.thirdNoTv.setTextColor(memeDown)
            visible(binding.thirdNoIv)
            binding.thirdYesLayout.setBackgroundColor(normalBg)
            binding.thirdYesSelectIv.setImageResource(R.drawable.shape_stroke_oval_h4)
            binding.thirdYesTv.setTextColor(textColor)
            gone(binding.thirdYesIv)
        }
    }

    override fun getViewBinding(): DialogMemeAgreementBinding {
        // Inflated without a parent. Sizing therefore comes from the dialog window rather than
        // from the layout's root params.
        return DialogMemeAgreementBinding.inflate(LayoutInflater.from(context))
    }
}

/**
 * 防重复点击：距上次有效点击超过 [interval] 毫秒才执行 [onClick]
 */
private inline fun View.setOnMultiClickListener(interval: Int, crossinline onClick: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Each view keeps its own lastClickTime in this closure. Because it starts at 0, the first
        // click always passes. The check is strict: with interval 500, clicks at 1000 and 1400 run
        // once, and a later click at 1501 runs again.
        if (now - lastClickTime > interval) {
            lastClickTime = now
            onClick()
        }
    }
}
