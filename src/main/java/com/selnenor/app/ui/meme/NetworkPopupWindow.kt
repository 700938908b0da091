/*
 * Shows a dropdown list of chains below an anchor view and reports the user's choice. The popup
 * inflates its own layout and attaches a NetworkPopupAdapter in init. showNetworkMenu positions
 * the window, fills the adapter and installs the click handler. A tap closes the popup, stores the
 * chosen chain in MemeManager.memeChain, where other screens read the chain id, and then calls
 * back.
 */
package com.selnenor.app.ui.meme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.ItemNetworkBinding
import com.selnenor.app.databinding.PopupNetworkChooseBinding
import com.selnenor.app.ui.meme.api.MemeChain
import app.util.DensityUtils

class NetworkPopupWindow(context: Context) : PopupWindow(context) {

    private val popupBinding by lazy { inflateBinding(context) }

    private val adapter = NetworkPopupAdapter(context, ItemNetworkBinding::class.java)

    init {
        contentView = popupBinding.root
        popupBinding.recyclerView.adapter = adapter
        animationStyle = R.style.AssetSymbolPopAnimation
        // Together with the non-null background set below, this lets a touch outside the popup
        // dismiss it.
        isOutsideTouchable = true
        isFocusable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun inflateBinding(context: Context): PopupNetworkChooseBinding {
        val from = LayoutInflater.from(context)
        return PopupNetworkChooseBinding.inflate(from)
    }


    class NetworkPopupAdapter(
        private val context: Context,
        viewBindClass: Class<ItemNetworkBinding>
    ) : BaseRecyclerAdapter<MemeChain>(context, viewBindClass) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: MemeChain) {
            val itemBinding = holder?.retrieveBinding() as? ItemNetworkBinding ?: return

            // A chain without a logo URL gets the bundled all-network icon instead of a remote
            // image.
            if (data.logoUrl.isEmpty()){
                itemBinding.ivNetworkPopupWindow.setImageResource(R.drawable.svg_ic_all_network)
            }else{
                ImageUtil.loadCircleImg(context,itemBinding.ivNetworkPopupWindow,data.logoUrl)
            }
            itemBinding.tvNetworkPopupWindow.text = data.chainName

        }
    }


    fun showNetworkMenu(

        list: List<MemeChain>,
        anchorView: View,
        onChoose:(MemeChain)->Unit
    ){

        val array = IntArray(2)
        anchorView.getLocationInWindow(array)

        // Top and end gravity puts the popup 16dp from the window's end edge; y is the anchor's
        // window top plus its height plus 9dp, so an anchor at 200px that is 40px high sits just
        // above a popup starting at 240px plus 9dp.
        showAtLocation(anchorView, Gravity.TOP or Gravity.END,
            DensityUtils.dp2Px(16f), array[1] + anchorView.height + DensityUtils.dp2Px(9f))

        adapter.setData(list)

        // The listener is replaced on every call, so only the latest onChoose is invoked.
        adapter.setOnItemClickListener { _, data ->
            dismiss()
            // The chain is stored globally before the callback runs, so code inside onChoose
            // already sees the new MemeManager.memeChain.
            MemeManager.memeChain = data
            onChoose.invoke(data!!)
        }

    }
}
