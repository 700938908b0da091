/*
 * Binds each BotUIItem into a label/value row: the full bind sets both texts, the dashed label
 * style, an optional edit icon and an optional switch, and sends child clicks to the adapter's
 * listener. A switch toggle is reported as a child click on the switch view with the row's data. A
 * bind with payloads only refreshes the AutoRecharge switch.
 */
package app.bot.ui

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ItemLabelValueBinding
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailItem
import app.util2.showOrGone
import app.bot.ui.BotItemAdapter.BotUIItem

class BotItemAdapter(context: Context) :
    BaseRecyclerAdapter<BotUIItem>(context, ItemLabelValueBinding::class.java) {

    override fun onBindDefViewHolder(
        holder: BaseViewHolder2?, data: BotUIItem
    ) {
        // A null holder skips binding entirely.
        val h = holder ?: return
        val binding = h.holderBinding as ItemLabelValueBinding

        binding.tvLeftTop.text = StringUtil.getString(data.label.labelRes)
        binding.tvRightTop.text = data.value

        binding.ivEdit.showOrGone(data.enableEdit)
        // The icon image and its click are bound only when enableEdit made the icon visible.
        if (binding.ivEdit.visibility == View.VISIBLE) {
            binding.ivEdit.setImageResource(data.label.drawableRes)
            h.bindChildClick<Any>(binding.ivEdit, this)
        }

        binding.switchRight.showOrGone(data.switchValue != null)
        // A null switchValue hides the switch and skips setting its state and listener.
        data.switchValue?.let { v ->
            binding.switchRight.setCheckStateWithoutAnimation(v)
            binding.switchRight.setOnCheckedChangeListener { switchBtn, isChecked ->
                notifySwitchChanged(binding, data, switchBtn, isChecked)
            }
        }
        binding.tvLeftTop.setDashEnable(data.showDash)
        h.bindChildClick<Any>(binding.tvLeftTop, this)
    }

    /**
     * 当switch 状态变化时调用
     */
    private fun notifySwitchChanged(
        binding: ItemLabelValueBinding,
        data: BotUIItem,
        switch: CompoundButton,
        checked: Boolean
    ) {
        // Only the switch view and the row data reach the listener; the switch and checked
        // arguments are not passed on.
        onItemChildClickListener?.onItemChildClick(this, binding.switchRight, data)
    }


    override fun onBindDefViewHolder(
        holder: BaseViewHolder2?,
        data: BotUIItem,
        payloads: List<Any>
    ) {
        val binding = (holder ?: return).holderBinding as ItemLabelValueBinding
        when (data.label) {
            StrategyDetailItem.IconLabelItem.AutoRecharge -> {
                data.switchValue?.let {
                    // The listener is detached while setChecked runs so this update does not call
                    // notifySwitchChanged.
                    binding.switchRight.setOnCheckedChangeListener(null)
                    binding.switchRight.setChecked(it)
                    binding.switchRight.setOnCheckedChangeListener { switchBtn, isChecked ->
                        notifySwitchChanged(binding, data, switchBtn, isChecked)
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * A null switchValue means the row shows no switch; otherwise it gives the switch's checked
     * state.
     */
    data class BotUIItem(
        val label: StrategyDetailItem.IconLabelItem,
        val value: String,
        val enableEdit: Boolean = false,
        val switchValue: Boolean? = null,
        val showDash: Boolean = false
    )

}
