/*
 * Binds one withdrawal address row for a multi-type list, with the view type, the delete option
 * and the click handlers fixed by the constructor. Each bind asks selectAddressProvider for the
 * current selection and compares it with isSame to pick the border color and to show or hide the
 * selected tag. Locked rows (whiteListNewAddrLocked) get dimmed text and a lock warning with the
 * end time, and they ignore row clicks. The account shown is the email for EMAIL addresses and the
 * user id otherwise, and SpanBuilder receives searchKeyWord and the main color for that text and
 * for the remark.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ColorUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseItemCommonVBProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterWithdrawAddressInternalItemBinding
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import app.text.SpanBuilder
import app.util.DrawableUtils2
import app.util.TimeUtils

/**
 * 提现地址列表Item Provider
 */
class WithdrawAddressItemProvider(
    private val itemViewType: Int,
    private val deletable: Boolean,
    private val selectAddressProvider: () -> WithdrawAddress?,
    private val onDeleteClick: ((WithdrawAddress) -> Unit)?,
    private val onItemClick: ((WithdrawAddress) -> Unit)?
) : BaseItemCommonVBProvider<WithdrawAddress, AdapterWithdrawAddressInternalItemBinding>() {
    /**
     * Returns the type given to the constructor, so this class can serve more than one view type.
     */
    override fun getItemViewType(): Int = itemViewType

    override fun createViewBinding(parent: ViewGroup): AdapterWithdrawAddressInternalItemBinding{
        // attachToRoot is false because the list attaches the row itself.
        return AdapterWithdrawAddressInternalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
    
    override fun onBindViewBinding(
        holder: BaseViewHolder2,
        binding: AdapterWithdrawAddressInternalItemBinding,
        data: WithdrawAddress
    ) {
        val context = holder.itemView.context
        // The provider is read on every bind, so a new selection shows only after the row is bound
        // again.
        val isSelected = data.isSame(selectAddressProvider.invoke())

        // 设置主体背景
        val locked = data.whiteListNewAddrLocked;
        val titleColor = if (locked) R.color.text_h4 else R.color.text_h1
        // Despite its name this is the border color: text_h1 outlines the selected row and
        // dividingLine outlines the rest.
        val backgroundColor =  if (isSelected) R.color.text_h1 else R.color.dividingLine

        // 添加边框
        binding.containerView.background =  DrawableUtils2.createStrokeDrawable(
            context,
            16,
            1f,
            ColorUtils.getColor(context, backgroundColor)
        )

        binding.tagSelected.visibility = if (isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (deletable) {
            binding.btnDelete.visibility = View.VISIBLE
            // The listener is set again on every bind, so it reports the address now bound to this
            // recycled holder.
            binding.btnDelete.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                onDeleteClick?.invoke(data)
                NBSActionInstrumentation.onClickEventExit()
            }
        } else {
            // A listener from an earlier bind may remain, but a GONE view receives no taps.
            binding.btnDelete.visibility = View.GONE
        }

        val mainColor = ColorUtils.getColor(context, R.color.main)
        // 检查是否为白名单禁用状态
        val titleTextColor =  ColorUtils.getColor(context, titleColor)
        val iconColor =  ColorUtils.getColor(context, R.color.text_h4)

        binding.tvInsideAddressLockWarn.visibility = if (locked) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (locked) {
            // Formats lockEndTime into the warning text; it is set only when locked, because the
            // view is hidden otherwise.
            binding.tvInsideAddressLockWarn.text = context.getString(R.string.withdraw_whitelist_disable_until, TimeUtils.timeStr(data.lockEndTime, "yyyy-MM-dd HH:mm:ss"))
        }


        // The delete icon is tinted text_h4 whether or not the row is locked.
        binding.btnDelete.setColorFilter(iconColor)

        // 根据账户类型设置显示内容
        if (data.addressType == WithdrawAccountType.EMAIL.type) {
            // Email类型：显示邮箱账号
            binding.tvInsideType.text = context.getString(R.string.loginEmail)
            binding.tvInsideAddress.text = SpanBuilder.create(data.withdrawEmail)
                .addForegroundPart(data.searchKeyWord, mainColor)
                .build()
        } else {
            // 其他类型：显示UID
            binding.tvInsideType.text = "UID"
            binding.tvInsideAddress.text = SpanBuilder.create(data.withdrawUserId)
                .addForegroundPart(data.searchKeyWord, mainColor)
                .build()
        }

        // Locked rows get text_h4 here and others get text_h1; the type label keeps its layout
        // color.
        binding.tvInsideAddress.setTextColor(titleTextColor)

        // 设置地址备注
        binding.tvAddressNote.text = SpanBuilder.create(data.remark)
            .addForegroundPart(data.searchKeyWord, mainColor)
            .build()
        binding.tvAddressNote.setTextColor(titleTextColor)

        
        // 设置点击事件
        holder.itemView.setOnClickListener {view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // A locked row takes the tap but calls nothing, so it cannot be chosen.
            if (!locked) {
                onItemClick?.invoke(data)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
