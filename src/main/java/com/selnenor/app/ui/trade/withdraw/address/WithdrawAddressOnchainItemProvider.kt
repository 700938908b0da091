/*
 * Binds one withdrawal address to a recycler row and handles its clicks. Selection is computed by
 * comparing the item with the address that selectAddressProvider returns. An item is disabled when
 * its new address is whitelist-locked or its chain config has permanentlyClosed == 1. That state
 * drives the border, the text colours, the lock warning and whether the select click is passed on.
 * Delete and select go to the optional listeners.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.util.ColorUtils
import com.selnenor.android.runtime.widget.recycler.BaseItemCommonVBProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterWithdrawAddressOnchainItemBinding
import com.selnenor.app.manager.trade.CoinChainConfigManager
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import app.util.currency.CurrencyUtils
import app.text.SpanBuilder
import app.util.DrawableUtils2
import app.util.TimeUtils

/**
 * selectAddressProvider is read on every bind, so a changed selection shows only after the adapter
 * rebinds the affected rows.
 */
class WithdrawAddressOnchainItemProvider(
    val showDelete: Boolean,
    val selectAddressProvider: () -> WithdrawAddress?,
    val deleteListener: ((WithdrawAddress) -> Unit)?,
    val selectListener: ((WithdrawAddress) -> Unit)?
) : BaseItemCommonVBProvider<WithdrawAddress, AdapterWithdrawAddressOnchainItemBinding>() {

    override fun onBindViewBinding(
        holder: BaseViewHolder2,
        binding: AdapterWithdrawAddressOnchainItemBinding,
        data: WithdrawAddress
    ) {
        val context = holder.itemView.context

        // 是否选中
        val isSelected = data.isSame(selectAddressProvider.invoke())

        // The config may be null; then only the lock flag can disable the item, and the chain
        // label and its layout stay empty and hidden.
        val chainConfig = CoinChainConfigManager.getChainConfig(data.currency, data.chain)

        // 是否禁用: 新地址白名单锁定中 / 链已永久关闭
        val isDisabled =
            data.whiteListNewAddrLocked || (chainConfig?.permanentlyClosed == 1)

        // 设置边框颜色
        val borderColorId = if (isSelected) R.color.text_h1 else R.color.dividingLine
        // The border drawable is rebuilt on each bind because a recycled view may have shown a row
        // with a different selection state.
        binding.containerView.background = DrawableUtils2.createStrokeDrawable(
            context,
            16,
            1f,
            ColorUtils.getColor(context, borderColorId)
        )

        // 显示/隐藏 Selected 标签
        binding.tagSelected.isVisible = isSelected

        // 是否显示删除按钮
        if (showDelete) {
            // 显示删除按钮
            binding.btnDelete.isVisible = true
            // The listener is set again on each bind so that it captures the current data and a
            // recycled view never deletes the item it showed before.
            binding.btnDelete.setOnClickListener {
                // 删除
                deleteListener?.invoke(data)
            }
        } else {
            // 不显示删除按钮
            binding.btnDelete.isVisible = false
        }

        // 设置字体颜色
        val mainTextColorId = if (isDisabled) R.color.text_h4 else R.color.text_h1 // 禁用的项显示h4
        val primaryColor = ColorUtils.getColor(context, R.color.main)
        val mainColor = ColorUtils.getColor(context, mainTextColorId)
        val subColor = ColorUtils.getColor(context, R.color.text_h4)

        // The warning text is set only while locked; when not locked the view is hidden, so old
        // text from a recycled row stays out of sight.
        binding.tvAddressLockWarn.isVisible = data.whiteListNewAddrLocked
        if (data.whiteListNewAddrLocked) {
            binding.tvAddressLockWarn.text =
                context.getString(R.string.withdraw_whitelist_disable_until, TimeUtils.timeStr(data.lockEndTime, "yyyy-MM-dd HH:mm:ss"))
        }

        // 统一设置所有文本颜色
        val textViews = listOf(
            binding.tvChainAddress,
            binding.tvChainTag,
            binding.tvAddressNote,
            binding.tvChainName
        )
        // All four text views share mainColor, which is text_h4 for disabled items and text_h1
        // otherwise.
        textViews.forEach { it.setTextColor(mainColor) }

        binding.btnDelete.setColorFilter(subColor)

        val chainName = chainConfig?.chainName ?: ""
        binding.tvChainName.text = chainConfig?.run {
            "$chain (${this.chainName})"
        } ?: ""
        // Visibility checks the bare chainName, so a config with an empty chainName hides the
        // block even though the formatted text is not empty.
        binding.layoutChainInfo.isVisible = chainName.isNotEmpty()

        // 链上地址 (带高亮)
        binding.tvChainAddress.text = SpanBuilder.create(data.address)
            .addForegroundPart(data.searchKeyWord, primaryColor)
            .build()

        // Tag/Memo
        binding.tvChainTag.isVisible = data.tag.isNotEmpty()
        // The label reads "Memo" or "Tag" depending on the currency and chain; the text is set
        // even when the view is hidden because the tag is empty.
        val tagTitle = if (CurrencyUtils.isSupportMemo(data.currency, data.chain)) "Memo" else "Tag"
        binding.tvChainTag.text = "$tagTitle: ${data.tag}"

        // 备注 (带高亮)
        binding.tvAddressNote.text = SpanBuilder.create(data.remark)
            .addForegroundPart(data.searchKeyWord, primaryColor)
            .build()

        // 设置点击监听器
        holder.itemView.setOnClickListener {
            // Clicks on disabled items are ignored. The selection change and rebinding are left to
            // selectListener.
            if (!isDisabled) {
                // 禁用的地址不可选
                selectListener?.invoke(data)
            }
        }
    }

    override fun createViewBinding(parent: ViewGroup): AdapterWithdrawAddressOnchainItemBinding {
        return AdapterWithdrawAddressOnchainItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    /**
     * The provider reports a single fixed view type of 0.
     */
    override fun getItemViewType(): Int
        = 0
}
