/*
 * Shows a tip dialog with two tabs that plays an animated drawable for either the default or the
 * advanced martingale mode. Each tab's click listener calls selectType. selectType sets the
 * selected state on both tabs and loads the matching drawable into animView through Glide.
 * onCreateView selects the default tab once the binding exists.
 */
package com.selnenor.app.ui.trade.strategy.martingale.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogStrategyMartingaleFeatureTipBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class StrategyMartingaleFutureTipDialog(context: Context) : SingleBindingDialog<DialogStrategyMartingaleFeatureTipBinding>(context) {

    private companion object {
        const val TYPE_DEFAULT = 0

        const val TYPE_ADVANCED = 1
    }

    /**
     * Starts at -1, which matches neither type, so the equality guard does not skip the first
     * selectType(TYPE_DEFAULT) call from onCreateView.
     */
    private var selectedType = -1

    override fun getViewBinding(): DialogStrategyMartingaleFeatureTipBinding {
        return DialogStrategyMartingaleFeatureTipBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(root: View) {
        binding.apply {
            defaultTv.setOnClickListener { selectType(TYPE_DEFAULT) }
            advanceTv.setOnClickListener { selectType(TYPE_ADVANCED) }
            selectType(TYPE_DEFAULT)
        }
    }

    private fun selectType(type: Int) {
        if (selectedType == type) return

        selectedType = type
        binding.defaultTv.isSelected = type == TYPE_DEFAULT
        binding.advanceTv.isSelected = type != TYPE_DEFAULT
        val strId = if (type == TYPE_DEFAULT) {
            R.drawable.gif_feature_martingale_default
        } else {
            R.drawable.gif_feature_martingale_advanced
        }
        Glide.with(mContext).load(strId).into(binding.animView)
    }
}
