/*
 * Shows the contract address, chain name and chain icon for the base currency of the given symbol,
 * taken from PilotManager's in-memory cache, and lets the user copy that address. onCreateView
 * fills the views first and then wires the copy icon, which reads the address back from the text
 * view rather than from the cache.
 */
package com.selnenor.app.ui.trade.contract

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.log.Toast2
import app.url.ApiUrls
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.databinding.DialogPilotAddressDetailBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class PilotAddressDialog(context: Context, private val mSymbol: String) :
    SingleBindingDialog<DialogPilotAddressDetailBinding>(context) {

    override fun getViewBinding(): DialogPilotAddressDetailBinding {
        return DialogPilotAddressDetailBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(v: View?) {
        bindCoinInfo()
        setupCopyClick()
    }

    private fun bindCoinInfo() {
        val base = SymbolUtils.toBase(mSymbol)
        val coinInfo = PilotManager.getCoinInfo(base)
        // With no cached entry, such as before PilotManager has loaded or fetched any data, the
        // views keep whatever the layout gives them.
        if(coinInfo != null) {
            binding.addressTv.text = coinInfo.contractAddress
            ImageUtil.loadCircleImg(mContext, binding.chainIv, ApiUrls.getCoinImageUrl(coinInfo.chainName))
            binding.chainTv.text = coinInfo.chainName
        }

    }

    private fun setupCopyClick() {
        val copyIv = binding.copyIv
        // This value lives in the listener's closure; starting at 0 lets the first click through,
        // because now minus 0 is far above 500.
        var lastClickTime = 0L
        copyIv.setOnClickListener {
            // Ignore clicks within 500 ms of the last handled one
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                Toast2.success(StringUtil.getString(R.string.Copied))
                ClipboardUtils.copyToClipBoard(mContext, binding.addressTv.text.toString())
            }
        }
    }
}
